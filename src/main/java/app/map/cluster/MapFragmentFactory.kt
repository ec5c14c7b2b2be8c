/*
 * Creates map fragments for a chosen ClusterItem type.
 */
package app.map.cluster

interface MapFragmentFactory {

    fun <T : ClusterItem> createFragment(): BaseMapFragment<T>
}
