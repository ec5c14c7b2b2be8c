/*
 * Launches a navigation request into a given FragmentManager. It delegates to the deprecated
 * launchWithRequestTag with a null request tag and returns that call's Boolean result.
 */
package app.navigation3

import androidx.fragment.app.FragmentManager
import com.zalmefen.navigation.requests.NavigationRequest
import java.io.Serializable

fun FragmentNavigator.launchInFragment(
    source: FragmentManager,
    requestCode: Int?,
    request: NavigationRequest,
    payload: Serializable?
) : Boolean {
    return launchWithRequestTag(
        childFragmentManager = source,
        requestCode = requestCode,
        requestTag = null,
        request = request,
        payload = payload
    )
}
