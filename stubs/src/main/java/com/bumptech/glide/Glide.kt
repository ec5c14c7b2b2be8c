// Stand-in for Glide's entry point (com.bumptech.glide.Glide; Glide is not served): loads local files, resources and http(s) images (the server stand-in's) into views and targets.
package com.bumptech.glide

import android.content.Context
import android.view.View

object Glide {
    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context)

    @JvmStatic
    fun with(view: View): RequestManager = RequestManager(view.context)
}
