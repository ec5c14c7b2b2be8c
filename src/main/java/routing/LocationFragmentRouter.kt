package routing

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest

/**
 * The root factory of retained (headless) fragments, such as the one that asks for the location.
 */
interface LocationFragmentRouter {
    fun createFragment(request: FragmentRequest): Fragment?
}
