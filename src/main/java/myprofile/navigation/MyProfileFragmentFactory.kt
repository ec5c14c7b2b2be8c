/*
 * Builds a MyProfileFragment when given a MyProfileFragmentRequest. It returns null for every
 * other request type, leaving the request unhandled here.
 */
package myprofile.navigation

import androidx.fragment.app.Fragment
import navigation.FragmentFactory
import com.zalmefen.myProfile.MyProfileFragmentRequest
import com.zalmefen.myProfileImpl.android.MyProfileFragment
import com.zalmefen.navigation.requests.FragmentRequest

class MyProfileFragmentFactory : FragmentFactory {
    override fun createFragment(request: FragmentRequest): Fragment? {
        return when (request) {
            is MyProfileFragmentRequest -> MyProfileFragment.newInstance()
            else -> null
        }
    }
}
