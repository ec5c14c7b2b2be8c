// Stand-in for Glide's drawable transition options (com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions).
package com.bumptech.glide.load.resource.drawable

/** How a loaded image appears in its view: faded in over durationMillis (0: at once). */
class DrawableTransitionOptions private constructor(val durationMillis: Int) {
    companion object {
        private const val DEFAULT_DURATION = 300

        @JvmStatic
        fun withCrossFade(): DrawableTransitionOptions = DrawableTransitionOptions(DEFAULT_DURATION)

        @JvmStatic
        fun withCrossFade(durationMillis: Int): DrawableTransitionOptions = DrawableTransitionOptions(durationMillis)
    }
}
