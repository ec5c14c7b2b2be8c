package routing

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest

/**
 * The root fragment factory: the fragment that the registered feature factories give for a
 * request, or null.
 */
interface FragmentRouter {
    fun createFragment(request: FragmentRequest): Fragment?
}
