// Stand-in for DivKit's image load handle (com.yandex.div.core.images.LoadReference; DivKit is not served).
package com.yandex.div.core.images

/** A started image load; cancel() stops it. */
fun interface LoadReference {
    fun cancel()
}
