// Stand-in for DivKit's extension handler (com.yandex.div.core.extension.DivExtensionHandler); the callers only pass it on.
package com.yandex.div.core.extension

/** Adds behaviour to div views that declare its extension. */
interface DivExtensionHandler
