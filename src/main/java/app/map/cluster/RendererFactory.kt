package app.map.cluster

/**
 * Supplies the MarkerInfoRenderer used to draw marker content.
 */
internal interface RendererFactory {

    fun getRenderer(): MarkerInfoRenderer
}
