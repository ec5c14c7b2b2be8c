/*
 * Shows the instructions screen for one verification step, building its view model from the
 * arguments that newInstance stores. When the view model publishes an intro state, the fragment
 * either puts a custom view from the configured handler into the container or renders the built-in
 * instructions. In both cases the primary button finishes with an empty result bundle. When the
 * caller asked for it, a back press is turned into a successful termination.
 */
package ru.fendatia.cbr.internal.presentation.screen.intro

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import ru.fendatia.cbr.R
import ru.fendatia.cbr.core.data.listener.CBRInstructionsViewHandler
import ru.fendatia.cbr.core.data.model.CBRCompletionResult
import ru.fendatia.cbr.internal.core.common.CbrConfigHolder
import ru.fendatia.cbr.internal.core.common.FinishReason
import ru.fendatia.cbr.internal.core.common.bindView
import ru.fendatia.cbr.internal.core.presentation.BaseFragment
import ru.fendatia.cbr.internal.core.presentation.base.BaseViewModel
import ru.fendatia.cbr.internal.core.presentation.intro.InstructionsPresenter

class IntroFragment : BaseFragment<BaseViewModel.ViewState, IntroViewModel>() {
    /**
     * The factory receives this fragment as the saved-state owner together with the whole
     * arguments bundle, including the document type and scene keys.
     */
    override val viewModel by viewModels<IntroViewModel>(factoryProducer = {
        IntroViewModelFactory(
            this,
            serviceLocator,
            arguments
        )
    })

    private val content by bindView<ViewGroup>(R.id.cbr_container)

    /**
     * Falls back to "TYPE_UNKNOWN" when the fragment has no arguments or no step was stored.
     */
    override fun getStepName() = arguments?.getString("sns_param_step") ?: "TYPE_UNKNOWN"

    override val layoutId = R.layout.cbr_fragment_intro

    override fun onStateChanged(
        state: BaseViewModel.ViewState,
        savedInstanceState: Bundle?
    ) {
        // DefaultState is ignored, so nothing is drawn until the view model has prepared its intro
        // state.
        if (state is IntroViewModel.IntroViewState) {
            val data = state.data
            // An empty instructions map leaves the screen untouched: no custom view, no built-in
            // rendering and no button setup.
            if (data.isNotEmpty()) {
                val customInstructionsViewHandler = CbrConfigHolder.instructionsViewHandler
                // customViewShown is non-null only when a handler is configured and returns a
                // view. The let then replaces the container's children with that view at full
                // width and wrapped height.
                val customViewShown = customInstructionsViewHandler?.onVerificationStep(
                    context = requireContext(),
                    step = state.stepInfo.step,
                    documentType = state.stepInfo.documentType,
                    scene = state.stepInfo.scene,
                    position = CBRInstructionsViewHandler.Position.FULLSCREEN.value,
                    countryCode = countryCode
                )?.let { customView ->
                    content?.removeAllViews()
                    content?.addView(customView, ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                }
                // Fall back to the built-in instructions when no custom view was added
                if (customViewShown == null) {
                    val instructionsPresenter = InstructionsPresenter(serviceLocator.dataRepository)
                    // Rendering needs the root view, so nothing is drawn if the view does not
                    // exist.
                    view?.let {
                        instructionsPresenter.render(
                            it,
                            data,
                            R.id.cbr_container,
                            R.id.cbr_primary_button
                        )
                    }
                }
                // This runs after either branch, so a custom view does not change the button. A
                // missing or non-string "actionTitle" passes null to setText.
                view?.findViewById<Button>(R.id.cbr_primary_button)?.let { button ->
                    button.setText(data["actionTitle"] as? String)
                    button.setOnClickListener { finishWithResult(data = Bundle()) }
                }
            }
        }
    }

    /**
     * Gives an empty string when no country code was passed.
     */
    private val countryCode: String
        get() = arguments?.getString("sns_param_country_code") ?: ""

    private val isCancelOnBack: Boolean
        get() = arguments?.getBoolean("sns_param_cancel_on_back") ?: false

    /**
     * Only when cancel-on-back was requested is a back press reported as a successful termination,
     * skipping the base handling. Every other reason goes to the base class.
     */
    override fun handleFinish(finishReason: FinishReason): Boolean {
        if (
            finishReason is FinishReason.BackPressed &&
            isCancelOnBack
        ) {
            finish(
                reason = FinishReason.CompleteWithResult(
                    completionResult = CBRCompletionResult.SuccessTermination()
                )
            )

            return false
        }

        return super.handleFinish(finishReason)
    }

    // /////////////////////////////////////////////////////////////////////////
    // Instance
    // /////////////////////////////////////////////////////////////////////////

    companion object {
        fun newInstance(
            step: String,
            scene: String,
            documentType: String,
            cancelOnBackPressed: Boolean,
            countryCode: String
        ) = IntroFragment().apply {
            // getStepName, countryCode and isCancelOnBack read three of these keys. Document type
            // and scene reach the view model only through the bundle passed to the factory.
            arguments = Bundle().apply {
                putString("sns_param_step", step)
                putString("sns_param_document_type", documentType)
                putString("sns_param_scene", scene)
                putString("sns_param_country_code", countryCode)
                putBoolean("sns_param_cancel_on_back", cancelOnBackPressed)
            }
        }
    }
}
