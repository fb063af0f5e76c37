/*
 * Pairs a memory cache with a synchronized set of soft references that receives the bitmaps
 * dropped from that cache.
 */
package branotia;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BitmapPool {
  public Set<SoftReference<Bitmap>> softRefs;
  /**
   * Capacity is a quarter of the heap limit, in the kilobyte units that sizeOf returns. Example: a
   * 268435456-byte limit gives 268435456 * 0.25 / 1024 = 65536.
   */
  public BitmapCache cache = new BitmapCache(this, Math.round(0.25F * Runtime.getRuntime().maxMemory() / 1024.0F));

  {
    softRefs = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
  }

  public static class RetainFragment extends Fragment {
    public Object retained;

    @Override
    public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Keeps this fragment instance across configuration changes, so retained outlives activity
      // recreation.
      setRetainInstance(true);
    }
  }
}
