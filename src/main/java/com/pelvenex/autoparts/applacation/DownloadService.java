/*
 * Downloads the APK named by the intent's apkUrl extra on the IntentService worker thread, writes
 * it to a fixed file, and hands it to the system installer through a FileProvider URI.
 * onHandleIntent calls getApkFile, download and install in that order. install runs only after
 * download completes without IOException, and a failed download removes the partly written file. A
 * missing or empty URL only stops the service.
 */
package com.pelvenex.autoparts.applacation;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本 apk（intent extra "apkUrl"）到 app-release/app-release.apk，
 * 即 FileUtils.clearUpateFile 清除的文件，下载完成后打开安装界面。
 */
public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";
    public static final String EXTRA_APK_URL = "apkUrl";
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String apkUrl = intent == null ? null : intent.getStringExtra(EXTRA_APK_URL);
        if (apkUrl == null || apkUrl.length() == 0) {
            stopSelf();
            return;
        }
        File apk = getApkFile();
        try {
            download(apkUrl, apk);
            install(apk);
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + e.getMessage());
            // Removes the truncated APK so no partial download stays at the update path.
            if (apk.exists()) {
                apk.delete();
            }
        }
        stopSelf();
    }

    /**
     * Same place as FileUtils.clearUpateFile: external "app-release" folder if mounted, else files dir.
     */
    private File getApkFile() {
        File updateDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            updateDir = new File(Environment.getExternalStorageDirectory(), "app-release");
            if (!updateDir.exists() && !updateDir.mkdirs()) {
                // If the folder cannot be created, the app's private files folder is used instead.
                updateDir = getFilesDir();
            }
        } else {
            updateDir = getFilesDir();
        }
        return new File(updateDir.getPath(), "app-release.apk");
    }

    private void download(String apkUrl, File target) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(apkUrl).get().build();
        // execute blocks until the response headers arrive and throws IOException when the
        // connection fails.
        Response response = client.newCall(request).execute();
        try {
            // A non-2xx status becomes an IOException, so onHandleIntent cleans up the same way as
            // for a network error.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body");
            }
            InputStream in = body.byteStream();
            // FileOutputStream truncates an existing file, so an older download at this path is
            // replaced.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
        } finally {
            // The response is closed in every case, error statuses included, which releases the
            // connection.
            response.close();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for this folder; otherwise
        // getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk), APK_MIME_TYPE);
        // NEW_TASK is required to start an activity from a service; the grant flag lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            // no installer
            Log.e(TAG, "cannot open installer: " + e.getMessage());
        }
    }
}
