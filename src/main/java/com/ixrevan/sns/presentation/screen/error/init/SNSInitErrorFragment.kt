/*
 * Shows the screen for an Error.Init read from the fragment's arguments. It logs a screen view
 * tagged with the exception message, or "unknown" when there is none, and wires the error button
 * to the view model's goBack. The same exception, possibly null, is handed to the error logger
 * params.
 */
package com.ixrevan.sns.presentation.screen.error.init

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.presentation.BaseFragment
import res.R
import errors.DataLockLogger
import com.ixrevan.sns.core.analytics.trackScreen

internal class SNSInitErrorFragment : BaseFragment<SNSInitErrorViewModel>() {

    private val _viewModel: SNSInitErrorViewModel by viewModels { SNSInitErrorViewModelFactory(this, serviceLocator, arguments) }

    override fun getViewModel(): SNSInitErrorViewModel = _viewModel

    override fun getLayoutId(): Int = R.layout.fragment_init_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen(screen, mapOf("error" to (error?.exception?.message ?: "unknown")))

        actionView?.setOnClickListener { onActionClicked() }
    }

    /**
     * Unlike the common error screen, no click is tracked before going back.
     */
    private fun onActionClicked() {
        viewModel.goBack()
    }

    private val actionView : View?
        get() = view?.findViewById(R.id.error_button)

    /**
     * Reads the key declared in the companion object and yields null when the argument is absent
     * or is not an Error.Init.
     */
    private val error: Error.Init?
        get() = arguments?.getSerializable(ARG_ERROR) as? Error.Init

    override fun createErrorParams(): DataLockLogger {
        return DataLockLogger.Params(
            error?.exception
        )
    }

    companion object {
        private const val ARG_ERROR = "arg_error"
    }

}
