/*
 * Shows a failure screen for an Error.Common passed in the fragment's arguments. It logs a screen
 * view tagged with the exception message, fills in the icon, title, linked subtitle and button,
 * and hands link taps and the go-back tap to the view model. The error travels only through the
 * arguments bundle: newInstance writes it and the error getter reads it back. The view model
 * factory also receives that same bundle.
 */
package com.ixrevan.sns.presentation.screen.error.common

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.common.toFormattedText
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.StepStateViews
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.analytics.trackScreen
import com.ixrevan.sns.core.presentation.BaseFragment
import res.R
import errors.DataLockLogger

internal class SNSCommonErrorFragment : BaseFragment<SNSCommonErrorViewModel>() {

    /**
     * Created lazily on first access. The factory gets the fragment's arguments, which is the same
     * bundle that holds the error.
     */
    private val _viewModel: SNSCommonErrorViewModel by viewModels { SNSCommonErrorViewModelFactory(this, serviceLocator, arguments) }

    override fun getViewModel(): SNSCommonErrorViewModel = _viewModel

    override fun getLayoutId(): Int = R.layout.fragment_common_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no error was passed, or its exception has no message, the event carries "unknown"
        // instead.
        analytics.trackScreen(screen, mapOf("error" to (error?.exception?.message ?: "unknown")))

        // The icon is first bound to the rejected step state and then given the failure icon,
        // which the SDK's icon handler resolves by name.
        iconView?.let { StepStateViews.bind(it, SNSStepState.REJECTED) }
        iconView?.setImageDrawable(SNSMobileSDK.iconHandler.resolveIcon(requireContext(), SNSIconHandler.SNSResultIcons.FAILURE.iconName))

        titleView?.text = getStringResource(R.string.common_error_title).toFormattedText(requireContext())
        linkView?.text = getStringResource(R.string.common_error_subtitle).toFormattedText(requireContext())
        linkView?.setLinkClickListener { viewModel.onLinkClicked(it) }
        actionButton?.text = getStringResource(R.string.common_error_button)
        actionButton?.setOnClickListener { onGoBackClicked() }
    }

    private fun onGoBackClicked() {
        analytics.trackClick(screen, Control.GoBackButton)
        viewModel.goBack()
    }

    /**
     * Each of these getters runs findViewById on every access and yields null while the fragment
     * has no view, so every use goes through a safe call.
     */
    private val titleView: TextView?
        get() = view?.findViewById(R.id.error_title)

    private val linkView: TextView?
        get() = view?.findViewById(R.id.error_subtitle)

    private val actionButton: Button?
        get() = view?.findViewById(R.id.error_button)

    private val iconView: SNSImageView?
        get() = view?.findViewById(R.id.error_icon)

    override fun createErrorParams(): DataLockLogger {
        return DataLockLogger.Params(
            error?.exception
        )
    }

    /**
     * A missing argument, or one of another Error type, gives null rather than throwing.
     */
    private val error: Error.Common?
        get() = arguments?.getSerializable(ARG_ERROR) as? Error.Common

    companion object {

        private const val ARG_ERROR = "arg_error"

        fun newInstance(error: Error.Common): Fragment {
            return SNSCommonErrorFragment().also { f ->
                f.arguments = Bundle().also {
                    it.putSerializable(ARG_ERROR, error)
                }
            }
        }
    }

}
