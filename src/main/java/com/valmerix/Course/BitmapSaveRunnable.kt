/*
 * Encodes a bitmap as JPEG at quality 80 and writes it to a file when run. Both branches of the
 * type switch do the same thing, so every type value gives the same output.
 */
package com.valmerix.Course

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class BitmapSaveRunnable(val file: File, val bitmap: Bitmap, val type: Int): Runnable {
    override fun run() {
        when(type) {
            0 -> {
                try {
                    val outStream = FileOutputStream(file)
                    // use closes the stream even when compress or flush throws. The catch below
                    // only prints the error, so a caller gets no signal that the write failed.
                    outStream.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                        outStream.flush()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    val outStream = FileOutputStream(file)
                    outStream.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                        outStream.flush()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
