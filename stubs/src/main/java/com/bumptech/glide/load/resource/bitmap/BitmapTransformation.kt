// Stand-in for Glide's bitmap transformation (com.bumptech.glide.load.resource.bitmap.BitmapTransformation).
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

/** Turns a loaded bitmap into the one shown; outWidth/outHeight are the target's size (or the bitmap's). */
abstract class BitmapTransformation {
    abstract fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap

    /** Adds what tells this transformation apart to a cache key. */
    abstract fun updateDiskCacheKey(messageDigest: MessageDigest)
}
