// Stand-in for DivKit's image loader contract (com.yandex.div.core.images.DivImageLoader).
package com.yandex.div.core.images

/** Loads the images a div layout names. */
interface DivImageLoader {
    fun loadImage(imageUrl: String, callback: DivImageDownloadCallback): LoadReference

    fun loadImageBytes(imageUrl: String, callback: DivImageDownloadCallback): LoadReference
}
