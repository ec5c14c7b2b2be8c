/*
 * Hosts the add-offer flow in a bottom sheet dialog that opens fully expanded at full parent
 * height and dismisses itself once dragged hidden. The style is set in onCreate, and
 * onCreateDialog then builds the dialog with that theme. The sheet behavior is set up only when
 * the dialog is shown. onViewCreated applies insets and puts AddOfferFragment into the lower
 * container once. That child reports back through DialogCallback: onDialogResult forwards the
 * result to the nearest DialogHost and then dismisses, while close only dismisses.
 */
package app.addoffer.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.dialogs.DialogCallback
import navigation.hosts.DialogHost
import app.modules.Layouts
import app.modules.StyleResourceIds
import app.modules.ViewResourceIds
import app.resources5.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.navigation.results.DialogResult

class AddOfferBottomSheet : BottomSheetDialogFragment(), DialogCallback {

    class AddOfferDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    private var request: AddOfferRequest by argumentDelegate()

    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme read in onCreateDialog comes from this style, so it must be set before the
        // dialog is created.
        setStyle(STYLE_NORMAL, StyleResourceIds.addOfferBottomSheet)
        super.onCreate(savedInstanceState)
    }

    override fun onDialogResult(dialogResult: DialogResult) {
        // The parent fragment is tried first and then the activity; if neither is a DialogHost, an
        // IllegalStateException is thrown before anything is dismissed.
        with(parentFragment as? DialogHost ?: activity as? DialogHost ?: throw IllegalStateException()) {
            onDialogResult(this@AddOfferBottomSheet, dialogResult)
        }
        // The result is delivered first and the sheet is dismissed afterwards;
        // dismissAllowingStateLoss still works if state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AddOfferDialog(requireContext(), theme)
        // The internal sheet container only exists once the dialog is shown, so the behavior setup
        // is deferred to the show listener.
        dialog.setOnShowListener { setupBottomSheet(dialog, this, it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.addOfferBottomSheet, container, false)

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyWindowInsets(v, insets) }

        // Light status bar appearance, so the icons are drawn dark
        dialog?.window?.let { win ->
            WindowInsetsControllerCompat(win, win.decorView).apply {
                isAppearanceLightStatusBars = true
            }
        }

        // After recreation the child manager restores the existing fragment, so this check
        // prevents a second copy being added.
        if (childFragmentManager.findFragmentById(ViewResourceIds.lower) == null) {
            val fragment = AddOfferFragment.create(request)
            childFragmentManager.beginTransaction()
                .add(ViewResourceIds.lower, fragment, "TAG_ADD_OFFER_FRAGMENT")
                .commit()
        }
    }

    private class DismissOnHideCallback(private val sheet: AddOfferBottomSheet) :
        BottomSheetBehavior.BottomSheetCallback() {

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(view: View, state: Int) {
            // Every other state is ignored, so only a fully hidden sheet closes the dialog.
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                sheet.dismissAllowingStateLoss()
            }
        }

        override fun onSlide(view: View, slideOffset: Float) = Unit
    }

    private fun matchParentHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun setupBottomSheet(dialog: Dialog, sheet: AddOfferBottomSheet, di: DialogInterface) {
        // The cast throws if the container view is not found in the dialog.
        val bottomSheetInternal = dialog.findViewById<FrameLayout>(ViewIds.bottomSheetContainer) as FrameLayout
        sheet.behavior = BottomSheetBehavior.from(bottomSheetInternal)
        // The container is stretched to MATCH_PARENT before expanding, so the expanded state
        // covers the whole parent height.
        sheet.matchParentHeight(bottomSheetInternal)
        sheet.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, a downward drag from expanded goes straight to STATE_HIDDEN, which
        // the callback turns into a dismissal.
        sheet.behavior?.skipCollapsed = true
        sheet.behavior?.addBottomSheetCallback(DismissOnHideCallback(sheet))
    }

    companion object {
        /**
         * Use this rather than the constructor, so the request is set through argumentDelegate
         * before the fragment is shown.
         */
        fun create(request: AddOfferRequest) = AddOfferBottomSheet().apply { initRequest(request) }

        private fun AddOfferBottomSheet.initRequest(request: AddOfferRequest) {
            this.request = request
        }

        // Applies bottom padding for the system bars and IME insets
        private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // For example, a 48px navigation bar and a 300px keyboard inset give 300px of bottom
            // padding.
            val bottom = maxOf(systemBars.bottom, imeInsets.bottom)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            return insets
        }
    }
}
