// Stand-in for Glide's bitmap transformation (com.bumptech.glide.load.resource.bitmap.BitmapTransformation).
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap

/** Turns a loaded bitmap into the one shown; outWidth/outHeight are the target's size (or the bitmap's). */
abstract class BitmapTransformation {
    abstract fun transform(toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap
}
