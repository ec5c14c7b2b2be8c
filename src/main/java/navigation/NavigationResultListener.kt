/*
 * Receives a navigation outcome: request code, NavigationResult and Serializable payload, all
 * nullable.
 */
package navigation

import com.zalmefen.navigation.results.NavigationResult
import java.io.Serializable

interface NavigationResultListener {
    fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    )
}
