package com.zalmefen.utils

import android.graphics.drawable.Drawable

object DrawableUtils {

    /** Fails with a readable message when a drawable resource could not be loaded. */
    fun validate(drawable: Drawable?) {
        checkNotNull(drawable) { "The drawable could not be loaded" }
    }
}
