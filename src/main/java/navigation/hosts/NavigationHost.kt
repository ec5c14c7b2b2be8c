package navigation.hosts

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.results.NavigationResult

/**
 * A screen that takes the results of the retain fragments it starts.
 */
interface NavigationHost {
    fun onNavigationResult(fromFragment: Fragment, result: NavigationResult)
}
