/*
 * Gives a new MarkerInfoRendererImpl, with its own generator, on each call.
 */
package app.map.cluster

import android.content.Context

internal class MarkerRendererFactory(private val context: Context) : RendererFactory {

    override fun getRenderer(): MarkerInfoRenderer = MarkerInfoRendererImpl(context)
}
