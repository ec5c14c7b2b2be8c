/*
 * Shows a bottom sheet dialog with an example layout and a titled toolbar. onCreateDialog
 * registers a show listener, and only once the dialog is shown does setupBottomSheet find the
 * sheet container, force it expanded with zero peek height and attach a state callback. Both the
 * toolbar navigation icon and the callback close the sheet by dismissing this fragment.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentIxtaRoExampleVerificationSimplifiedBinding
import ids.BottomSheetIds
import verificationResources.LayoutResources
import verificationResources.StringResources
import verificationResources.ThemeResources

/**
 * Bottom sheet with an example text. It stays open only while expanded or moving, and every other
 * resting state calls dismiss().
 */
class IxtaRoExampleDialogFragment : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(): IxtaRoExampleDialogFragment {
            return IxtaRoExampleDialogFragment()
        }
    }

    /**
     * The binding is bound to the view returned by onCreateView, so it is usable only from
     * onViewCreated on.
     */
    private val binding: FragmentIxtaRoExampleVerificationSimplifiedBinding by viewBindingDelegate(
        FragmentIxtaRoExampleVerificationSimplifiedBinding::bind
    )


    override fun getTheme(): Int {
        return ThemeResources.bottomSheetDialogTheme
    }

    /**
     * The view is inflated with attachToRoot false, so the fragment attaches it itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragmentIxtaRoExample, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(StringResources.ixtaRoExampleTitle)
        // The toolbar's navigation icon makes the same dismiss() call as the sheet callback below.
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Setup waits for the show event so that the sheet container it looks up already exists in
        // the dialog.
        dialog.setOnShowListener {
            setupBottomSheet(dialog, this@IxtaRoExampleDialogFragment, it)
        }
        return dialog
    }

    /**
     * Настройка bottom sheet
     */
    private fun setupBottomSheet(dialog: Dialog, fragment: IxtaRoExampleDialogFragment, dialogInterface: DialogInterface) {
        // The !! throws if the dialog has no view with this id.
        val bottomSheet: FrameLayout = dialog.findViewById(BottomSheetIds.bottomSheet)!!
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        // The sheet opens fully expanded instead of at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // With zero peek height a collapsed sheet would show nothing, and the callback turns that
        // collapse into a dismiss.
        behavior.peekHeight = 0

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // The lint warning is suppressed because the when handles only some of the state
            // constants on purpose.
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Collapsed, hidden and half-expanded all call dismiss(). Dragging, settling and
                    // expanded leave the sheet as it is.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        // Dismisses the fragment passed in, which is this same instance.
                        fragment.dismiss()
                    }
                }
            }
        })
    }
}
