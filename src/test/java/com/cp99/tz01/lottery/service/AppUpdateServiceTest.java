package com.cp99.tz01.lottery.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.base.AppConstants;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppUpdateServiceTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        // the system binds FileDownloader's service when the app asks for it
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);

        server.publishRelease("2", "1.1.0", false);
        MainActivity main = start(MainActivity.class);
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + shownTexts(dialog.getWindow().getDecorView()));
        clickText(dialog.getWindow().getDecorView(), "立即更新");
        Intent service = shadowOf(app).getNextStartedService();
        System.out.println("service: " + service);
        Robolectric.buildService(AppUpdateService.class, service).create().startCommand(0, 1);
        waitUntil("install", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        System.out.println("install: " + install);
        System.out.println(new String(Files.readAllBytes(new File(AppConstants.downloadPath).toPath()), StandardCharsets.UTF_8));
    }
}
