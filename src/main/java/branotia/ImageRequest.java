/*
 * Describes one image load: an owner id, an asset file name and a request id, plus either a weakly
 * held target view or a listener and a tag. The tag is what ChangePinFragment's iconListener
 * receives and checks. Equality and hashing depend only on ownerId.
 */
package branotia;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ImageRequest<T extends View> {

    public final String ownerId;
    public String fileName;
    public final String cacheKey;
    public final int maxWidth;
    public final int maxHeight;
    public ImageLoadListener listener;
    public int requestId;
    public WeakReference<T> viewRef;
    public BitmapDrawable drawable;
    public boolean loaded;
    public int state;
    public boolean cancelled;
    public int tag;
    public String name;


    public ImageRequest(String ownerId, String fileName, int requestId) {
        this.ownerId = ownerId;
        this.fileName = fileName;
        this.maxWidth = 0;
        this.maxHeight = 0;
        this.requestId = requestId;
        // cacheKey is fixed at construction with zero sizes: file "mk_check.png" and request id 0
        // give "mk_check.png_0_0_0". Changing fileName later does not update it.
        this.cacheKey = fileName + "_" + maxWidth + "_" + maxHeight + "_" + requestId;
    }

    public ImageRequest(String ownerId, View view, String fileName, int requestId) {
        this(ownerId, fileName, requestId);
        // The view is held weakly, so a pending request does not keep a destroyed view alive.
        this.viewRef = new WeakReference<>((T) view);
        this.state = -1;
        this.requestId = requestId;
        this.cancelled = false;

    }

    public ImageRequest(String ownerId, String fileName, int requestId, ImageLoadListener listener, int tag) {
        this(ownerId, fileName, requestId);
        this.state = -1;
        this.requestId = requestId;
        this.cancelled = false;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageRequest<?> imageRequest = (ImageRequest<?>) o;

        // Only the owner is compared, so two requests for the same owner with different files are
        // equal; hashCode likewise uses ownerId alone.
        return ownerId.equals(imageRequest.ownerId);

    }

    @Override
    public int hashCode() {
        int result = (ownerId != null ? ownerId.hashCode() + 31 : 1);
        return result;
    }

    public interface ImageLoadListener {
        void onIconLoaded(int tag, BitmapDrawable drawable);
    }
}
