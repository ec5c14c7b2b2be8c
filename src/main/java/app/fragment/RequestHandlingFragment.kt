/*
 * Base fragment that, while started, watches its controller's stream of requests and routes each
 * one to a subclass hook, an activity navigator or a child-fragment dialog navigator, reporting
 * any request that none of them takes as an error. Dialog and activity results go back to the same
 * controller through those navigators. Observation starts in onStart and ends in onStop, which
 * also cancels coroutines launched in this scope. Subclasses supply the controller and the screen
 * lifecycle handler.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import navigation.hosts.DialogHost
import app.di2.AppComponent
import intents.IntentFactory2 as RootIntentFactory
import navigation.IntentFactory
import app.navigation3.ActivityNavigator
import app.navigation3.BaseNavigator
import app.navigation3.FragmentNavigator
import com.zalmefen.experimental.presentation.ControllerContract
import com.zalmefen.experimental.presentation.RequestBox
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.utils.logInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import presentation.observer.ScreenLifecycle

internal abstract class RequestHandlingFragment : Fragment(), CoroutineScope, DialogHost {
    
    /**
     * Parent of every coroutine launched through coroutineContext; stopObserving cancels its children.
     */
    private val fragmentJob: Job = Job()


    /**
     * Built on first use from the app component and then reused for the fragment's lifetime.
     */
    private val dialogRouterLazy: FragmentNavigator by lazy { createDialogRouter() }
    /**
     * Pairs the root intent factory with no private factory.
     */
    private val requestHandlerLazy: IntentFactoryPair by lazy { createRequestHandler() }
    protected abstract val viewModel: ControllerContract
    protected abstract val lifecycleHandler: ScreenLifecycle
    private var createdFresh = false
    /**
     * The main dispatcher plus fragmentJob means launched coroutines run on the UI thread and are
     * children of fragmentJob, so stopObserving can cancel them all at once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + fragmentJob

    /**
     * Kept in a field so that removeObserver in stopObserving gets the same instance that observe
     * registered.
     */
    private val requestObserver = Observer<RequestBox> { requestBox ->
        processRequest(requestBox)
    }

    private fun createRequestHandler(): IntentFactoryPair {
        return IntentFactoryPair(AppComponent.get().rootIntentFactory, null)
    }

    private fun createDialogRouter(): FragmentNavigator = AppComponent.get().taskLocalStore

    /**
     * Navigator that only supplies the two factories; the private factory may be null.
     */
    class IntentFactoryPair(private val rootFactory: RootIntentFactory, private val privateFactory: IntentFactory?) : BaseNavigator() {
        override fun getPrivateIntentFactory(): IntentFactory? {
            return privateFactory
        }

        override fun getRootIntentFactory(): RootIntentFactory {
            return rootFactory
        }
    }

    // Tries the subclass hook, then activity navigation, then child-fragment navigation; unhandled requests are reported.
    private fun processRequest(requestBox: RequestBox) {
        // Because || short-circuits, a request is launched by at most one route, and a later route
        // is tried only when every earlier one returns false.
        val handled = canHandleRequest(requestBox) ||
            getRequestHandler().launchFromFragment(this, requestBox.requestCode, requestBox.request, requestBox.payload) ||
            dialogRouter.launchForChildFragment(childFragmentManager, requestBox.requestCode, requestBox.request, requestBox.payload)

        if (!handled) {
            val cl = requestBox.request::class.java
            AppComponent.get().deliveryRepository.onError(
                UnsupportedOperationException("Request was not handled. Request:${cl.simpleName} , code=${requestBox.requestCode}")
            )
        }
    }

    /**
     * Returning false by default sends every request on to the navigators unless a subclass claims
     * it.
     */
    protected open fun canHandleRequest(requestBox: RequestBox): Boolean {
        return false
    }

    private val dialogRouter: FragmentNavigator
        get() = dialogRouterLazy

    /**
     * A subclass override also changes which navigator handles onActivityResult.
     */
    protected open fun getRequestHandler(): ActivityNavigator {
        return requestHandlerLazy
    }

    override fun onDialogResult(fragment: Fragment, result: DialogResult) {
        dialogRouter.deliverResult(viewModel, fragment, result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getRequestHandler().handleActivityResult(viewModel, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            createdFresh = true
        }
    }

    override fun onStart() {
        super.onStart()
        logInfo("Fragment started: ${this::class.simpleName}")
        startObserving()
    }

    private fun startObserving() {
        lifecycleHandler.onStart()
        viewModel.requests.observe(this, requestObserver)
        createdFresh = false
    }

    override fun onStop() {
        logInfo("Fragment stopped: ${this::class.simpleName}")
        stopObserving()
        // The observer and coroutines are stopped before the base class stops.
        super.onStop()
    }

    private fun stopObserving() {
        lifecycleHandler.onStop()
        viewModel.requests.removeObserver(requestObserver)
        // Only the children are cancelled, so fragmentJob stays active and can parent new
        // coroutines after the next onStart.
        fragmentJob.cancelChildren()
    }
}
