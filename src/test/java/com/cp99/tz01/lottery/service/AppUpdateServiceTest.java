/*
 * Checks the whole app update path: the fake server publishes a release, the main screen shows a
 * dialog naming the new version, tapping its button starts AppUpdateService, which downloads the
 * file through FileDownloader and then starts an install intent. Before each test,
 * FileDownloader's separate-process service is built inside this JVM and its binder is registered,
 * so a bind from the app reaches it directly. waitForDialog polls the shown dialogs until one
 * contains the given text. The test then checks the install intent's action and MIME type, and
 * checks that the file it points to sits at the configured download path and holds the served
 * bytes.
 */
package com.cp99.tz01.lottery.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.base.AppConstants;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.liulishuo.filedownloader.PauseAllMarker;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Update the app: the home page's version check, the update dialog, the download, the install. */
public class AppUpdateServiceTest extends AppTestBase {

    /**
     * The system binds FileDownloader's service when the app asks for it. The service's process is
     * this JVM too: a main screen destroyed by an earlier test left a pause-all marker and may have
     * set up the app side's message receiver, which the new service must not take over.
     */
    @Before
    public void downloaderService() {
        // Cleared before the service is built, so the new service starts without an earlier
        // pause-all request.
        PauseAllMarker.clearMarker();
        // Read before the service is built, because building it can set its own receiver on the
        // same shared flow; the check below puts this one back.
        MessageSnapshotFlow.MessageReceiver appSide = ReflectionHelpers.getField(MessageSnapshotFlow.getImpl(), "receiver");
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // onBind with the same intent yields the binder that app-side binds will receive.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get().onBind(intent);
        // Restored only when a receiver existed; when none did, the one the service set stays in
        // place.
        if (appSide != null) {
            MessageSnapshotFlow.getImpl().setReceiver(appSide);
        }
        // After this registration, a bindService call for this component gets this binder instead
        // of finding no service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    /**
     * Uses a one-element array because the lambda cannot assign a local variable. Each poll keeps
     * the last showing dialog whose view contains the text, and waitUntil repeats the poll until
     * one is found.
     */
    private static Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog showing " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // isShowing excludes dialogs that were shown earlier and have since been
                // dismissed, since those stay in the shown list.
                if (dialog.isShowing() && showsText(dialog.getWindow().getDecorView(), text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void newerVersionIsDownloadedByTheServiceAndInstalled() throws Exception {
        server.publishRelease("2", "1.1.0", false);
        MainActivity main = start(MainActivity.class);
        Dialog dialog = waitForDialog("新版本 1.1.0");
        clickText(dialog.getWindow().getDecorView(), "立即更新");

        // Robolectric only records the started service, so the test builds it and delivers the
        // start command itself on the next line.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(AppUpdateService.class, service).create().startCommand(0, 1);

        // Uses peek so the intent stays queued for the get on the next line.
        waitUntil("the install screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The install intent's data path must equal the app's configured download path, which
        // shows the service saved the file where the installer will look.
        assertEquals(AppConstants.downloadPath, apk.getPath());
        assertEquals("lottery app update", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
