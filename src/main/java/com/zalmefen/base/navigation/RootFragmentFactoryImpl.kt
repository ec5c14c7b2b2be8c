/*
 * Creates a fragment for a request by trying each bound factory in order and returning the first
 * non-null result, or null if none match. setFactories replaces the whole list, so factories must
 * be bound before createFragment can find anything.
 */
package com.zalmefen.base.navigation

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest
import navigation.FragmentFactory
import routing.FragmentRouter

class RootFragmentFactoryImpl : FragmentRouter, FragmentFactoryBinder {

    private val factories = mutableListOf<FragmentFactory>()

    override fun setFactories(factories: List<FragmentFactory>) {
        this.factories.clear()
        this.factories.addAll(factories)
    }

    override fun createFragment(request: FragmentRequest): Fragment? {
        for (factory in factories) {
            val fragment = factory.createFragment(request)
            if (fragment != null) {
                return fragment
            }
        }
        return null
    }
}
