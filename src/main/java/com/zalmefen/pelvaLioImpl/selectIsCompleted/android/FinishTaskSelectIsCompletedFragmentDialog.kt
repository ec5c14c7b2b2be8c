/*
 * Shows a bottom sheet asking whether the task was completed and passes the two button taps to the
 * controller. In onCreate the presenter is taken from a store held by a fragment-scoped ViewModel
 * built from the request, and the store injects this dialog. When shown, the sheet is forced fully
 * expanded with zero peek height, and the callback added then dismisses it when it leaves that
 * state. Finish actions from the presenter are reported to the parent DialogHost as a result
 * before the dialog closes.
 */
package com.zalmefen.pelvaLioImpl.selectIsCompleted.android

import actions.ViewAction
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
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedResult
import com.zalmefen.pelvaLioImpl.databinding.FragmentDialogFinishTaskSelectIsCompletedBinding
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.lazyNone
import app.ui.field.ChevronDrawable
import cyvotec.FinishDialogAction
import cyvotec.FinishDialogPresenter
import cyvotec.FinishDialogView
import cyvotec.CyvoTecController
import navigation.hosts.DialogHost
import res.LayoutRes
import res.StyleRes

class FinishTaskSelectIsCompletedFragmentDialog : BaseBottomSheetDialog(), FinishDialogView {

    override fun getTheme(): Int {
        return StyleRes.bottomSheetDialogTheme
    }

    /**
     * Created on first access and needs an attached context, which holds in onViewCreated where it
     * is first read.
     */
    private val closeDrawable: ChevronDrawable by lazyNone { ChevronDrawable(requireContext()) }

    lateinit var presenter: FinishDialogPresenter

    override val lifecycleDelegate: FinishDialogPresenter
        get() = presenter

    /**
     * The button listeners call it, so it must be assigned before either button is clicked.
     */
    override lateinit var controller: CyvoTecController

    /**
     * Assigned only in the dialog's show listener, which must have run before the close button's
     * listener reads it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var request: FinishTaskSelectIsCompletedRequest by argumentDelegate()

    private val binding: FragmentDialogFinishTaskSelectIsCompletedBinding by viewBindingDelegate(
        viewBindingFactory = FragmentDialogFinishTaskSelectIsCompletedBinding::bind
    )

    override fun showDescription(description: String) {
        binding.descriptionTextView.text = description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // The cast throws if the sheet container is not found; the lookup relies on the
                // material bottom sheet dialog's own layout id.
                val bottomSheet = findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet) as FrameLayout
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.layoutParams = bottomSheet.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With zero peek height a collapsed sheet shows nothing, and the callback below
                // turns collapsing into a dismissal.
                bottomSheetBehavior.peekHeight = 0
                bottomSheetBehavior.addBottomSheetCallback(DismissOnHiddenCallback(this@FinishTaskSelectIsCompletedFragmentDialog))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.fragmentDialogFinishTaskSelectIsCompleted, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeImageView.setImageDrawable(closeDrawable)

            closeImageView.setOnClickListener {
                // Taps while the sheet is dragging or settling are ignored; only a fully expanded
                // sheet closes.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    dismiss()
                }
            }

            completedButton.setOnClickListener {
                controller.onCompletedClicked()
            }

            uncompletedButton.setOnClickListener {
                controller.onUncompletedClicked()
            }
        }

        // Only the bottom system-bar inset is applied as padding, replacing any padding set in the
        // layout; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // The request parameter here is the view action and shadows the screen's request field;
        // actions of other types are dropped.
        if (request !is FinishDialogAction) return
        when (request) {
            is FinishDialogAction.FinishDialog -> {
                (parentFragment as DialogHost).onDialogResult(
                    this,
                    FinishTaskSelectIsCompletedResult.Empty
                )
                // The result is delivered to the parent before dismissal; the cast above throws if
                // the parent fragment is absent or not a DialogHost.
                dismiss()
            }
            is FinishDialogAction.FinishDialogShowRateApp -> {
                (parentFragment as DialogHost).onDialogResult(
                    this,
                    FinishTaskSelectIsCompletedResult.ShowRateApp
                )
                dismiss()
            }
        }.exhaustive
    }

    private fun initPresenter() {
        // ViewModelProvider returns the existing ViewModel for this fragment when one exists, so
        // the factory and request are used only on first creation and a recreated dialog reuses
        // the same store.
        presenter = ViewModelProvider(
            this,
            FinishTaskSelectIsCompletedViewModel.factory(request)
        )[FinishTaskSelectIsCompletedViewModel::class.java]
            .store
            .also { it.inject(this) }
            .presenterFactory
            .create(this)
    }

    // Closes the dialog once the sheet is collapsed, hidden or half expanded.
    private class DismissOnHiddenCallback(
        private val dialog: FinishTaskSelectIsCompletedFragmentDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_HIDDEN ||
                newState == BottomSheetBehavior.STATE_HALF_EXPANDED
            ) {
                dialog.dismiss()
            }
        }

        /**
         * Sliding needs no handling, since only settled states lead to dismissal.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    }

    companion object {
        fun newInstance(request: FinishTaskSelectIsCompletedRequest): FinishTaskSelectIsCompletedFragmentDialog =
            FinishTaskSelectIsCompletedFragmentDialog().apply {
                // Set before the fragment is added, because initPresenter reads it in onCreate.
                this.request = request
            }
    }
}
