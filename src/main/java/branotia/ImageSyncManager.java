/*
 * Keeps two image folders under the app's files directory current by downloading zip archives and
 * extracting them. syncImages starts a worker thread that claims a persisted sync state under the
 * shared lock, then calls downloadAndUnzip for the static archive and for each dynamic archive in
 * sorted key order. downloadAndUnzip saves the archive, unzip flattens its entries into the folder
 * through copyStream, and deleteListedFiles removes files named in a delete_list.txt. Stored
 * versions and missing-file flags decide whether each set is fetched. Listeners registered with
 * addListener are called when a run that claimed the state finishes.
 */
package branotia;

import android.app.Activity;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.HttpsURLConnection;

public final class ImageSyncManager {

    /**
     * Log tag for this class's error logging; downloadAndUnzip logs its network errors under
     * ApiClient.TAG instead.
     */
    public static final String logTag = ImageSyncManager.class.getSimpleName()
            .concat("-Drabedor");

    /**
     * Monitor that guards both the listeners set and the check-and-mark step of the sync state, so
     * two sync threads cannot both pass the in-progress check.
     */
    public final Object lock = new Object();

    /**
     * Created lazily by addListener; it stays null until the first non-null listener is added,
     * which notifyListeners treats as having no one to call.
     */
    public HashSet<SyncListener> listeners;

    /**
     * Only the InstanceHolder initializer can construct the first object, because INSTANCE is
     * still null while that initializer runs; any later construction throws.
     */
    public ImageSyncManager() {

        if (InstanceHolder.INSTANCE != null) {

            throw new RuntimeException("Use getInstance() method to get the single " +
                    "instance of this class");
        }
    }

    /**
     * Copies is into outStream byte by byte through buffered wrappers and closes the streams on
     * the way out. Returns 1 when the copy loop reaches end of input, or -1 if is is null or the
     * copy fails with an IOException, which is logged rather than thrown. When is is null nothing
     * is closed, not even outStream.
     */
    public static int copyStream(final InputStream is,
                                 final FileOutputStream outStream) throws IOException {

        // -1 marks failure; unzip stops extracting when it sees it.
        int count = -1;

        if (is != null) {

            try {

                BufferedInputStream inStream = new BufferedInputStream(is);

                BufferedOutputStream os = new BufferedOutputStream(outStream);

                try {

                    while (true) {

                        int b = inStream.read();

                        if (b == -1) {

                            break;
                        }

                        os.write(b);
                    }

                    count = 1;
                } finally {

                    // Closing the buffered output flushes any bytes still held in its buffer into
                    // outStream.
                    os.close();

                    inStream.close();
                }
            } catch (IOException e) {

                String msg = e.toString();
                Log.e(logTag, msg);
            } finally {

                is.close();

                outStream.close();
            }
        }

        return count;
    }

