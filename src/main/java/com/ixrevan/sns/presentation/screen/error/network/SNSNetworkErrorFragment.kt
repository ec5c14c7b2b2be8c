/*
 * Shows a network-failure screen with a retry button, driven by an Error.Network that create()
 * stores in the fragment arguments. onViewCreated reads that error back to tag the screen
 * analytics event, fills in the icon, title, description and button text, and wires the button to
 * log a click and call retry() on the view model. createErrorParams reads the same stored error.
 */
package com.ixrevan.sns.presentation.screen.error.network

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.StepStateViews
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.analytics.trackScreen
import errors.DataLockLogger
import resources.CitySaver
import resources.ItemViewType
import resources.R

class SNSNetworkErrorFragment : BaseFragment<SNSNetworkErrorViewModel>() {

    /**
     * Created lazily through the factory, which receives this fragment, serviceLocator and the
     * arguments bundle.
     */
    private val _viewModel: SNSNetworkErrorViewModel by viewModels {
        SNSNetworkErrorViewModelFactory(this, serviceLocator, arguments)
    }

    override fun getLayoutId(): Int = ItemViewType.fragmentNetworkError

    override fun getViewModel(): SNSNetworkErrorViewModel = _viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to "unknown" when no Error.Network was supplied or its exception has no
        // message.
        getAnalytics().trackScreen(getScreen(), mapOf("error" to (getNetworkError()?.exception?.message ?: "unknown")))

        getIconView()?.let {
            // The pending state is bound before the warning image is set.
            StepStateViews.bind(it, SNSStepState.PENDING)
            it.setImageDrawable(SNSMobileSDK.iconHandler.resolveIcon(requireContext(), SNSIconHandler.SNSResultIcons.WARNING.iconName))
        }

        getTitleView()?.setText(getStringResource(CitySaver.dataInStorage))
        getDescriptionView()?.setText(getStringResource(CitySaver.networkErrorSubtitle))

        getRetryButton()?.setText(getStringResource(CitySaver.networkErrorRetry))
        // Each call looks the button up again; both do nothing if the view is gone.
        getRetryButton()?.setOnClickListener { onRetryClick() }
    }

    private fun onRetryClick() {
        getAnalytics().trackClick(getScreen(), Control.RetryButton)
        getViewModel().retry()
    }

    /**
     * These lookups return null before the view exists or after it is destroyed.
     */
    private fun getRetryButton(): Button? = view?.findViewById(R.id.retry_button)

    /**
     * The safe cast yields null when the key is missing or holds another type.
     */
    private fun getNetworkError(): Error.Network? = arguments?.getSerializable("arg_error") as? Error.Network

    private fun getIconView(): SNSImageView? = view?.findViewById(R.id.icon)

    private fun getDescriptionView(): TextView? = view?.findViewById(R.id.description)

    private fun getTitleView(): TextView? = view?.findViewById(R.id.title)

    /**
     * Passes a null exception when no error was supplied.
     */
    override fun createErrorParams(): DataLockLogger = DataLockLogger.Network(getNetworkError()?.exception)

    companion object Factory {

        fun create(error: Error.Network): Fragment {
            return SNSNetworkErrorFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in getNetworkError.
                    putSerializable("arg_error", error)
                }
            }
        }

    }
}
