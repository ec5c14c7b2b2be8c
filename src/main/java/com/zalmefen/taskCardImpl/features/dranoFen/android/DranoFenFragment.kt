/*
 * Shows a bottom sheet in which the user types multiline text, passes that text to a controller,
 * and reports the outcome to the parent fragment. In onCreate, a view model built from the request
 * argument supplies a component. That component injects the controller and creates the presenter
 * before super.onCreate runs. The sheet opens fully expanded and dismisses itself once it leaves
 * that state. Presenter view actions arrive in handleNavigationRequest: input errors mark the
 * field, while close and error actions send a DranoFenResult to the DialogHost parent and then
 * dismiss.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.FragmentDranoFenBinding
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenResult
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenController
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenPresenter
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenView
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.ViewAction

import androidx.lifecycle.ViewModelProvider

import actions.ViewAction as BaseViewAction
import app.base.BaseBottomSheetDialog
import navigation.hosts.DialogHost
import app.ui.field.attachMultilineWatcher
import app.features2.LayoutIds
import app.features2.StringResources
import resources.StyleResources
import app.resources5.ViewIds

class DranoFenFragment : BaseBottomSheetDialog(),
    DranoFenView {

    private val binding: FragmentDranoFenBinding by viewBindingDelegate(FragmentDranoFenBinding::bind)
    private var parentListener: DialogHost? = null
    /**
     * Set by createInstance on the new instance and read in injectDependencies to build the view
     * model factory.
     */
    private var request: DranoFenRequest by argumentDelegate()
    /**
     * Filled by the component's inject call in injectDependencies.
     */
    override lateinit var controller: DranoFenController
    /**
     * Created by the presenter factory with this fragment as its view, right after the controller
     * is injected.
     */
    override lateinit var lifecycleDelegate: DranoFenPresenter

    /**
     * Also passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int = StyleResources.SheetDialog

    private fun injectDependencies() {
        // The view model is taken from a ViewModelProvider, so it is cleared with the screen
        val viewModel: DranoFenViewModel =
            ViewModelProvider(this, DranoFenViewModel.createFactory(request = request))
                .get(DranoFenViewModel::class.java)

        // Fills controller before the presenter is made. The view model and its component are
        // kept across recreation.
        viewModel.component.inject(fragment = this)
        lifecycleDelegate = viewModel.component.getPresenterFactory().create(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not a DialogHost makes this cast throw, and with no parent fragment it
        // stays null, so results are dropped.
        parentListener = parentFragment as DialogHost?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and lifecycleDelegate are set before the base
        // class's onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container is looked up only once the dialog is shown, and the !! throws if
            // that id is absent from the dialog.
            setOnShowListener { dialogInterface ->
                BottomSheetBehavior.from(
                    findViewById<FrameLayout>(ViewIds.bottomSheetContainer)!!
                ).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With a peek height of 0, a collapsed sheet shows nothing.
                    peekHeight = 0
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        // Leaving the expanded state closes the whole screen
                        @SuppressLint("SwitchIntDef")
                        override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
                            // Dragging, settling and expanded go to the empty branch, so a drag
                            // that springs back to expanded keeps the screen open.
                            BottomSheetBehavior.STATE_COLLAPSED,
                            BottomSheetBehavior.STATE_HIDDEN,
                            BottomSheetBehavior.STATE_HALF_EXPANDED -> this@DranoFenFragment.dismiss()
                            else -> {
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.explain_reason_pause_offers, container, false)
    }

    override fun onDetach() {
        // Cleared so that later view actions skip the ?. result calls instead of reaching a
        // detached parent.
        parentListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Input is capped at 1000 characters.
            multilineField.setMaxLength(1000)

            // Any edit clears the error state that the input-error actions set.
            multilineField.attachMultilineWatcher {
                multilineField.hasError = false
                multilineField.hasUnderline = false
                multilineField.errorText = null
            }

            descriptionText.setOnClickListener {
                // A null text makes no controller call, and the controller decides which error or
                // close action follows.
                multilineField.getText()?.let { text -> controller.onPauseButtonClicked(text = text) }
            }
        }
    }

    override fun handleNavigationRequest(viewAction: BaseViewAction) {
        when (viewAction) {
            is ViewAction.CloseScreen -> {
                // The result is sent before dismiss, so the parent learns the outcome while this
                // fragment is still attached.
                parentListener?.onDialogResult(
                    fromFragment = this,
                    result = DranoFenResult.OffersPaused
                )
                dismiss()
            }
            is ViewAction.InputErrorEmptyText -> {
                binding.multilineField.hasUnderline = true
                binding.multilineField.hasError = true
                // Empty text gets the error look with no message, unlike the too-short case below,
                // which adds a string.
                binding.multilineField.errorText = null
            }
            is ViewAction.InputErrorTooSmallTextLength -> {
                binding.multilineField.hasUnderline = true
                binding.multilineField.hasError = true
                binding.multilineField.errorText = resources.getString(StringResources.inputErrorTooSmallTextLength)
            }
            is ViewAction.ErrorDialog -> {
                parentListener?.onDialogResult(
                    fromFragment = this,
                    result = DranoFenResult.Error(message = viewAction.message)
                )
                dismiss()
            }
        }
    }

    companion object {
        fun createInstance(request: DranoFenRequest): DranoFenFragment =
            DranoFenFragment().apply {
                this.request = request
            }
    }
}
