/*
 * Public contract for fragment requests. launchFragment places a FragmentRequest into a
 * FragmentManager and reports success as a Boolean. deliverFragmentResult passes a
 * NavigationResult from a fragment to a listener.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.navigation.results.NavigationResult
import java.io.Serializable
import navigation.NavigationResultListener

public interface FragmentRouter {
    /**
     * The request code and payload may both be null, as in the navigator launch methods.
     */
    public fun launchFragment(
        manager: FragmentManager,
        requestCode: Int?,
        request: FragmentRequest,
        payload: Serializable?
    ): Boolean

    /**
     * @param fragment фрагмент из которого вызывается метод
     * @param result результат выполнения запросоа
     */
    public fun deliverFragmentResult(
        requestResultConsumer: NavigationResultListener,
        fragment: Fragment,
        result: NavigationResult
    )
}
