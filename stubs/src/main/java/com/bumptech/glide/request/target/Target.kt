// Stand-in for Glide's load target (com.bumptech.glide.request.target.Target).
package com.bumptech.glide.request.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/** Receives the states of one load, on the main thread. */
interface Target<R> {
    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onResourceReady(resource: R, transition: Transition<in R>?)

    fun onLoadCleared(placeholder: Drawable?)
}
