/*
 * Static Android helpers used across the app: reading device and package details (device id,
 * version name and code, manifest channel, install checks, app launch), capturing the window and
 * saving it as a JPEG that the media scanner picks up, opening URLs, copying to the clipboard,
 * adding a touch foreground to a view and starting APK installs. The methods share no state and
 * can be called in any order. Most of them catch their own failures and fall back to a fixed
 * string, zero, false, null or a toast instead of throwing.
 */
package com.cp99.tz01.lottery.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cp99.tz01.lottery.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {

    /**
     * 软键盘的切换
     */
    public static void toggleKeyboard(Context context, View view) {
        // Asks for the keyboard to be force-shown for the view and then at once to be hidden from
        // the view's window; nothing happens when the input method service is missing.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }

    /**
     * 获取Device id
     */
    public static String getDeviceId(Context context) {
        // The checks run in order and each failure returns its own marker: "NoContext" for a null
        // context, "UnKnown" without a telephony service, and "NoPermission" when READ_PHONE_STATE
        // is not granted.
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    return tm.getDeviceId();
                } else {
                    return "NoPermission";
                }
            } else {
                return "UnKnown";
            }
        } else {
            return "NoContext";
        }
    }

    /**
     * 获取应用version name
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pi.versionName;
        } catch (NameNotFoundException e) {
            // A failed package lookup returns this marker text instead of a version name.
            return "not found";
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (NameNotFoundException e) {
        }
        // Reached only when the package lookup failed, so 0 means the code could not be read.
        return 0;
    }

    public static Bitmap captureScreen(Activity context) {
        // View是你需要截图的View
        View view = context.getWindow().getDecorView();
        // The drawing cache has to be enabled and built before getDrawingCache returns the window
        // image; the cache is never disabled here afterwards.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b = view.getDrawingCache();

        return b;
    }


    /**
     * 保存bitmap到相册
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The target is a "lottery" folder at the external storage root; mkdir creates only that
        // one level and its result is ignored.
        String file_path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "lottery";
        File dir = new File(file_path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is the current time in milliseconds plus ".jpg", so two saves in the same
        // millisecond write to the same file and the second one replaces the first.
        String file_name = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, file_name);
        FileOutputStream fOut;
        boolean success = false;
        try {
            fOut = new FileOutputStream(file);
            //压缩图片到内存，并通过文件输出流对象存储到sd卡
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fOut);
            fOut.flush();
            fOut.close();

            //广播到sd卡更新相册
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent only after the stream closed without an IOException, so
            // the gallery lists the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // An IOException returns false earlier; otherwise the result is whatever compress
        // reported.
        return success;
    }


    /**
     * 用默认的浏览器打开url
     */
    public static void openUrl(Context context, String url) {
        // Catching Throwable also covers a null or unparsable URL and the case where no app can
        // handle the intent.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    // The running process whose pid is the current one
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            // The loop does not stop at the first match, so the last entry with the current pid
            // wins; the result stays null if the service or its list is missing or nothing
            // matches.
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        return processName;
    }

    /**
     * 判断某个app是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        // A null or empty package name counts as not installed without querying the package
        // manager.
        if (TextUtils.isEmpty(packageName)) {
            return installed;
        }
        try {
            // Any entry the package manager returns counts as installed; only
            // NameNotFoundException means absent.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 启动指定app
     */
    public static void launchApp(Context context, final String packageName) {
        // The package must have a launch intent; nothing here handles a missing one before
        // startActivity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(
                packageName);
        context.startActivity(launchIntent);
    }


    /**
     * 获取Channel Name(渠道)
     */
    public static String getChannelName(Context context) {
        // Starts as the empty string, which is returned when the package lookup fails.
        String channelName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the "channel" entry from the application's manifest meta-data; an absent key
            // yields null.
            channelName = applicationInfo.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channelName;
    }

    public static void copyToClipboard(Context context, String text, boolean showMsg) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (myClipboard != null) {
            ClipData myClip;
            // Stored as plain text under the label "text"; the toast appears only when showMsg is
            // true and the clipboard service exists.
            myClip = ClipData.newPlainText("text", text);
            myClipboard.setPrimaryClip(myClip);

            if (showMsg)
                ToastUtils.showCenteredToastResId(R.string.success_copy_to_clip_board, context);
        }
    }

    private static char[] EMPTY_CHARS = {};


    public static void setSelectableForeground(Context context, View toView) {
        // Runs only on API 23 and up, where View.setForeground is available; on older versions the
        // view is left untouched.
        if (Build.VERSION.SDK_INT >= 23) {
            // Making the view clickable lets the foreground drawable react to touches.
            toView.setClickable(true);
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int[] attribey = new int[]{android.R.attr.selectableItemBackground};
            // The resource id resolved from selectableItemBackground is passed as the style, and
            // index 0 of the array is read as the foreground drawable; the array is recycled right
            // after use.
            TypedArray tArr = context.getTheme().obtainStyledAttributes(outValue.resourceId, attribey);
            Drawable foreground = tArr.getDrawable(0);
            toView.setForeground(foreground);
            tArr.recycle();
        }
    }


    public static void installApk(Context context, String apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 on, the file must be handed over as a content URI from the
                // FileProvider with this authority, and the installer gets temporary read access
                // through the grant flag.
                Uri outUri = FileProvider.getUriForFile(context, "com.cp99.hope.life.installapk", new File(apkFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(outUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(apkFile)), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            // Any failure, including a FileProvider that cannot map the path, ends in the
            // install-failed toast.
            ToastUtils.showCenteredToastResId(R.string.install_failed, context);
            e.printStackTrace();
        }

    }

}
