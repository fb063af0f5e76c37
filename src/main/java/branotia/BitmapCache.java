/*
 * An LRU cache of BitmapDrawable values whose capacity is counted in kilobytes. Each entry that
 * leaves the cache hands its bitmap to the owning pool's set as a soft reference.
 */
package branotia;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import java.lang.ref.SoftReference;

public final class BitmapCache extends LruCache {
  public final BitmapPool pool;

  @Override
  public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    BitmapDrawable bitmapDrawable = (BitmapDrawable) oldValue;
    // LruCache calls this on eviction and also on explicit remove or replace. The soft reference
    // lets the collector still reclaim the bitmap.
    this.pool.softRefs.add(new SoftReference<>(bitmapDrawable.getBitmap()));
  }

  @Override
  public final int sizeOf(Object key, Object value) {
    int allocationByteCount;
    Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
    if (bitmap == null) {
      allocationByteCount = 0;
    } else {
      allocationByteCount = bitmap.getAllocationByteCount();
    }
    // Integer division to kilobytes: a 3000-byte bitmap counts as 2. Anything under 1024 bytes, or
    // a null bitmap, gives 0 and is raised to 1, so every entry uses some of the capacity.
    int i = allocationByteCount / 1024;
    if (i == 0) {
      return 1;
    }
    return i;
  }

  public BitmapCache(BitmapPool bitmapPool, int i) {
    super(i);
    this.pool = bitmapPool;
  }
}
