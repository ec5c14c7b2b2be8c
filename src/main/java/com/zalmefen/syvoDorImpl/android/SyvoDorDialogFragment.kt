/*
 * Shows a full-height bottom sheet for one SyvoDorRequest and closes it once the reminder is done.
 * On creation it gets SyvoDorViewModel, injects the controller from its component and builds the
 * presenter. The main button hands control to the controller, which later sends
 * SyvoDorEvent.FinishDialog back through handleNavigationRequest. That handler reports
 * SyvoDorResult to the parent DialogHost before dismissing. Closing through the toolbar, or
 * dragging the sheet out of the expanded state, dismisses without reporting any result.
 */
package com.zalmefen.syvoDorImpl.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBottomSheetDialog
import app.registration7.RegistrationLayouts
import app.registration7.RegistrationThemes
import app.resources5.ViewIds
import actions.ViewAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.syvoDor.SyvoDorRequest
import com.zalmefen.syvoDor.SyvoDorResult
import com.zalmefen.syvoDorImpl.databinding.SyvoDorDialogFragmentBinding
import com.zalmefen.syvoDorImpl.presentation.SyvoDorController
import com.zalmefen.syvoDorImpl.presentation.SyvoDorEvent
import com.zalmefen.syvoDorImpl.presentation.SyvoDorPresenter
import com.zalmefen.syvoDorImpl.presentation.SyvoDorView
import com.zalmefen.utils.exhaustive
import navigation.hosts.DialogHost
import javax.inject.Inject

/**
 * Bottom sheet for the reminder request. When the reminder succeeds, it reports
 * SyvoDorResult to the parent DialogHost and then closes.
 */
class SyvoDorDialogFragment : BaseBottomSheetDialog(), SyvoDorView {
    @Inject override lateinit var controller: SyvoDorController
    override lateinit var lifecycleDelegate: SyvoDorPresenter

    /**
     * Set by newInstance before the fragment is shown, and read in initPresenter to build the
     * ViewModel factory.
     */
    private var request: SyvoDorRequest by argumentDelegate()
    private val binding: SyvoDorDialogFragmentBinding by viewBindingDelegate(SyvoDorDialogFragmentBinding::bind)

    private fun initPresenter() {
        // ViewModelProvider hands back the same ViewModel after a configuration change, so the
        // factory runs only the first time and the component is reused. Injection still repeats on
        // every onCreate, because the fragment object is new.
        val viewModel: SyvoDorViewModel = ViewModelProvider(
            this,
            SyvoDorViewModel.createFactory(request)
        )
            .get(SyvoDorViewModel::class.java)

        viewModel.component.inject(this)
        lifecycleDelegate = viewModel.component.presenter.createPresenter(this)
    }

    /**
     * Calling .exhaustive makes the when an expression, so every SyvoDorEvent subtype needs a
     * branch.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        // Actions other than SyvoDorEvent are ignored.
        when (request as? SyvoDorEvent ?: return) {
            // The result goes out before dismiss, so the host gets it while this fragment is still
            // attached. parentFragment must be present and must implement DialogHost, or the cast
            // throws.
            SyvoDorEvent.FinishDialog -> {
                (parentFragment as DialogHost).onDialogResult(
                    this,
                    SyvoDorResult
                )
                dismiss()
            }
        }.exhaustive
    }

    /**
     * onCreateDialog also reads this through the theme property.
     */
    override fun getTheme() = RegistrationThemes.Theme_Registration

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit controller and lifecycleDelegate are already
        // set when the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building the dialog here lets the show listener be attached. The sheet's container is
        // looked up only once the dialog is shown.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { setupBottomSheet(dialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(RegistrationLayouts.fragment_dialog_bottom_sheet_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener { onNavigationClick() }
            mainButton.setOnClickListener { onMainButtonClick() }
            // Pads the bottom by the system-bar inset, so a 48px navigation bar gives 48px bottom
            // padding. The insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                root.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                return@setOnApplyWindowInsetsListener insets
            }
        }
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog) {
        // The layout used by this theme must contain the ViewIds.bottomSheetContainer view, or the
        // !! throws when the dialog shows.
        val containerSheet = dialog.findViewById<FrameLayout>(ViewIds.bottomSheetContainer)!!

        // If the container has no layout params, they stay null and the height is left unchanged.
        containerSheet.layoutParams = containerSheet.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // With peekHeight 0 the sheet opens expanded and has no partial resting height. Settling
        // lower means collapsed, half-expanded or hidden, and DismissOnHideCallback dismisses in
        // each of those states.
        BottomSheetBehavior.from(containerSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = 0
            addBottomSheetCallback(DismissOnHideCallback(this@SyvoDorDialogFragment))
        }
    }

    private fun onNavigationClick() {
        // Closes without calling onDialogResult, so the host never receives SyvoDorResult.
        dismiss()
    }

    private fun onMainButtonClick() {
        // The controller makes the network call. On success it sends FinishDialog, which arrives
        // in handleNavigationRequest.
        controller.onMainButtonClick()
    }

    // Dismisses the dialog as soon as the sheet leaves the expanded state.
    private class DismissOnHideCallback(
        private val fragment: SyvoDorDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Slide progress is not used; only settled states matter.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // STATE_EXPANDED, STATE_DRAGGING and STATE_SETTLING match no branch, so dragging alone
            // doesn't dismiss. The SuppressLint silences the warning about those uncovered values.
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    fragment.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Fragments need a no-arg constructor so the framework can recreate them, so the request
         * is assigned through the argumentDelegate property instead.
         */
        fun newInstance(request: SyvoDorRequest): SyvoDorDialogFragment {
            return SyvoDorDialogFragment().apply { this.request = request }
        }
    }

}
