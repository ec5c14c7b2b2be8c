package com.zalmefen.notificationsImpl

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.notifications.NotificationsRequest
import com.zalmefen.notificationsImpl.android.NotificationsFragment
import navigation.FragmentFactory

/**
 * The notifications list for NotificationsRequest (which the navigation menu asks for); null for
 * any other request.
 */
internal class NotificationsFragmentFactory : FragmentFactory {

    override fun createFragment(request: FragmentRequest): Fragment? {
        return when (request) {
            is NotificationsRequest -> NotificationsFragment.newInstance(request)
            else -> null
        }
    }
}
