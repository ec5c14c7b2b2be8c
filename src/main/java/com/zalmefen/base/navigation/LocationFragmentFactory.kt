/*
 * Builds a fragment for a request by asking each factory in a fixed list in order. When none of
 * them answers, it falls back to a LocationFragment for a LocationRequestingFragmentRequest and to
 * null for anything else.
 */
package com.zalmefen.base.navigation

import androidx.fragment.app.Fragment
import com.zalmefen.designSystem.dialogs.LocationRequestingFragmentRequest
import com.zalmefen.designSystem.dialogsImpl.LocationFragment
import com.zalmefen.navigation.requests.FragmentRequest
import navigation.FragmentFactory
import routing.LocationFragmentRouter

class LocationFragmentFactory : LocationFragmentRouter {
    /**
     * The list is empty, so createFragment always goes straight to createLocationFragment.
     */
    private val factories = listOf<FragmentFactory>(
    )

    override fun createFragment(request: FragmentRequest): Fragment? {
        for (factory in factories) {
            val fragment = factory.createFragment(request)
            if (fragment != null) {
                return fragment
            }
        }
        return  createLocationFragment(request)
    }

    /**
     * Returns null for any other request type, which tells the caller nothing matched.
     */
    private fun createLocationFragment(request: FragmentRequest): Fragment? {
        return when (request) {
            is LocationRequestingFragmentRequest -> LocationFragment.create()
            else -> null
        }
    }
}
