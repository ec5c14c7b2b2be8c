/*
 * Shows the photo step of the simplified verification flow as a bottom sheet and sends a picked or
 * captured photo on to the circle-crop screen. In onCreate it gets a retained DI component from
 * the enclosing VerificationFragment's component, injects itself and builds a presenter bound to
 * this view. The dialog opens fully expanded and closes on the presenter's Dismiss event, a swipe
 * to hidden or a handle tap. Media picker callbacks pass the photo Uri to the controller, with a
 * flag that says whether it came from the camera.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalmefen.android.base.fragment.BaseMvpBottomSheetFragmentDialog
import actions.ViewAction
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentDorvoMexSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations.CytaZaController
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations.CytaZaPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations.CytaZaView

import java.io.Serializable

import cytaza.CytaZaEvent

class CytaZaBottomSheetDialogFragment :
    BaseMvpBottomSheetFragmentDialog(),
    CytaZaView,
    MediaPickerFragment.SingleMediaCallback,
    MediaPickerFragment.PhotoCallback {

    companion object {
        fun newInstance() = CytaZaBottomSheetDialogFragment()
    }

    override lateinit var presenter: CytaZaPresenter

    override lateinit var controller: CytaZaController

    private val binding by viewBindingDelegate(FragmentDorvoMexSimplifiedBinding::bind)

    private var shown = false

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val handleDrawable by lazy { HandleDrawable(context = requireContext()) }

    private fun initPresenter() {
        // The grandparent must be a VerificationFragment: if it is missing or of another type, the
        // cast throws and the sheet cannot start.
        val verificationFragment = parentFragment?.parentFragment as VerificationFragment
        val factory = CytaZaRetainObject.createFactory(verificationFragment.component)
        // The provider is scoped to this fragment, so a configuration change gives back the same
        // retain object and its component, while the presenter below is rebuilt for the new view.
        val retainObject = ViewModelProvider(this, factory)[CytaZaRetainObject::class.java]
        val retainComponent = retainObject.getComponent()
        retainComponent.inject(this)
        presenter = retainComponent.presenterFactory().create(this)
    }

    override fun handleResultRequest(event: ViewAction) {
        // Actions that are not CytaZaEvent are ignored without any effect.
        if (event !is CytaZaEvent) return
        when (event) {
            is CytaZaEvent.Dismiss -> dismiss()
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view exists, so the presenter is ready by onViewCreated.
        initPresenter()

        // setStyle only takes effect before onCreateDialog builds the dialog, which is why it
        // stays in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo_recommendations_verification_simplified, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.handle.run { setImageDrawable(handleDrawable) }
        binding.handle.setOnClickListener { onHandleClicked() }

        (parentFragment?.parentFragment as VerificationFragment).setBackButtonVisible(visible = false)
        binding.addPhotoButton.setOnClickListener { onAddPhotoClick() }

        // Hides the soft keyboard of the hosting activity as the sheet's view is set up.
        requireActivity().hideKeyboard()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The listener finds Material's design_bottom_sheet container and keeps its behavior, so
        // the handle click can read the sheet state later.
        dialog.setOnShowListener {
            if (shown) return@setOnShowListener
            this.bottomSheetBehavior = BottomSheetBehavior.from<View>(
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            )?.also {
                it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    @SuppressLint("SwitchIntDef")
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A swipe down to hidden goes through the same dismiss() as the
                        // Dismiss event and the handle tap.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
            }
            // Forcing STATE_EXPANDED skips the partly open state, so a handle tap can dismiss
            // right after the sheet opens.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    // Tapping the handle closes the sheet only while it is fully expanded
    private fun onHandleClicked() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            dismiss()
        }
    }

    private fun onAddPhotoClick() {
        // Request code 0 is passed, and both result callbacks below ignore it; only one item may
        // be picked.
        MediaPickerFragment.show(this, 0, isMultipleAllowed = false)
    }

    override fun onSingleMediaSelected(uri: Uri, requestCode: Int, extra: Serializable?) {
        controller.showCircleCrop(uri, takenFromCamera = false)
    }

    override fun onPhotoTaken(uri: Uri, requestCode: Int, extra: Serializable?) {
        // The same crop path as a gallery pick, but takenFromCamera is set to true.
        controller.showCircleCrop(uri, takenFromCamera = true)
    }
}
