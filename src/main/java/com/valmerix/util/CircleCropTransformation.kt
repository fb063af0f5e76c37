/*
 * Crops a bitmap to its largest centered square, then paints that square through a clamped bitmap
 * shader as an anti-aliased circle onto a new bitmap of the same size. Each intermediate bitmap is
 * recycled once it has been used, so the source may be recycled too.
 */
package com.valmerix.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CircleCropTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // For a 300x200 source, size is 200, x is 50 and y is 0, which takes the middle square.
        val size = Math.min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        var squaredBitmap =
            Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the square covers the whole image, so
        // recycling is skipped then to keep squaredBitmap usable.
        if (squaredBitmap != source) {
            source.recycle()
        }

        // The config is read from the square, which is still live at this point.
        val bitmap = Bitmap.createBitmap(size, size, squaredBitmap.config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(
            squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        )
        paint.shader = shader
        paint.isAntiAlias = true

        // The radius is half the side and the center is (r, r), so the circle touches all four
        // edges.
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    // Picasso caches the transformed image under this key.
    override fun key(): String = "circle_crop"
}
