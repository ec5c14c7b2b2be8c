package navigation

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest

/**
 * A feature's fragments: the fragment of a request, or null when the request is not this
 * feature's. Registered with the root fragment factory at start.
 */
interface FragmentFactory {
    fun createFragment(request: FragmentRequest): Fragment?
}
