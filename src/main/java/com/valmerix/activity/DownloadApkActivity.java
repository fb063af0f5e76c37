/*
 * Downloads an APK from the URL in the launching intent's "url" extra into the external storage
 * download folder, shows the progress, then hands the file to the system package installer. On API
 * 23 and later, onCreate first asks for storage permissions, showing a rationale dialog when
 * needed; startDownload runs once access is granted, or right away on older releases.
 * startDownload prepares the target file and starts a DownloadTask, which streams the bytes on a
 * background thread and reports percentages to the progress bar and text. A back press or destroy
 * cancels the task and deletes the file.
 */
package com.valmerix.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadApkActivity extends BaseActivity {

   public String apkUrl;
   public ProgressBar progressBar;
   public TextView progressText;
    /**
     * Length the server reports, or -1 when it is unknown; the task sets it and the percentage
     * math reads it.
     */
    public int totalBytes;
    /**
     * A long, so downloadedBytes * 100 is computed without int overflow even for large files.
     */
    public long downloadedBytes=0;
    public AsyncTask downloadTask;
    public final String apkFileName = "class8450.apk";
    public File downloadFolder,apkFile;
    public String downloadDir;
    /**
     * Both are requested together under request code 17, and the download starts only if every one
     * is granted.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public final void onBackPressed() {
        // Cancels any running download and removes the file so that leaving this screen leaves no
        // APK behind.
        deleteDownloadedApk();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_download_apk);
        Bundle bundle = getIntent().getExtras();
        apkUrl = bundle.getString("url", "");
        progressBar = findViewById(ViewIds.pb);
        progressText = findViewById(ViewIds.tvProgress);
        // Runtime permission prompts only exist from Marshmallow, so older releases start at once.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.M) {
            startDownload();
        }else {
            String[] permissions = storagePermissions;
            boolean showRationale = false;
            for (String perm : permissions) {
                // Once any permission needs a rationale, the flag stays true and later calls are
                // skipped.
                showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
            }
            if (showRationale) {
                // Explains first when the system says a rationale is due; otherwise the request
                // goes straight out and its answer comes back in onRequestPermissionsResult with
                // code 17.
                new MessageDialog(this).showTitledMessageDialog(null,"Permissions are required for storage.",getString(StringResources.ok),false,new PermissionRequestCallback(this));
            } else {
                ActivityCompat.requestPermissions(this, permissions, 17);
            }
        }
    }

    @Override
    public final void onDestroy() {
        deleteDownloadedApk();
        super.onDestroy();
    }

    public final void deleteDownloadedApk(){
        if (downloadTask != null)
            downloadTask.cancel(true);
        // Rebuilds the same path that startDownload uses instead of reading apkFile, so this also
        // works when startDownload never ran and apkFile is null.
        File f = new File(Environment.getExternalStorageDirectory() + "/download/" + apkFileName);
        if (f.exists()) {
            f.delete();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Takes the URL as its parameter, publishes the percentage as a string, and returns the saved
     * file's path, or null on failure.
     */
    public final class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public final String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                totalBytes = connection.getContentLength();
                // The content length is -1 when the server does not report it
                InputStream input = totalBytes > 0
                        ? new BufferedInputStream(url.openStream(), totalBytes)
                        : new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(apkFile);
                byte data[] = new byte[1024];
                int count;
                downloadedBytes = 0;
                // read returns -1 at end of stream; each chunk holds at most 1024 bytes.
                while ((count = input.read(data)) != -1) {
                    downloadedBytes += count;
                    if (totalBytes > 0) {
                        // Example: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as 25%. With
                        // an unknown length, no progress is published.
                        publishProgress("" + (int) ((downloadedBytes * 100) / totalBytes));
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                return apkFile.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            // Parses the percentage string back to an int for both the bar and the text.
            progressBar.setProgress(Integer.parseInt(progress[0]));
            progressText.setText(getString(StringResources.downloading) + Integer.parseInt(progress[0]) + "%");
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressText.setText(getString(StringResources.downloading));
        }

        @Override
        public final void onPostExecute(String fileUrl) {
            // A failed download returns null: nothing is installed.
            if (fileUrl == null) {
                progressText.setText(StringResources.something_went_wrong);
                return;
            }
            progressText.setText(StringResources.download_completed);
            // The installer gets a file URI for the downloaded APK and runs as a new task.
            Intent intentInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intentInstall.setData(Uri.fromFile(apkFile));
            intentInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentInstall);

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request sent from onCreate is handled here.
        if (requestCode == 17) {
            boolean areAllPermissionsGranted;

            // An empty result array means the request was interrupted, so it counts as denied.
            if (grantResults.length >= 1) {
                areAllPermissionsGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        areAllPermissionsGranted = false;
                        break;
                    }
                }
            } else {
                areAllPermissionsGranted = false;
            }

            if (areAllPermissionsGranted) {
                startDownload();
            } else {
                // Permission is not available. Offer to open the app settings.
                new TwoButtonDialog(this).showTwoButtonDialog(null, "Permissions denied. Please grant permission for storage in the Setting.",
                        getString(StringResources.yes), getString(StringResources.no), false, new TwoButtonDialog.TwoButtonCallback() {
                            @Override
                            public final void onPositive() {
                                // The positive button closes this screen without downloading.
                                DownloadApkActivity.this.finish();
                            }

                            @Override
                            public final void onNegative() {
                                Context context = DownloadApkActivity.this;
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // The "package:" URI points the settings screen at this app.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(intent);
                            }
                        });
            }

        }

    }

    public final void startDownload() {
        // The same folder and file name are rebuilt in deleteDownloadedApk, so the two must stay
        // in step.
        downloadDir = Environment.getExternalStorageDirectory() + "/download/";
        downloadFolder = new File(downloadDir);
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }
        apkFile = new File(downloadFolder, apkFileName);
        // A stale copy from an earlier run is removed; deleteDownloadedApk also cancels any task
        // that is still running.
        if (apkFile.exists()) {
            deleteDownloadedApk();
        }
        try {
            // If the file cannot be created, the IOException is logged, no task starts, and the
            // screen stays on its initial state.
            apkFile.createNewFile();
            downloadTask = new DownloadTask().execute(apkUrl);
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
