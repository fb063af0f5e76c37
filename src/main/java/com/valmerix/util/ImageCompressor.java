/*
 * Callers set maxWidth, maxHeight, quality and callback, fill files, then call execute.
 * Compression runs on a new thread and the results come back through the activity's UI thread. A
 * single unreadable file stops the whole run, and then only the error is reported.
 */
package com.valmerix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Scales each file in files down to fit within maxWidth by maxHeight and re-encodes it as a JPEG
 * at quality, on a background thread. The callback gets the compressed copies on the main thread.
 */
public class ImageCompressor {
    public interface ImagePickerCallback {
        void onFilesSelected(ArrayList<File> files);

        void onError(String error);
    }

    private final Activity activity;
    public float maxWidth;
    public float maxHeight;
    public int quality;
    public final ArrayList<File> files = new ArrayList<>();
    public ImagePickerCallback callback;

    public ImageCompressor(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        // Copies the list, so changes to files after execute do not affect the running job.
        ArrayList<File> sources = new ArrayList<>(files);
        new Thread(() -> {
            ArrayList<File> compressed = new ArrayList<>();
            try {
                for (File source : sources) {
                    compressed.add(compress(source));
                }
                // Reached only if every file compressed; the callback then gets the copies in
                // input order.
                activity.runOnUiThread(() -> callback.onFilesSelected(compressed));
            } catch (IOException e) {
                // The first IOException ends the loop; copies already written stay in the cache
                // directory and are not delivered.
                activity.runOnUiThread(() -> callback.onError(e.getMessage()));
            }
        }).start();
    }

    private File compress(File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            throw new IOException("Not an image: " + source.getName());
        }
        // Capped at 1, so small images are never enlarged; 4000x3000 into 1000x1000 gives
        // min(0.25, 0.333) = 0.25, so the result is 1000x750.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // The name comes from the source name, so compressing another file with the same name
        // overwrites the earlier copy.
        File target = new File(activity.getCacheDir(), "compressed_" + source.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return target;
    }
}
