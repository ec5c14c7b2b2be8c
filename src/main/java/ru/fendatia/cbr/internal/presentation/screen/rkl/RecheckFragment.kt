/*
 * Shows a recheck screen driven by RecheckViewModel state, which BaseFragment delivers to
 * renderState. A loading state only toggles the loading indicator. A content state fills the
 * title, subtitle, footer, problem text, step row and continue button. Whether a problem
 * description is present decides if the step row is visible and the button enabled.
 */
package ru.fendatia.cbr.internal.presentation.screen.rkl

import android.os.Bundle
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ru.fendatia.cbr.R
import ru.fendatia.cbr.core.data.listener.CBRIconHandler
import ru.fendatia.cbr.core.widget.CBRStepView
import ru.fendatia.cbr.core.widget.CBRTextView
import ru.fendatia.cbr.internal.core.common.CbrConfigHolder
import ru.fendatia.cbr.internal.core.common.bind
import ru.fendatia.cbr.internal.core.common.bindClick
import ru.fendatia.cbr.internal.core.common.findView
import ru.fendatia.cbr.internal.core.presentation.BaseFragment
import ru.fendatia.cbr.internal.presentation.screen.rkl.RecheckViewModel.RecheckState
import ru.fendatia.cbr.internal.presentation.screen.rkl.RecheckViewModel.RecheckViewModelFactory

internal class RecheckFragment : BaseFragment<RecheckState, RecheckViewModel>() {

    override fun getScreenName() = "RKL_RECHECK"
    override val layoutId = R.layout.cbr_rkl_fragment

    /**
     * The factory receives this fragment, the session and the fragment's arguments bundle.
     */
    override val viewModel by viewModels<RecheckViewModel> {
        RecheckViewModelFactory(
            this,
            session,
            arguments,
        )
    }

    /**
     * Each view is nullable and used only through safe calls, so a view missing from the layout is
     * simply skipped.
     */
    private val titleView by findView<CBRTextView?>(R.id.cbr_title)
    private val subtitleView by findView<CBRTextView?>(R.id.cbr_subtitle)
    private val stepView by findView<CBRStepView?>(R.id.cbr_stepview)
    private val problemView by findView<CBRTextView?>(R.id.cbr_problem_description)
    private val footerNoticeView by findView<CBRTextView?>(R.id.cbr_footer_notice)
    private val continueButton by findView<Button?>(R.id.cbr_continue)

    override fun renderState(state: RecheckState, savedInstanceState: Bundle?) {
        // Runs before the when, so the indicator is hidden again for every non-loading state.
        showLoading(state is RecheckState.LoadingState)

        when (state) {
            is RecheckState.ContentState -> {
                titleView?.bind(state.title)
                subtitleView?.bind(state.subtitle)
                footerNoticeView?.bind(state.footerNotice)
                problemView?.bind(state.problemDescription)

                stepView?.apply {
                    setTitle(state.stepTitle)
                    setIconStart(
                        CbrConfigHolder.iconHandler.onResolveIcon(
                            requireContext(),
                            "IdentityType/RKLOther"
                        )
                    )
                    setIconEnd(
                        CbrConfigHolder.iconHandler.onResolveIcon(
                            requireContext(),
                            CBRIconHandler.CBRCommonIcons.SUCCESS_CHECK_CIRCLED.imageName
                        )
                    )
                    // With a null problem description the step row is visible and the button
                    // enabled. With a non-null one the step row is hidden and the button disabled,
                    // leaving only the problem text.
                    isVisible = state.problemDescription == null
                    isSelected = true
                    isActivated = true
                }

                continueButton?.apply {
                    text = state.continueTitle
                    // The click handler is bound again on every content render and asks the view
                    // model to retry.
                    bindClick { viewModel.onRetryPlate() }
                    isEnabled = state.problemDescription == null
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * No arguments bundle is set here, so the factory gets whatever arguments the caller
         * attaches afterwards.
         */
        fun create(): RecheckFragment {
            return RecheckFragment()
        }
    }
}
