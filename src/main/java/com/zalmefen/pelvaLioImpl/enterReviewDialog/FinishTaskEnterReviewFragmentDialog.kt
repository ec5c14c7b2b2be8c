/*
 * Shows a full-height bottom sheet where the user edits a review text, prefilled from the request.
 * newInstance stores the request, and onViewCreated wires the close and submit toolbar actions,
 * fills the input and tracks keyboard insets. When the dialog appears, the sheet is stretched,
 * expanded with zero peek height and given a callback that dismisses it once it drops out of the
 * expanded state. Submit sends the typed text to the parent fragment as a
 * FinishTaskEnterReviewResult before dismissing, while close dismisses with no result.
 */
package com.zalmefen.pelvaLioImpl.enterReviewDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLioImpl.databinding.FragmentDialogFinishTaskEnterReviewBinding
import com.zalmefen.utils.KeyboardUtils
import navigation.hosts.DialogHost
import pelvaLio.navigation.PelvaLioIds
import pelvaLio.navigation.PelvaLioLayouts
import pelvaLio.navigation.PelvaLioMenus
import pelvaLio.navigation.PelvaLioStyles
import pelvaLio.navigation.StringRes

internal class FinishTaskEnterReviewFragmentDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * The request is assigned right after construction so that onViewCreated can read
         * request.review when the view is built.
         */
        fun newInstance(request: FinishTaskEnterReviewRequest) = FinishTaskEnterReviewFragmentDialog().apply {
            initRequest(request)
        }

        private fun FinishTaskEnterReviewFragmentDialog.initRequest(request: FinishTaskEnterReviewRequest) {
            this.request = request
        }

        // Expands the sheet to full height and opens the keyboard for the review input
        private fun FinishTaskEnterReviewFragmentDialog.onDialogShown(bottomSheetDialog: BottomSheetDialog) {
            // If the design_bottom_sheet view is absent, the non-null cast throws rather than
            // skipping the setup.
            val sheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            // MATCH_PARENT makes the sheet fill the window instead of wrapping its content.
            sheet.layoutParams = sheet.layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With zero peek height, the sheet has no partial resting height, so any drag down
            // leads to a state the callback treats as closing.
            behavior.peekHeight = 0
            // Expanded, dragging and settling are not in the callback's dismiss set, so the
            // initial expansion does not close the dialog.
            behavior.addBottomSheetCallback(DismissOnStateChangeCallback(this))
            KeyboardUtils.showKeyboard(binding.reviewInput)
        }

        /**
         * Dismisses without calling the host, so the parent gets no result and the earlier review
         * stays as it was.
         */
        private fun FinishTaskEnterReviewFragmentDialog.onCloseClicked(view: View) {
            dismiss()
        }

        /**
         * The dialog must be shown as a child of a fragment implementing DialogHost, or the cast
         * throws. Null input text is sent as an empty string.
         */
        private fun FinishTaskEnterReviewFragmentDialog.onSubmitClicked(view: View) {
            (parentFragment as DialogHost).onDialogResult(this@onSubmitClicked, FinishTaskEnterReviewResult(binding.reviewInput.text?.toString() ?: ""))
            dismiss()
        }

        /**
         * Pads the bottom by the keyboard height, for example 800 px while it is open and 0 once
         * it is hidden, so the input stays above it. The insets are returned unconsumed.
         */
        private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            return insets
        }
    }

    private val binding by viewBindingDelegate(FragmentDialogFinishTaskEnterReviewBinding::bind)
    private var request: FinishTaskEnterReviewRequest by argumentDelegate()

    /**
     * This theme is passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme() = PelvaLioStyles.enterReviewDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        // Sheet sizing and the keyboard run from the show listener, so they repeat each time the
        // dialog is shown.
        setOnShowListener { onDialogShown(this@apply) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(PelvaLioLayouts.fragmentDialogFinishTaskEnterReview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationOnClickListener { onCloseClicked(it) }
            // The menu is inflated before the submitReview lookup below, which finds a view the
            // menu adds to the toolbar.
            inflateMenu(PelvaLioMenus.enterReviewMenu)
            findViewById<View>(PelvaLioIds.submitReview).setOnClickListener { onSubmitClicked(it) }
            title = getString(StringRes.enterReviewTitle)
        }
        // The input starts with the review from the request, so the user edits the existing text
        // rather than starting empty.
        binding.reviewInput.setText(request.review)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyWindowInsets(v, insets) }
    }

    // Closes the dialog once the sheet leaves the expanded state
    @OptIn(ExperimentalStdlibApi::class)
    private class DismissOnStateChangeCallback(private val dialog: FinishTaskEnterReviewFragmentDialog) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * A fresh set is built on each call. For example, a drag that settles at STATE_COLLAPSED
         * dismisses the dialog, while STATE_DRAGGING or STATE_EXPANDED leaves it open.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            buildSet {
                add(BottomSheetBehavior.STATE_HIDDEN)
                add(BottomSheetBehavior.STATE_HALF_EXPANDED)
                add(BottomSheetBehavior.STATE_COLLAPSED)
            }
                .takeIf { newState in it }
                ?.run { dialog.dismiss() }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
}
