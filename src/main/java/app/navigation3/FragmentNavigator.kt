/*
 * Contract for navigation at fragment level. It launches a request into a child FragmentManager
 * with an optional request code and payload, and delivers a NavigationResult from a fragment to a
 * NavigationResultListener.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigation.results.NavigationResult
import java.io.Serializable
import navigation.NavigationResultListener

interface FragmentNavigator {

    fun launchForChildFragment(
        childFragmentManager: FragmentManager,
        requestCode: Int?,
        request: NavigationRequest,
        payload: Serializable?
    ): Boolean

    /**
     * @param fragment фрагмент из которого вызывается метод
     * @param result результат выполнения запросоа
     */
    fun deliverResult(
        requestResultConsumer: NavigationResultListener,
        fragment: Fragment,
        result: NavigationResult
    )

    /**
     * Takes the same inputs as launchForChildFragment plus a nullable request tag. The
     * launchInFragment extension still routes through this method, passing a null tag.
     */
    @Deprecated("Use launchForChildFragment")
    fun launchWithRequestTag(
        childFragmentManager: FragmentManager,
        requestCode: Int?,
        requestTag: String?,
        request: NavigationRequest,
        payload: Serializable?
    ) : Boolean
}
