// Stand-in for DivKit's element of a div layout (com.yandex.div2.Div); the callers only pass it on.
package com.yandex.div2

/** One element of a div layout. */
abstract class Div
