/*
 * Contract for handing a router its whole list of intent factories.
 */
package com.zalmefen.base.navigation

import navigation.IntentFactory

interface IntentFactoryBinder {
    fun setFactories(factories: List<IntentFactory>)
}
