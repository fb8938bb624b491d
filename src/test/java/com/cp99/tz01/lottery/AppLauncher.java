package com.cp99.tz01.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as its users start it (README "Start"; not part of the test run: its name is no
 * test's): the replacement backend, the app's line pointed at it, SplashActivity asking for its
 * permissions and the user allowing them, then the screen it opens. Prints each screen shown and
 * its visible texts.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() {
        System.out.println("backend: " + server.url());
        String[] permissions = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The base class grants these in setup. Denying them again makes SplashActivity ask, as on
        // a first start.
        shadowOf(app).denyPermissions(permissions);

        SplashActivity splash = start(SplashActivity.class);
        print(splash);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println("asks for: " + Arrays.toString(request.requestedPermissions) + " -> allowed");
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Dropped so that startNext below finds the screen SplashActivity opens next.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // PERMISSION_GRANTED is 0
        // Runs what SplashActivity posts within the next 2.5 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        MainActivity main = startNext(splash, MainActivity.class);
        settle(main);
        print(main);
    }

    /** Lets the screen load from the backend until what it shows stops changing. */
    private static void settle(Activity activity) {
        List<String> last = null;
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 15000;
        // Stops once the texts have been unchanged for 1.5 s, or after 15 s in all. Hitting the
        // limit is not a failure.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = shownTexts(activity.getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Interrupted: returns with whatever is shown.
                return;
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("shows: " + shownTexts(activity.getWindow().getDecorView()));
    }
}
