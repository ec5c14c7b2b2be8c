/*
 * Base fragment that links a presentation view model's request stream to navigation while the
 * fragment is started. On each start it attaches the lifecycle handler and observes requestBoxes;
 * on each stop it detaches both and cancels coroutines launched in its scope. Each request box
 * goes first to interceptRequest, then to the activity router, then to the dialog router, and one
 * that none of them handles throws. Dialog and activity results are handed back to the view model
 * through the matching router.
 */
package com.zalmefen.experimental.android

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import appdi.DispatcherProvider
import com.zalmefen.experimental.presentation.PresentationViewModel
import com.zalmefen.experimental.presentation.RequestBox
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.utils.log
import intents.PrivateFeatureIntentFactory
import intents.RootIntentFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import dialogs.DialogResultListener
import routing.ActivityRouter
import routing.BaseRouterConfig
import routing.DialogRouter
import lifecycle.LifecycleHandler

abstract class BaseMvp2Fragment : Fragment(), CoroutineScope, DialogResultListener {
    private var firstStart = false
    private val job = Job()

    protected abstract val lifecycleHandler: LifecycleHandler
    protected abstract val viewModel: PresentationViewModel

    private val dialogRouter: DialogRouter by lazy {
        DispatcherProvider.getInstance().dialogRouter
    }

    /**
     * Open so subclasses can supply their own router; the default one has no private feature
     * intent factory.
     */
    protected open val activityRouter: ActivityRouter by lazy {
        RouterConfig(
            rootFactory = DispatcherProvider.getInstance().rootIntentFactory,
            privateFactory = null
        )
    }

    /**
     * Returning true marks the request as handled and keeps it from reaching either router.
     */
    protected open fun interceptRequest(requestBox: RequestBox): Boolean {
        return false
    }

    private val requestBoxObserver = Observer<RequestBox> {
        handleRequest(it)
    }

    private fun handleRequest(requestBox: RequestBox) {
        if (interceptRequest(requestBox)) return
        // Each router reports with a Boolean whether it took the request, and the first true ends
        // the chain, so a request both routers could serve goes to the activity router.
        if (activityRouter.route(this, requestBox.code, requestBox.request, requestBox.target)) return
        if (dialogRouter.route(childFragmentManager, requestBox.code, requestBox.request, requestBox.target)) return
        throw UnsupportedOperationException("Request was not handled. Request:${requestBox.request.javaClass.simpleName} , code=${requestBox.code}")
    }

    private fun attachObservers() {
        lifecycleHandler.attach()
        // Observing with the fragment as owner ties delivery to its lifecycle; the observer is
        // also removed explicitly in detachObservers.
        viewModel.requestBoxes.observe(this, requestBoxObserver)
        firstStart = false
    }

    private fun detachObservers() {
        lifecycleHandler.detach()
        viewModel.requestBoxes.removeObserver(requestBoxObserver)
        // Only the children are cancelled, so the job can be used again after the next start.
        this.job.cancelChildren()
    }

    override fun onDialogResult(fragment: Fragment, result: DialogResult) {
        dialogRouter.onDialogResult(viewModel, fragment, result)
    }

    /**
     * Coroutines launched here run on the main thread as children of job, so detachObservers
     * cancels them at each stop.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityRouter.onActivityResult(viewModel, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            firstStart = true
        }
    }

    override fun onStart() {
        super.onStart()
        this.log("Fragment started: ${this::class.simpleName}")
        attachObservers()
    }

    override fun onStop() {
        this.log("Fragment stopped: ${this::class.simpleName}")
        detachObservers()
        super.onStop()
    }

    class RouterConfig(
        private val rootFactory: RootIntentFactory,
        private val privateFactory: PrivateFeatureIntentFactory?
    ) : BaseRouterConfig() {
        override fun getRootIntentFactory(): RootIntentFactory = rootFactory
        override fun getPrivateFeatureIntentFactory(): PrivateFeatureIntentFactory? = privateFactory
    }
}
