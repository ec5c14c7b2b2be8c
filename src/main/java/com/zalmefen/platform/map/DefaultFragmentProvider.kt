/*
 * Supplies a GoogleMapFragment each time a map fragment is requested.
 */
package com.zalmefen.platform.map

class DefaultFragmentProvider : FragmentProvider {

    override fun createFragment(): BaseMapFragment = GoogleMapFragment.create()

}
