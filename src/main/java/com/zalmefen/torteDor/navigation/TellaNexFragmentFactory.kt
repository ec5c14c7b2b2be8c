package com.zalmefen.torteDor.navigation

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.torteDor.android.TellaNexFragment
import navigation.FragmentFactory

/**
 * The navigation menu's task browser: a [TellaNexRequest] (which the menu asks for) opens the feed,
 * [TellaNexFragment]; every other request is left to the other factories.
 */
class TellaNexFragmentFactory : FragmentFactory {

    override fun createFragment(request: FragmentRequest): Fragment? = when (request) {
        is TellaNexRequest -> TellaNexFragment.newInstance(request)
        else -> null
    }
}