    /**
     * Reports whether every name in ImageNames.IMAGE_NAMES exists as a regular file directly
     * inside filesDir; subdirectories and their contents are ignored. Example: with names a.png
     * and b.png and a folder holding a.png plus a subfolder named b.png, the result is false.
     */
    public static boolean hasRequiredFiles(String filesDir) {

        // With no required names the check passes without touching the file system, even for a
        // blank or missing path.
        if (ImageNames.IMAGE_NAMES.size() == 0) {

            return true;
        }

        if (!TwoFactorUtils.isNonBlankString(filesDir)) {

            return false;
        }

        File dir = new File(filesDir);

        if (dir.exists()) {

            ArrayList<String> fileNames = new ArrayList<String>();

            File[] files = dir.listFiles();

            if (files != null && files.length > 0) {

                for (File f: files) {

                    if (f.isFile()) {

                        fileNames.add(f.getName());
                    }
                }
            }

            // An existing folder that is empty or holds only subfolders counts as missing files.
            if (fileNames.size() > 0) {

                for (String name: ImageNames.IMAGE_NAMES) {

                    if (!fileNames.contains(name)) {

                        return false;
                    }
                }
            } else {

                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Extracts every non-directory entry of zipFile into targetFolder and returns true only when
     * at least one file was extracted and every copy succeeded. Both the archive and the folder
     * must already exist; neither is created. An archive with no entries, or only directory
     * entries, leaves count at -1 and yields false. Any exception is logged and yields false.
     */
    public static boolean unzip(final String zipFile, final String targetFolder) {

        boolean unzipSuccess  = false;
        ZipFile zfile = null;
        try {

            int count = -1;
            File destinationFolder = new File(targetFolder);
            if (!destinationFolder.exists()) {
                return false;
            }

            File zipfile = new File(zipFile);
            if (!zipfile.exists()) {
                return false;
            }


            zfile = new ZipFile(zipfile);
            if (zfile.size() > 0) {

                for (Enumeration<?> entries = zfile.entries(); entries.hasMoreElements(); ) {

                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    if (entry != null && !entry.isDirectory()) {
                        // For an entry named img/icons/a.png the bare name is a.png, so the output
                        // is targetFolder/a.png; a later entry with the same bare name overwrites
                        // it.
                        File destFile = new File(destinationFolder, entry.getName());
                        // only the entry's file name is kept, so every entry lands directly in the target folder
                        File destinationParent = new File(destinationFolder, destFile.getName());

                        InputStream inputStream = zfile.getInputStream(entry);
                        FileOutputStream outputStream = new FileOutputStream(destinationParent);

                        // copyStream closes both streams itself, so nothing here needs to close
                        // them.
                        count = copyStream(inputStream, outputStream);
                        // Stopping at the first failed entry leaves earlier extracted files in
                        // place, and count stays -1 so the method reports failure.
                        if (count == -1) {
                            break;
                        }
                    }
                }
            }

            zfile.close();

            if(count > -1){

                unzipSuccess = true;
            }else{

                unzipSuccess = false;
            }
        } catch (Exception e) {

            String msg = e.getMessage();
            msg=  TwoFactorUtils.trimOrDefault(msg, "");
            TwoFactorUtils.logByLevel(Log.ERROR, "Unzip Image", "Unzip Image exception: "+msg);
        } finally {

            if (zfile != null) {
                try {
                    zfile.close();
                } catch (IOException e) {
                    Log.e(logTag, e.toString());
                }
            }
        }

        return  unzipSuccess;


    }

    /**
     * Downloads urlString with a GET into targetFileName, extracts it into targetFolderName,
     * applies that folder's delete list and then deletes the downloaded archive. Returns false
     * when any argument is blank, the response is not 200, the content length is not positive, the
     * file cannot be created, or an IOException occurs; otherwise the result comes from unzip.
     * Once the arguments pass the blank check, the archive file is deleted on both the success and
     * failure paths.
     */
    public static boolean downloadAndUnzip(final String urlString,
                                           final String targetFileName,
                                           final String targetFolderName) {

        ApiClient apiClient = ApiClient.InstanceHolder.INSTANCE;

        boolean downloadDone = false;

        String fileName =  null;

        if (TwoFactorUtils.isNonBlankString(urlString) &&
                TwoFactorUtils.isNonBlankString(targetFileName) &&
                TwoFactorUtils.isNonBlankString(targetFolderName)) {

            int BUFFER_SIZE = 1024;
            InputStream in = null;
            OutputStream outputStream = null;
            try {

                boolean isHttpsUrl =  URLUtil.isHttpsUrl(urlString);

                HttpURLConnection con = null;

                URL url = new URL(urlString);


                // Both branches yield an HttpURLConnection; the https cast only asserts the
                // connection type, and the code below uses the shared HttpURLConnection API.
                if (isHttpsUrl)
                    con =(HttpsURLConnection) url.openConnection();
                else
                    con= (HttpURLConnection) url.openConnection();


                con.setRequestMethod("GET");

                // 60000 ms is 60 seconds and applies only to establishing the connection, not to
                // reading the body.
                con.setConnectTimeout(60000);

                con.setUseCaches(false);

                int responseCode = con.getResponseCode();

                // Any status other than 200 leaves fileName null, so the code after the try
                // deletes targetFileName and the method returns false.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    in = new BufferedInputStream(con.getInputStream());

                    // getContentLength returns -1 when the response has no Content-Length header,
                    // so such a response is skipped just like an empty one.
                    int fileSize = con.getContentLength();

                    if (fileSize > 0) {

                        File file = new File(targetFileName);
                        // A leftover archive from an earlier run is removed first so createNewFile
                        // can succeed; if creation still fails nothing is downloaded.
                        if (file.exists()) {
                            file.delete();
                        }
                        if (file.createNewFile()) {

                            outputStream = new FileOutputStream(targetFileName);
                            // Streams the body in 1024-byte chunks; bytesRead is the count
                            // actually filled, which can be less than the buffer size on any read.
                            byte[] buffer = new byte[BUFFER_SIZE];
                            int bytesRead = -1;
                            while ((bytesRead = in.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }

                            outputStream.flush();

                            outputStream.close();
                            in.close();
                            // fileName is set only after the whole body has been written and
                            // closed, so an IOException during the copy leaves it null and the
                            // partial file is deleted below.
                            fileName = file.getAbsolutePath();

                        }

                    }

                }

            } catch (IOException e) {

                String msg = e.toString();
                Log.e(ApiClient.TAG, msg);
                // Clearing fileName routes control to the branch that deletes the partial archive.
                fileName = null;
            } finally {

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        Log.e(ApiClient.TAG, e.toString());
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.e(ApiClient.TAG, e.toString());
                    }
                }
            }

            // downloadDone starts true here but is replaced by unzip's result whenever the archive
            // exists; it stays true only if the file is gone before unzip could read it.
            if (fileName != null) {

                downloadDone = true;

                try {

                    File current = new File(fileName);

                    if (current.exists()) {

                        downloadDone = unzip(fileName, targetFolderName);

                        // Runs after every extraction attempt, even a failed one, so files named
                        // in a delete_list.txt present in the folder are removed.
                        deleteListedFiles(targetFolderName);
                    }

                    // The downloaded zip is deleted after extraction so the archive does not stay
                    // in the files directory.
                    TwoFactorUtils.deleteRecursively(current);

                } catch (Exception e) {
                    String msg = e.toString();
                    Log.e(logTag, msg);
                }

            } else {

                TwoFactorUtils.deleteRecursively(new File(targetFileName));
            }
        }

        return downloadDone;
    }

    /**
     * Reads a file named delete_list.txt in any letter case from targetFolder, treats each trimmed
     * line as a path relative to that folder and deletes it recursively, but only if its canonical
     * path lies inside the folder. If several files match the name in different cases, only the
     * first one listFiles returns is used, and listFiles gives no defined order.
     */
    public static void deleteListedFiles(String targetFolder) {

        if (TwoFactorUtils.isNonBlankString(targetFolder)) {

            File folder = new File(targetFolder);

            if (folder.exists() && folder.isDirectory()) {

                File[] files = folder.listFiles(new DeleteListFilter());

                if (files != null && files.length > 0) {

                    File file = files[0];

                    if (file != null && file.exists()) {

                        ArrayList<String> names = new ArrayList<String>();

                        BufferedReader reader = null;

                        try {

                            reader = new BufferedReader(new FileReader(file));

                        } catch (FileNotFoundException e) {

                            String msg = e.toString();
                            Log.e(logTag, msg);
                        }

                        String line = null;

                        // reader stays null when opening failed, in which case no names are read
                        // and nothing is deleted.
                        if (reader != null) {

                            while (true) {

                                // A read error is logged and treated as end of file, so names read
                                // before it are still processed.
                                try {

                                    line = reader.readLine();

                                } catch (IOException e) {

                                    String msg = e.toString();
                                    Log.e(logTag, msg);
                                    line = null;
                                }

                                if (line == null) {

                                    break;
                                }

                                names.add(line.trim());
                            }

                            try {
                                reader.close();
                            } catch (IOException e) {
                                Log.e(logTag, e.toString());
                            }
                        }

                        if (names.size() > 0) {

                            for (String name : names) {

                                // An empty line gives targetFolder plus a trailing separator,
                                // whose canonical path is the folder itself; isInsideFolder
                                // rejects it, so a blank line cannot delete the whole folder.
                                String path = targetFolder + File.separator + name;

                                File f = new File(path);

                                if (isInsideFolder(folder, f)) {

                                    TwoFactorUtils.deleteRecursively(f);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves both paths canonically, removing .. segments and following symbolic links, and
     * checks that the file's path begins with the folder path plus a separator. Example: folder /f
     * and entry ../g resolve to /f and /g, so the result is false; the appended separator also
     * keeps /fx from matching /f. Any IOException during resolution yields false.
     */
    private static boolean isInsideFolder(File folder, File file) {

        try {

            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {

            String msg = e.toString();
            Log.e(logTag, msg);
            return false;
        }
    }

    /**
     * Returns at once after starting a worker thread, so the synchronized modifier only serializes
     * thread creation; exclusion between runs comes from lock and the persisted sync state. The
     * four paths are computed on the caller's thread from activity's files directory.
     */
    public final synchronized void syncImages(final Activity activity,
                                              final EncryptedPrefs encryptedPrefs,
                                              final Map<String, Object> valueMap) {

        final String staticZipPath = activity.getFilesDir().getAbsolutePath()
                + File.separator + "static_images.zip";

        final String staticExtractPath = activity.getFilesDir().getAbsolutePath()
                + File.separator + "branotia_static_images";

        final String dynamicZipPath = activity.getFilesDir().getAbsolutePath()
                + File.separator + "dynamic_images.zip";

        final String dynamicExtractPath = activity.getFilesDir().getAbsolutePath()
                + File.separator + "branotia_dynamic_images";

        Thread t = new Thread() {

            @Override
            public void run() {

                // Returning here skips the finally below, so listeners are not notified and the
                // stored state is untouched.
                if (encryptedPrefs == null || valueMap == null) {

                    return;
                }

                synchronized (ImageSyncManager.this.lock) {
                // The state defaults to synced when it was never written, so a first run proceeds.
                String syncState = encryptedPrefs.getStringOrDefault("branotia_img_sync_state",
                        "synced");

                boolean inProgress = "in_progress".equals(syncState);

                if (inProgress) {

                    // Start time written when the previous run marked itself in progress; 0 when
                    // never stored, which makes the age very large and the state stale.
                    long startTime = encryptedPrefs.prefs.getLong("branotia_img_start_time", 0L);

                    long cTime = new Date().getTime();

                    long delta = cTime - startTime;

                    // toMinutes truncates: a run started 3 minutes 59 seconds ago yields 3 and
                    // still blocks, while one started 4 minutes ago yields 4 and is treated as
                    // stale.
                    long min = TimeUnit.MILLISECONDS.toMinutes(delta);

                    // a sync marked in progress for more than 3 minutes is treated as stale
                    if (min > 3) {

                        syncState = "";
                    }
                }

                // A fresh in-progress mark makes this run end without downloading or notifying
                // listeners.
                if ("in_progress".equals(syncState)) {

                    return;
                }

                // Marking and timestamping inside the lock makes the check and the claim one step,
                // so a second thread entering afterwards sees in_progress.
                encryptedPrefs.putString("branotia_img_sync_state", "in_progress");

                encryptedPrefs.prefs.edit().putLong("branotia_img_start_time", new Date().getTime()).apply();
                }

                try {

                    // State and start time are written again as the work begins; this start time
                    // is what the staleness check of a later call compares against.
                    encryptedPrefs.putString("branotia_img_sync_state", "in_progress");

                    long time = new Date().getTime();

                    encryptedPrefs.prefs.edit().putLong("branotia_img_start_time", time).apply();

                    // Values are cast straight from valueMap; a value of another type throws
                    // ClassCastException, which the catch below logs before the state is reset to
                    // synced.
                    String staticVersion = (String) valueMap.get("mk_static_l_version");

                    String dynamicVersion = (String)valueMap.get("mk_dyn_l_version");

                    String staticUrl = (String)valueMap.get("mk_img_static_url");

                    HashMap<String, String> dynamicUrls = (HashMap)valueMap.get("mk_img_dyn_url_list");

                    String lastStaticVersion = encryptedPrefs.getStringOrDefault("branotia_img_static_version_number",
                            "");

                    File staticDir = new File(staticExtractPath);

                    boolean staticDirExists = staticDir.exists() && staticDir.isDirectory();

                    if (!staticDirExists) {

                        // mkdir creates only the last path segment; if it fails, staticDirExists
                        // stays false and the static download is skipped.
                        staticDirExists = staticDir.mkdir();
                    }

                    // A stored true flag forces a download without inspecting the folder;
                    // otherwise the folder's contents decide.
                    boolean staticFilesMissing =
                            encryptedPrefs.getBoolean("branotia_img_static_missing_file_state");

                    boolean staticFilesAreMissing = staticFilesMissing;

                    if (!staticFilesMissing) {

                        // list returns null when the path is not a readable directory, which
                        // counts as missing; an empty listing also counts as missing, otherwise
                        // hasRequiredFiles checks the expected names.
                        if (staticDir.list() != null) {

                            if (staticDir.list() != null
                                    && Objects.requireNonNull(staticDir.list()).length == 0) {

                                staticFilesAreMissing = true;
                            } else {

                                staticFilesAreMissing = !hasRequiredFiles(staticExtractPath);
                            }
                        } else {

                            staticFilesAreMissing = true;
                        }
                    }

                    // Downloads only when version and URL are present, the folder exists, and
                    // either files are missing or the server version differs from the stored one
                    // ignoring case. Example: stored 1.2, server 1.2, all files present gives no
                    // download; server 1.3 triggers one.
                    if (TwoFactorUtils.isNonBlankString(staticVersion) &&
                            TwoFactorUtils.isNonBlankString(staticUrl)
                            && staticDirExists &&
                            (staticFilesAreMissing || !staticVersion.equalsIgnoreCase(lastStaticVersion))) {

                        boolean downloadSuccess = downloadAndUnzip(staticUrl, staticZipPath,
                                staticExtractPath);

                        if (downloadSuccess) {

                            // A successful unzip still counts as failure if any required image is
                            // absent afterwards, so the version is not recorded and the next sync
                            // retries.
                            downloadSuccess = hasRequiredFiles(staticExtractPath);
                        }

                        // Only on success are the missing flag cleared and the version recorded;
                        // on failure both keep their old values.
                        if (downloadSuccess) {

                            encryptedPrefs.putBoolean("branotia_img_static_missing_file_state",
                                    false);

                            encryptedPrefs.putString("branotia_img_static_version_number",
                                    staticVersion);
                        }
                    }

                    // The variable now holds the last stored dynamic version, which is compared
                    // against dynamicVersion below.
                    lastStaticVersion = encryptedPrefs.getStringOrDefault("branotia_img_dyn_version_number",
                            "");

                    File dynamicDir = new File(dynamicExtractPath);

                    boolean dynamicDirExists = dynamicDir.exists() && dynamicDir.isDirectory();

                    if (!dynamicDirExists) {

                        dynamicDirExists = dynamicDir.mkdir();
                    }

                    boolean dynamicFilesMissing =
                            encryptedPrefs.getBoolean("branotia_img_dyn_missing_file_state");

                    boolean dynFilesAreMissing = dynamicFilesMissing;

                    // Unlike the static set, the dynamic folder is not checked against a list of
                    // names: any non-empty listing counts as present.
                    if (!dynamicFilesMissing) {

                        if (dynamicDir.list() != null) {

                            if (dynamicDir.list() != null
                                    && Objects.requireNonNull(dynamicDir.list()).length == 0) {

                                dynFilesAreMissing = true;
                            } else {

                                dynFilesAreMissing = false;
                            }
                        } else {

                            dynFilesAreMissing = true;
                        }
                    }

                    // Same rule as the static set, using the dynamic version, the URL map and the
                    // dynamic folder.
                    if (TwoFactorUtils.isNonBlankString(dynamicVersion) && dynamicUrls != null
                            && dynamicUrls.size() > 0 && dynamicDirExists &&
                            (dynFilesAreMissing || !dynamicVersion.equalsIgnoreCase(lastStaticVersion))) {

                        boolean downloadSuccess = true;

                        // Keys are sorted as plain strings, so archives are applied in
                        // lexicographic key order; for example 10 sorts before 9. All archives
                        // share one zip path and one extract folder, so a later archive overwrites
                        // same-named files from an earlier one.
                        ArrayList<String> keyList = new ArrayList<String>(dynamicUrls.keySet());

                        Collections.sort(keyList, new StringKeyComparator());

                        for (String key : keyList) {

                            downloadSuccess = downloadAndUnzip(dynamicUrls.get(key), dynamicZipPath,
                                    dynamicExtractPath);

                            // The first failed archive stops the loop, and the missing flag is
                            // then left as it was.
                            if (!downloadSuccess) {

                                break;
                            }

                            // Recorded per archive, so a partial run leaves the key of the last
                            // archive extracted successfully.
                            encryptedPrefs.putString("branotia_img_dyn_version_number", key);
                        }

                        if (downloadSuccess) {

                            encryptedPrefs.putBoolean("branotia_img_dyn_missing_file_state",
                                    false);

                            // After all archives succeed, the per-key value is replaced by the
                            // overall dynamic version so the next comparison uses it.
                            encryptedPrefs.putString("branotia_img_dyn_version_number",
                                    dynamicVersion);
                        }
                    }

                } catch (Exception e) {

                    String msg = e.toString();
                    Log.e(logTag, msg);
                } finally {

                    // Runs after any outcome of the work, including exceptions, so the state
                    // returns to synced and later calls can sync again.
                    encryptedPrefs.putString("branotia_img_sync_state",
                            "synced");

                    // Listeners run on this worker thread, not on the thread that called
                    // syncImages.
                    notifyListeners();
                }
            }

        };

        t.start();
    }

    /**
     * Null listeners are ignored; the set ignores duplicates, so adding the same listener twice
     * still gives one callback per sync.
     */
    public final void addListener(SyncListener listener) {

        if (listener == null) {

            return;
        }

        synchronized (lock) {

            if (listeners == null) {

                listeners = new HashSet<SyncListener>();
            }

            listeners.add(listener);
        }
    }

    /**
     * Copies the set under lock and calls each listener outside it, so a callback can call
     * addListener without deadlock, and listeners added during the loop wait for the next
     * notification. Call order follows HashSet iteration and is not defined.
     */
    public final void notifyListeners() {

        if (listeners == null) {

            return;
        }

        HashSet<SyncListener> callBacks;

        synchronized (lock) {

            callBacks = new HashSet<SyncListener>(listeners);
        }

        for (SyncListener callback : callBacks) {

            callback.onFinished();
        }
    }

    public interface SyncListener {

        void onFinished();
    }

    /**
     * Orders keys by String.compareTo; a non-String key throws ClassCastException.
     */
    public static final class StringKeyComparator implements Comparator {

        @Override
        public int compare(final Object a, final Object b) {
            String aInfo = (String) a;
            String bInfo = (String) b;
            return aInfo.compareTo(bInfo);
        }
    }

    /**
     * Matches delete_list.txt in any letter case, for example DELETE_LIST.TXT.
     */
    public static final class DeleteListFilter implements FilenameFilter {

        @Override
        public boolean accept(final File dir, final String name) {

            return "delete_list.txt".equalsIgnoreCase(name);
        }
    }

    /**
     * The JVM initialises INSTANCE once, on first access to this holder, giving the single
     * instance the constructor check allows.
     */
    public static final class InstanceHolder {

        public static final ImageSyncManager INSTANCE = new ImageSyncManager();
    }
}
