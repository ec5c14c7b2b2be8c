/*
 * Creates BaseMapFragment instances without the caller naming a concrete implementation.
 */
package com.zalmefen.platform.map

interface FragmentProvider {

    fun createFragment(): BaseMapFragment

}
