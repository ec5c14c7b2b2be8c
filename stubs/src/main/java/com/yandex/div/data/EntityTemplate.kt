// Stand-in for DivKit's template type (com.yandex.div.data.EntityTemplate); the callers only pass it on.
package com.yandex.div.data

/** A parsed template of entity T. */
interface EntityTemplate<T>
