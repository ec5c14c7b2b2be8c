// Stand-in for the fendatia CBR SDK's screens' base (ru.fendatia.cbr.internal.core.presentation.BaseFragment; missing
// from the vendored SDK; in the app's sources, as it is built on the tree's view models): inflates the screen's layout,
// starts its view model and renders each of its states (renderState, by default onStateChanged), opens the links it
// hands over, gives the screen the SDK's services (serviceLocator, also named session and router) from the SDK's host
// activity, and ends the screen: a back press asks handleFinish first; finish(reason) and finishWithResult(data) go to
// the host (the SDK closes with a result; the step is done).
package ru.fendatia.cbr.internal.core.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.fendatia.cbr.internal.core.ServiceLocator
import ru.fendatia.cbr.internal.core.common.FinishReason
import ru.fendatia.cbr.internal.core.presentation.base.BaseViewModel
import ru.fendatia.cbr.internal.presentation.CBRSdkActivity

abstract class BaseFragment<S : BaseViewModel.ViewState, VM : BaseViewModel<S>> : Fragment() {

    abstract val viewModel: VM

    abstract val layoutId: Int

    /** The screen's name for the SDK's log. */
    open val type: String get() = getStepName()

    open fun getStepName(): String = getScreenName()

    open fun getScreenName(): String = javaClass.simpleName

    private val host: CBRSdkActivity get() = requireActivity() as CBRSdkActivity

    val serviceLocator: ServiceLocator get() = host.serviceLocator
    val session: ServiceLocator get() = serviceLocator
    val router: ServiceLocator get() = serviceLocator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handleFinish(FinishReason.BackPressed)) finish(FinishReason.BackPressed)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state -> state?.let { renderState(it, savedInstanceState) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openedLinks.collect { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        viewModel.start()
    }

    open fun renderState(state: S, savedInstanceState: Bundle?) = onStateChanged(state, savedInstanceState)

    open fun onStateChanged(state: S, savedInstanceState: Bundle?) {}

    protected fun showLoading(isLoading: Boolean) = host.showLoading(isLoading)

    /** Whether the default handling of [finishReason] (the SDK closes) goes on. */
    open fun handleFinish(finishReason: FinishReason): Boolean = true

    fun finish(reason: FinishReason) = host.finishSdk(reason)

    /** The screen's step is done, with [data]. */
    fun finishWithResult(data: Bundle) = host.onStepCompleted(this, data)
}
