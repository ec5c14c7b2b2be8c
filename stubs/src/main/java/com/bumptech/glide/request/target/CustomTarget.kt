// Stand-in for Glide's CustomTarget (com.bumptech.glide.request.target.CustomTarget): a target that is no view.
package com.bumptech.glide.request.target

import android.graphics.drawable.Drawable

/** A target the caller implements; start and failure are optional to handle. */
abstract class CustomTarget<T> : Target<T> {
    override fun onLoadStarted(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
