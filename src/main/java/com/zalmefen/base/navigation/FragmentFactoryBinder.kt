/*
 * Contract for handing a router its whole list of fragment factories.
 */
package com.zalmefen.base.navigation

import navigation.FragmentFactory

interface FragmentFactoryBinder {
    fun setFactories(factories: List<FragmentFactory>)
}
