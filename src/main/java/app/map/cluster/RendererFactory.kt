/*
 * Supplies a MarkerInfoRenderer on request.
 */
package app.map.cluster

interface RendererFactory {

    fun getRenderer(): MarkerInfoRenderer
}
