// Stand-in for DivKit's image load callback (com.yandex.div.core.images.DivImageDownloadCallback); the callers only pass it on.
package com.yandex.div.core.images

/** Hears how an image load ended. */
abstract class DivImageDownloadCallback
