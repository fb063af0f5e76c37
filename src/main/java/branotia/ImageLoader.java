/*
 * Loads bitmaps from files for views off the main thread. requestImage posts a request to a
 * background HandlerThread, whose callback resolves the file path, answers from the LruCache in
 * BitmapPool when it can, and otherwise submits a LoadImageTask to a fixed thread pool. Each task
 * decodes a downsampled bitmap, reusing the memory of a pooled bitmap when one fits, caches it,
 * and posts the request to the main-thread handler. start and release build and tear down the
 * pool, the worker thread and both handlers together, guarded by the started flag.
 */
package branotia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader
{
    public static final String TAG;
    
    /**
     * One less than the processor count, kept between 2 and 4: 8 cores give 4, 4 cores give 3, and
     * 2 cores give 2.
     */
    public static final int MAX_THREADS = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    
    /**
     * True while the pool, the worker thread and both handlers exist; start checks it so that
     * repeated calls make no second set.
     */
    public boolean started;
    
    public HandlerThread workerThread;
    
    public Handler workerHandler;
    
    public Handler mainHandler;
    
    public ExecutorService executor;
    
    public Activity activity;
    
    public final BitmapPool cache;
    
    /**
     * Both directories are fixed at construction under the app files dir; requestId 1 paths go
     * under the dynamic one and requestId 0 paths under the static one.
     */
    public final String dynamicImageDir;
    
    public final String staticImageDir;
    
    /**
     * Tasks use it only to record missing image files.
     */
    public final EncryptedPrefs prefs;
    
    /**
     * Runs on the worker thread: message 2 carries one request, 1 a list to preload, and 3 tears
     * everything down. Returning false lets the Handler's own handleMessage run, which for this
     * plain Handler does nothing.
     */
    public final Handler.Callback callback;
    
    static
    {
        TAG = ImageLoader.class.getSimpleName().concat("-Drabedor");
    }
    
    public ImageLoader(final Activity activity, final EncryptedPrefs prefs, final BitmapPool cache)
    {
        super();
        this.callback = new Handler.Callback() {
            @Override
            public final boolean handleMessage(final Message message) {
                final int what = message.what;
                switch (what) {
                    case 2: {
                        final ImageRequest imageRequest = (ImageRequest)message.obj;
                        if (imageRequest == null) {
                            break;
                        }
                        // A request that already carries a drawable is delivered as it is, with no
                        // path lookup or load.
                        if (imageRequest.drawable != null) {
                            deliverResult(ImageLoader.this.mainHandler, imageRequest);
                            break;
                        }
                        // The path is filled before the cache lookup, although the lookup itself
                        // only uses cacheKey.
                        resolveImagePath(ImageLoader.this, imageRequest);
                        final LruCache lruCache = ImageLoader.this.cache.cache;
                        BitmapDrawable drawable;
                        if (lruCache != null) {
                            drawable = (BitmapDrawable)lruCache.get(imageRequest.cacheKey);
                        }
                        else {
                            drawable = null;
                        }
                        // A cache hit is delivered straight to the main handler without a pool
                        // task.
                        if (drawable != null) {
                            imageRequest.drawable = drawable;
                            imageRequest.loaded = true;
                            deliverResult(ImageLoader.this.mainHandler, imageRequest);
                            break;
                        }
                        // A miss goes to the pool, and the task gets the main handler so it can
                        // deliver the result itself.
                        ImageLoader.this.executor.submit((Callable)new LoadImageTask(ImageLoader.this.activity, ImageLoader.this.prefs, imageRequest, ImageLoader.this.cache, ImageLoader.this.mainHandler));
                        break;
                    }
                    case 1: {
                        final Iterator<ImageRequest> iterator = ((ArrayList<ImageRequest>)message.obj).iterator();
                        while (iterator.hasNext()) {
                            final ImageRequest imageRequest2 = iterator.next();
                            if (imageRequest2 == null) {
                                continue;
                            }
                            resolveImagePath(ImageLoader.this, imageRequest2);
                            final LruCache cache2 = ImageLoader.this.cache.cache;
                            BitmapDrawable drawable2 = null;
                            if (cache2 != null) {
                                drawable2 = (BitmapDrawable)cache2.get(imageRequest2.cacheKey);
                            }
                            if (drawable2 == null) {
                                // Preload only: no handler, nothing is delivered
                                ImageLoader.this.executor.submit((Callable)new LoadImageTask(ImageLoader.this.activity, ImageLoader.this.prefs, imageRequest2, ImageLoader.this.cache, null));
                            }
                        }
                        break;
                    }
                    case 3: {
                        // release runs on this worker thread itself, and its quitSafely then stops
                        // this looper.
                        ImageLoader.this.release();
                        break;
                    }
                }
                return false;
            }
        };
        this.activity = activity;
        this.prefs = prefs;
        this.cache = cache;
        this.staticImageDir = new StringBuilder().append(this.activity.getFilesDir().getAbsolutePath()).append(File.separator).append("branotia_static_images").toString();
        this.dynamicImageDir = new StringBuilder().append(this.activity.getFilesDir().getAbsolutePath()).append(File.separator).append("branotia_dynamic_images").toString();
        // Starts threads at construction; requestImage calls start again so it can restart after
        // release.
        this.start();
    }
    
    /**
     * A null handler means a preload, so nothing is posted; otherwise an ImageDisplayTask for the
     * request is posted to the handler.
     */
    public static void deliverResult(final Handler handler, final ImageRequest imageRequest) {
        if (handler != null) {
            handler.post((Runnable)new ImageDisplayTask(imageRequest));
        }
    }
    
    /**
     * Decodes in two passes: the first reads only the image size, the second decodes with a
     * power-of-two inSampleSize and, when the pool has a fitting mutable bitmap, into that
     * bitmap's memory. A zero width or height falls back to 512.
     */
    public static Bitmap decodeSampledBitmap(final String path, final int reqWidth, final int reqHeight, final BitmapPool bitmapPool) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxWidth = reqWidth;
        if (reqWidth == 0) {
            maxWidth = 512;
        }
        int maxHeight = reqHeight;
        if (reqHeight == 0) {
            maxHeight = 512;
        }
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;
        // Example for a 2000x1500 file at 512x512: the halves 1000 and 750 both exceed 512 at
        // sample 1, so the first loop stops at 2; then 2000*1500/2 = 1,500,000 pixels is over the
        // cap, and halving to 750,000 and then 375,000 raises the sample to 4 and then to 8.
        if (outHeight > maxHeight || outWidth > maxWidth) {
            final int halfWidth = outWidth / 2;
            final int halfHeight = outHeight / 2;
            while (halfWidth / inSampleSize > maxWidth && halfHeight / inSampleSize > maxHeight) {
                inSampleSize *= 2;
            }
            // The cap is twice the requested width by height; with 512x512 it is 524288 pixels.
            // The products are computed in long, so very large sizes do not overflow.
            final long pixelCap = (long) maxWidth * maxHeight * 2;
            for (long pixels = (long) outWidth * outHeight / inSampleSize; pixels > pixelCap; pixels /= 2L) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // The result must be mutable to serve later as an inBitmap and to pass the isMutable check
        // below.
        options.inMutable = true;
        if (bitmapPool != null) {
            Bitmap reusableBitmap = null;
            if (bitmapPool.softRefs != null && !bitmapPool.softRefs.isEmpty()) {
                // Locked because several pool threads decode at once and share this list.
                synchronized (bitmapPool.softRefs) {
                    final Iterator<SoftReference<Bitmap>> iterator = bitmapPool.softRefs.iterator();
                    while (iterator.hasNext()) {
                        final Bitmap bitmap = iterator.next().get();
                        // Cleared or immutable entries are removed during the scan, so dead
                        // references do not pile up.
                        if (bitmap == null || !bitmap.isMutable()) {
                            iterator.remove();
                            continue;
                        }
                        // The bytes needed are the sampled size times the pooled bitmap's bytes
                        // per pixel; for the 2000x1500 example at sample 8 that is 250*187 pixels
                        // at 4 bytes, or 187,000 bytes.
                        final int pixelCount = options.outWidth / options.inSampleSize * (options.outHeight / options.inSampleSize);
                        final Bitmap.Config config = bitmap.getConfig();
                        int bytesPerPixel;
                        if (config == Bitmap.Config.ARGB_8888) {
                            bytesPerPixel = 4;
                        }
                        else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                            bytesPerPixel = 2;
                        }
                        else if (config == Bitmap.Config.ALPHA_8) {
                            bytesPerPixel = 1;
                        }
                        else {
                            bytesPerPixel = 1;
                        }
                        // Reuse the first pooled bitmap large enough for the decoded image
                        if (pixelCount * bytesPerPixel <= bitmap.getAllocationByteCount()) {
                            // The bitmap is removed from the pool before use, so no other thread
                            // can hand out the same one.
                            iterator.remove();
                            reusableBitmap = bitmap;
                            break;
                        }
                    }
                }
                if (reusableBitmap != null) {
                    options.inBitmap = reusableBitmap;
                }
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
    
    /**
     * Fills name only when it is blank, so a second call never adds the prefix again. requestId 0
     * uses fileName as it is under the static dir; requestId 1 rewrites fileName, so "logo"
     * becomes "mk_logo.png" under the dynamic dir. Any other id leaves name blank, and the task
     * then loads nothing.
     */
    public static void resolveImagePath(final ImageLoader imageLoader, final ImageRequest imageRequest) {
        if (TwoFactorUtils.isBlankString(imageRequest.name)) {
            if (imageRequest.requestId == 0) {
                imageRequest.name = new StringBuilder().append(imageLoader.staticImageDir).append(File.separator).append(imageRequest.fileName).toString();
            }
            else if (imageRequest.requestId == 1) {
                imageRequest.fileName = new StringBuilder().append("mk_").append(imageRequest.fileName).append(".png").toString();
                imageRequest.name = new StringBuilder().append(imageLoader.dynamicImageDir).append(File.separator).append(imageRequest.fileName).toString();
            }
        }
    }
    
    public final void requestImage(final ImageRequest<? extends View> imageRequest) {
        // start comes first, so a request made after release rebuilds the threads instead of being
        // dropped.
        this.start();
        if (this.workerHandler != null && imageRequest != null) {
            this.workerHandler.sendMessage(this.workerHandler.obtainMessage(2, imageRequest));
        }
    }
    
    /**
     * Clears pending messages, stops the pool and quits the worker looper; started is reset even
     * if a step throws, so the next start rebuilds everything.
     */
    public final void release() {
        try {
            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.mainHandler = null;
            }
            // Removing pending worker messages drops requests that are still queued; the shutdown
            // below lets tasks already submitted finish but takes no new ones.
            if (this.workerHandler != null) {
                this.workerHandler.removeCallbacksAndMessages(null);
                this.workerHandler = null;
            }
            if (this.executor != null) {
                this.executor.shutdown();
                this.executor = null;
            }
            if (this.workerThread != null) {
                try {
                    this.workerThread.quitSafely();
                }
                catch (Exception ex) {
                    Log.e(ImageLoader.TAG, ex.toString());
                }
                this.workerThread = null;
            }
        }
        catch (Exception ex2) {
            Log.e(ImageLoader.TAG, ex2.toString());
        }
        finally {
            this.started = false;
        }
    }
    
    /**
     * The handler on the worker looper can be made only after workerThread.start, because the
     * looper exists only once the thread runs.
     */
    public final void start() {
        if (!this.started) {
            this.executor = Executors.newFixedThreadPool(ImageLoader.MAX_THREADS);
            this.workerThread = new HandlerThread("DRABEDOR_2FA_IMAGE_HANDLER_THREAD", Process.THREAD_PRIORITY_BACKGROUND);
            this.workerThread.start();
            this.workerHandler = new Handler(this.workerThread.getLooper(), this.callback);
            this.mainHandler = new Handler(this.activity.getMainLooper());
            this.started = true;
        }
    }
    
    /**
     * Pool job for one request; call always returns null and reports through the request and the
     * handler instead.
     */
    public static final class LoadImageTask<T, V extends View> implements Callable<T>
    {
        public ImageRequest<V> request;
        public final Handler handler;
        public final EncryptedPrefs prefs;
        public final BitmapPool cache;
        /**
         * Held weakly so that a queued task does not keep the activity alive; once it is
         * collected, no drawable is made.
         */
        public final WeakReference<Context> contextRef;
        
        public LoadImageTask(final Activity referent, final EncryptedPrefs prefs, final ImageRequest request, final BitmapPool cache, final Handler handler) {
            super();
            this.contextRef = new WeakReference<Context>(referent);
            this.prefs = prefs;
            this.request = request;
            this.handler = handler;
            this.cache = cache;
        }
        
        @Override
        public final T call() {
            final Handler handler = this.handler;
            final BitmapPool cache = this.cache;
            final ImageRequest<V> imageRequest = this.request;
            if (imageRequest == null) {
                return null;
            }
            try {
                final String cacheKey = imageRequest.cacheKey;
                // The cache is checked again because another task may have stored the same key
                // since the worker looked.
                final LruCache lruCache = cache.cache;
                BitmapDrawable bitmapDrawable;
                if (lruCache != null) {
                    bitmapDrawable = (BitmapDrawable)lruCache.get(cacheKey);
                }
                else {
                    bitmapDrawable = null;
                }
                if (bitmapDrawable == null) {
                    final String name = this.request.name;
                    if (TwoFactorUtils.isNonBlankString(name)) {
                        final File file = new File(name);
                        if (file.exists()) {
                            final String absolutePath = file.getAbsolutePath();
                            final ImageRequest<V> imageRequest2 = this.request;
                            final Bitmap sampledBitmap = decodeSampledBitmap(absolutePath, imageRequest2.maxWidth, imageRequest2.maxHeight, cache);
                            // Without a live context the decoded bitmap is not wrapped or cached,
                            // and the request gets a null drawable.
                            if (sampledBitmap != null && this.contextRef.get() != null) {
                                bitmapDrawable = new BitmapDrawable(this.contextRef.get().getResources(), sampledBitmap);
                                final String key = this.request.cacheKey;
                                if (key != null && cache.cache != null) {
                                    cache.cache.put(key, bitmapDrawable);
                                }
                            }
                        }
                        else if (this.prefs != null) {
                            // Flag the missing file so the images get synced again
                            final EncryptedPrefs prefs = this.prefs;
                            // Missing files are flagged only while no sync is in progress, with
                            // "synced" as the default state, and at most one flag is set per call.
                            if (!"in_progress".equalsIgnoreCase(prefs.getStringOrDefault("branotia_img_sync_state", "synced"))) {
                                if (!prefs.getBoolean("branotia_img_static_missing_file_state") && this.request.requestId == 0) {
                                    prefs.putBoolean("branotia_img_static_missing_file_state", true);
                                }
                                else if (!prefs.getBoolean("branotia_img_dyn_missing_file_state") && this.request.requestId == 1) {
                                    prefs.putBoolean("branotia_img_dyn_missing_file_state", true);
                                }
                            }
                        }
                    }
                }
                final ImageRequest<V> current = this.request;
                // With no view and no listener the request is dropped, so the finally block
                // delivers nothing.
                if (current.viewRef == null && current.listener == null) {
                    this.request = null;
                }
                else {
                    current.drawable = bitmapDrawable;
                    current.loaded = bitmapDrawable != null;
                }
            }
            catch (Exception ex) {
                Log.e(ImageLoader.TAG, ex.toString());
            }
            finally {
                // Delivery happens even after an exception, so a waiting view still gets the
                // request with whatever drawable state it had.
                final ImageRequest<V> result = this.request;
                if (result != null) {
                    deliverResult(handler, result);
                }
            }
            return null;
        }
    }
}
