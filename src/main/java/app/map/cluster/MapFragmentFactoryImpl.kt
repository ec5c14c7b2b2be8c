package app.map.cluster

internal class MapFragmentFactoryImpl() : MapFragmentFactory {

    /**
     * Returns a new ClusterMapFragment on each call.
     */
    override fun <T : ClusterItem> createFragment(): BaseMapFragment<T> = ClusterMapFragment<T>()
}
