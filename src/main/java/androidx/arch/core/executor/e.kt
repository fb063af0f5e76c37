/*
 * An abstract base whose subclasses supply image loading through B, listener setting, a cache,
 * clearing, a transition run and carousel layout creation. The integer type passed at construction
 * selects how toString reports the object.
 */
package androidx.arch.core.executor

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.z
import com.microsoft.clarity.i.j
import com.microsoft.clarity.models.display.images.Image
import java.util.concurrent.ConcurrentMap

abstract class e(val type: Int) : com.microsoft.clarity.i.e {
    abstract override fun B(request: j): Image
    /**
     * Forwards to the subclass's B, so it returns whatever Image that implementation produces.
     */
    fun requireImage(request: j): Image {
        return B(request)
    }

    abstract fun setListener(listener: z)
    abstract val cache: ConcurrentMap<*, *>
    abstract fun clear()
    abstract fun runTransition(
        sceneRoot: ViewGroup,
        transition: Transition,
        startValues: z?,
        endValues: z?
    ): Long

    abstract fun createLayout(strategy: com.google.android.material.carousel.a, child: View): com.google.android.material.carousel.b

    override fun toString(): String {
        // Only type 3 prints the cache contents; types 0, 1, 2 and any other value fall back to
        // the default Object string.
        return when (type) {
            0 -> super.toString()
            1 -> super.toString()
            2 -> super.toString()
            3 -> cache.toString()
            else -> super.toString()
        }
    }

}
