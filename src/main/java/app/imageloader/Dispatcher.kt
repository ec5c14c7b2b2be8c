/*
 * Defines a one-shot dispatch action and a Factory whose shared default builds ResultDispatcher
 * instances from a target and a result.
 */
package app.imageloader

import coil3.request.ImageResult

/** Routes an [ImageResult] to its [Target]. */
fun interface Dispatcher {

    fun dispatch()

    fun interface Factory {
        fun create(target: Target, result: ImageResult): Dispatcher

        companion object {
            @JvmField
            val factory: Factory = ResultDispatcher.DefaultFactory()
        }
    }
}
