package navigation.hosts

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.results.NavigationResult

/**
 * A screen that receives the results of the retained fragments it starts.
 */
interface NavigationHost {
    fun onNavigationResult(fromFragment: Fragment, result: NavigationResult)
}
