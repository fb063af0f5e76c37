/*
 * Supplies inline images for HTML text by returning an empty drawable at once and letting Picasso
 * fill it asynchronously. Each source gets its own PicassoDrawable, which is also the Picasso
 * target. When the bitmap arrives, it is wrapped in a BitmapDrawable, both drawables are sized to
 * the bitmap's intrinsic size, and draw delegates to the wrapper.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import com.valmerix.DrawableIds
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PicassoImageGetter(private val context: Context) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val drawable = PicassoDrawable()
        Picasso.get().load(source)
            .placeholder(DrawableIds.no_image_icon)
            .error(DrawableIds.no_image_icon)
            .into(drawable)
        return drawable
    }

    inner class PicassoDrawable : BitmapDrawable(), Target {
        var loadedDrawable: Drawable? = null

        override fun onBitmapLoaded(bitmap: Bitmap, loadedFrom: Picasso.LoadedFrom) {
            loadedDrawable =
                BitmapDrawable(context.resources, bitmap).apply {
                    val width = intrinsicWidth
                    val height = intrinsicHeight

                    setBounds(0, 0, width, height)
                    // The outer drawable, which the caller holds, takes the same bounds, so a
                    // bitmap with intrinsic size 100x50 gives both drawables the bounds (0, 0,
                    // 100, 50).
                    this@PicassoDrawable.setBounds(0, 0, width, height)
                }
        }

        override fun draw(canvas: Canvas) {
            // Draws nothing while loadedDrawable is null, which is the case before loading
            // finishes and after a failure.
            loadedDrawable?.draw(canvas)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
            // Not Implemented
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable) {
            // Not Implemented
        }
    }
}
