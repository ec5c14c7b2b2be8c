/*
 * Shows a captured document photo for review and lets the user rotate, accept or retake it, while
 * also handling picker launches, document-type hints and NFC results. onViewCreated registers two
 * activity-result pickers and then observes the view model's LiveData. Picker events start a
 * picker either directly or after the host's intro preview. Photo and rotation state drive the
 * rotation image view. A non-null content state swaps the normal title and buttons for a bottom
 * sheet offering skip or continue. The bottomSheetBehavior field is assigned in setupBottomSheet,
 * and the hide and show-state methods read it, so it must be set before they run.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.camera.selfie.with.document.presentation.SNSSelfieWithDocumentPickerActivity
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.analytics.Analytics2
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.android.PickerLifecycleObserver
import com.ixrevan.sns.core.common.NfcState
import com.ixrevan.sns.core.common.PreviewHost
import com.ixrevan.sns.core.common.formatMessage
import com.ixrevan.sns.core.common.readNfcState
import com.ixrevan.sns.core.common.setVisibleState
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.presentation.intro.SNSIntroHelper
import com.ixrevan.sns.core.widget.SNSRotationImageView
import com.ixrevan.sns.presentation.screen.preview.SNSPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel.ContentState
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel.PhotoResult
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel.PickerRequest
import documents.DocumentResult
import documents.DocumentTypes
import documents.NfcResult
import log.LogLevel
import resources.R

/**
 * Subclasses fix the view model type and may override getDefaultMessage; everything else is wired
 * here.
 */
abstract class SNSPreviewPhotoDocumentFragment<VM : SNSPreviewPhotoDocumentViewModel> : SNSPreviewFragment<VM>() {

    /**
     * Created in onViewCreated; both launch methods pass request keys that must match the keys
     * registered there.
     */
    private lateinit var pickerObserver: PickerLifecycleObserver

    /**
     * Assigned only inside setupBottomSheet, and only when the sheet view is found.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built on the activity's result registry; both request factories are registered before
        // the observer is added to the fragment lifecycle.
        pickerObserver = PickerLifecycleObserver(requireActivity().activityResultRegistry)
        pickerObserver.register(
            requestFactory = PickerLifecycleObserver.RequestFactory(
                requestKey = "request_photo_document_picker",
                createIntent = { Intent(context, SNSPhotoDocumentPickerActivity::class.java).apply { putExtras(it) } },
                onResult = { intent -> viewModel.onPickedDocument(intent?.getParcelableExtra<DocumentResult>("DOCUMENT_RESULT")) }
            )
        )
        pickerObserver.register(
            requestFactory = PickerLifecycleObserver.RequestFactory(
                requestKey = "request_selfie_with_document_picker",
                createIntent = { Intent(context, SNSSelfieWithDocumentPickerActivity::class.java).apply { putExtras(it) } },
                onResult = { intent -> viewModel.onPickedDocument(intent?.getParcelableExtra<DocumentResult>("DOCUMENT_RESULT")) }
            )
        )
        lifecycle.addObserver(pickerObserver)

        viewModel.apply {
            contentVisible.observe(viewLifecycleOwner, ::showContent)
            loading.observe(viewLifecycleOwner, ::notifyActivityLoading)
            dialogError.observe(viewLifecycleOwner) {
                // Reads with peekContent, not getContentIfNotHandled as the picker events do, and
                // shows the dialog only while the fragment is added, so requireContext cannot fail
                // here; Try again calls confirmRetake(true) and Skip calls confirmRetake(false).
                it?.peekContent()?.takeIf { isAdded }?.let {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getStringRes(R.string.io_ident_dialog_transaction_failed_text))
                        .setPositiveButton(getStringRes(R.string.io_ident_button_try_again)) { _, _ -> viewModel.confirmRetake(true) }
                        .setNegativeButton(getStringRes(R.string.io_ident_skip)) { _, _ -> viewModel.confirmRetake(false) }
                        .show()
                }
            }

            // region picker events

            photoDocumentEvent.observe(viewLifecycleOwner) {
                // getContentIfNotHandled makes each picker request act once even if LiveData
                // redelivers it; the rotation view is reset so a previous photo's angle is not
                // carried into the new capture.
                it?.getContentIfNotHandled()?.let { request ->
                    findRotationImageView()?.reset()

                    // A direct request skips the intro; otherwise the host shows its preview for
                    // the scene and runs the lambda to launch the picker. If the activity is not a
                    // PreviewHost, nothing launches.
                    if (request.isDirectLaunch()) {
                        launchPhotoDocumentPicker(request)
                    } else {
                        (activity as? PreviewHost)?.openPreview(
                            request.document.type.apiName(),
                            (if (request.side == IdentitySide.Back) {
                                // Only IdentitySide.Back maps to the backside scene; every other
                                // side uses SCAN_FRONTSIDE.
                                SNSIntroHelper.Companion.IntroScene.SCAN_BACKSIDE
                            } else {
                                SNSIntroHelper.Companion.IntroScene.SCAN_FRONTSIDE
                            }).key(),
                            request.extras
                        ) { launchPhotoDocumentPicker(request) }
                    }
                }
            }

            // Same routing as the photo event, but it always uses the PHOTOSELFIE scene and does
            // not reset rotation.
            selfieEvent.observe(viewLifecycleOwner) {
                it?.getContentIfNotHandled()?.let { request ->
                    if (request.isDirectLaunch()) {
                        launchSelfieWithDocumentPicker(request)
                    } else {
                        (activity as? PreviewHost)?.openPreview(
                            request.document.type.apiName(),
                            SNSIntroHelper.Companion.IntroScene.PHOTOSELFIE.key(),
                            request.extras
                        ) { launchSelfieWithDocumentPicker(request) }
                    }
                }
            }

            // endregion

            // region image rotation

            photo.observe(viewLifecycleOwner, ::showPhoto)

            // Both rotate buttons start invisible, keeping their layout space, until rotateVisible
            // reports true; they are looked up as nullable, so every use is null-guarded.
            val rotateLeftButton = view.findViewById<ImageButton?>(R.id.sns_rotate_left).also {
                it?.isInvisible = true
            }
            val rotateRightButton = view.findViewById<ImageButton?>(R.id.sns_rotate_right).also {
                it?.isInvisible = true
            }

            rotateLeftButton?.setOnClickListener(::onRotateLeftClick)
            rotateRightButton?.setOnClickListener(::onRotateRightClick)

            rotateVisible.observe(viewLifecycleOwner) { setRotateButtonsVisible(rotateLeftButton, rotateRightButton, it) }

            // endregion

            // region hint / content state

            getHintTextView()?.isVisible = false
            // The hint stays hidden until a non-null content state arrives in applyContentState.
            contentState.observe(viewLifecycleOwner, ::applyContentState)

            // endregion

            setupBottomSheet()

            nfcResult.observe(viewLifecycleOwner) { handleNfcResult(it) }
            flag.observe(viewLifecycleOwner) { onFlagChanged(it) }
        }

    }

    /**
     * Sends the current rotation angle to onAccept; if the image view is not found, only the
     * analytics event goes out.
     */
    private fun onAcceptButtonClick(view: View) {
        Analytics2.sendControl(flowId, screenId, Control.AcceptButton)
        findRotationImageView()?.let { viewModel.onAccept(it.getRotationAngle()) }
    }

    private fun onRetakeButtonClick(view: View) {
        Analytics2.sendControl(flowId, screenId, Control.RetakeButton)
        viewModel.retake()
    }

    /**
     * isHideable must be true before STATE_HIDDEN is set, because the expanded-state callback
     * turns it off; the hint is hidden together with the sheet.
     */
    private fun hideBottomSheet() {
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        this.getHintTextView()?.isVisible = false
    }

    /**
     * Required-type sheet: its only button skips.
     */
    private fun onSingleActionClick(view: View) {
        hideBottomSheet()
        viewModel.onSkip()
    }

    /**
     * Optional-type sheet: the primary button continues, while the secondary below skips like the
     * single action.
     */
    private fun onDualActionPrimaryClick(view: View) {
        hideBottomSheet()
        viewModel.onContinue()
    }

    private fun onDualActionSecondaryClick(view: View) {
        hideBottomSheet()
        viewModel.onSkip()
    }

    // region picker launchers

    private fun launchPhotoDocumentPicker(request: PickerRequest) {
        // Launches only while the fragment is added; otherwise the request is dropped.
        if (isAdded) {
            pickerObserver.launch(
                "request_photo_document_picker",
                SNSPhotoDocumentPickerActivity.createIntent(
                    context = pickerContext(),
                    documentId = request.documentId,
                    documentType = request.document.type,
                    side = request.side,
                    country = request.country,
                    extras = request.extras
                )
            )
        }
    }

    /**
     * Guarded by context rather than isAdded, and it passes neither side nor extras to the selfie
     * picker.
     */
    private fun launchSelfieWithDocumentPicker(request: PickerRequest) {
        if (context != null) {
            pickerObserver.launch(
                "request_selfie_with_document_picker",
                SNSSelfieWithDocumentPickerActivity.createIntent(
                    context = pickerContext(),
                    documentId = request.documentId,
                    documentType = request.document.type,
                    country = request.country
                )
            )
        }
    }

    // endregion

    // region rotation

    private fun onRotateLeftClick(view: View) {
        Analytics2.sendControl(flowId, screenId, Control.RotateButton)
        findRotationImageView()?.rotateLeft()
    }

    private fun onRotateRightClick(view: View) {
        Analytics2.sendControl(flowId, screenId, Control.RotateButton)
        findRotationImageView()?.rotateRight()
    }

    /**
     * isInvisible keeps the buttons' space, so showing or hiding them does not shift the layout.
     */
    private fun setRotateButtonsVisible(left: ImageButton?, right: ImageButton?, visible: Boolean) {
        left?.isInvisible = !visible
        right?.isInvisible = !visible
    }

    // endregion

    private fun onFlagChanged(show: Boolean) {
        // Ignores the argument; updateEnabledState reads viewModel.flag itself.
        updateEnabledState()
    }

    private fun notifyActivityLoading(loading: Boolean) {
        (activity as? PreviewHost)?.showProgress(loading)
    }

    /**
     * Sets the disable text, attaches analytics and hideability handling, stores the behavior, and
     * then hides the sheet so it starts hidden. If the sheet view is missing, the method returns
     * before doing any of that.
     */
    private fun setupBottomSheet() {
        getBottomSheetView()?.findViewById<TextView?>(R.id.sns_des_disable_all_text)?.text = getStringRes(R.string.io_ident_des_info_des)
        BottomSheetBehavior.from(getBottomSheetView() ?: return).also {
            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> Analytics2.sendSheetCollapsed(flowId, screenId)
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            Analytics2.sendSheetExpanded(flowId, screenId)
                            // Once expanded, the sheet cannot be swiped away until hideBottomSheet
                            // re-enables hiding.
                            bottomSheetBehavior.isHideable = false
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            bottomSheetBehavior = it
        }

        hideBottomSheet()
    }

    /**
     * Shows the message with one skip button and removes the secondary button entirely.
     */
    private fun showSingleActionState(message: CharSequence) {
        getBottomSheetView()?.findViewById<TextView?>(R.id.sns_des_info_text)?.apply {
            text = message
            isVisible = true
        }

        getBottomSheetView()?.findViewById<Button?>(R.id.sns_des_btn_single)?.apply {
            text = getStringRes(R.string.io_ident_btn_skip)
            setOnClickListener { onSingleActionClick(it) }
        }

        getBottomSheetView()?.findViewById<Button?>(R.id.sns_des_btn_secondary)?.apply {
            isGone = true
        }

        getBottomSheetView()?.let { view ->
            OneShotPreDrawListener.add(view) {
                // Runs after layout, so heights are real: peek height is the sheet height minus
                // the message height. For example, a 600px sheet with a 200px message gets a peek
                // of 400, so collapsing hides only the message. Without the message view the
                // offset is 0 and the whole sheet peeks.
                val offset = getBottomSheetView()?.findViewById<TextView?>(R.id.sns_des_info_text)?.height ?: 0
                bottomSheetBehavior.peekHeight = (getBottomSheetView()?.height ?: 0) - offset
            }
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Shows the message with a continue button and a visible exit button that skips.
     */
    private fun showDualActionState(message: CharSequence) {
        getBottomSheetView()?.findViewById<TextView?>(R.id.sns_des_info_text)?.apply {
            text = message
            isVisible = true
        }

        getBottomSheetView()?.findViewById<Button?>(R.id.sns_des_btn_single)?.apply {
            text = getStringRes(R.string.io_ident_btn_single_document_des_back_to_old_flow)
            setOnClickListener { onDualActionPrimaryClick(it) }
        }

        getBottomSheetView()?.findViewById<Button?>(R.id.sns_des_btn_secondary)?.apply {
            text = getStringRes(R.string.io_ident_des_warning_btn_exit)
            setOnClickListener { onDualActionSecondaryClick(it) }
            isVisible = true
        }

        getBottomSheetView()?.let { view ->
            OneShotPreDrawListener.add(view) {
                val offset = getBottomSheetView()?.findViewById<TextView?>(R.id.sns_des_info_text)?.height ?: 0
                bottomSheetBehavior.peekHeight = (getBottomSheetView()?.height ?: 0) - offset
            }
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Animates sheet changes, toggles the content group and refreshes the flag-dependent text; the
     * hint is hidden in both branches.
     */
    private fun showContent(show: Boolean) {
        LogLevel.DEBUG.debug("PreviewPhotoDocumentFragment", "showContent: show=$show")
        getBottomSheetView()?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        getContentGroup()?.isVisible = show
        updateEnabledState()
        this.getHintTextView()?.isGone = true
        if (show) {
            getTitleView()?.apply {
                isVisible = true
                // Title text comes from getDefaultMessage, which subclasses may override.
                text = getDefaultMessage()
            }
            getSubtitleView()?.apply {
                isVisible = true
                text = getStringRes(R.string.io_ident_allignment_info_text)
            }
            getAcceptButton()?.apply {
                text = getStringRes(R.string.io_ident_btn_accept)
                setOnClickListener(::onAcceptButtonClick)
                // Accept is offered only while no document type hint is pending
                isVisible = viewModel.contentState.value == null
            }
            getRetakeButton()?.apply {
                text = getStringRes(R.string.io_ident_btn_retake)
                setOnClickListener(::onRetakeButtonClick)
                isVisible = true
            }
        } else {
            getTitleView()?.apply { isVisible = false }
            getSubtitleView()?.apply { isVisible = false }

            getAcceptButton()?.apply { isVisible = false }
            getRetakeButton()?.apply { isVisible = false }

            // Hiding the content also clears any rotation the user applied.
            findRotationImageView()?.reset()
        }
    }

    /**
     * A null photo passes a null bitmap with rotation 0.
     */
    private fun showPhoto(photo: PhotoResult?) {
        LogLevel.DEBUG.debug("PreviewPhotoDocumentFragment", "onPhoto: viewIsVisible=${findRotationImageView()?.isVisible}")
        findRotationImageView()?.setBitmap(photo?.bitmap, photo?.rotation ?: 0)
    }

    private fun handleNfcResult(result: NfcResult) {
        // With no context, the state is null and falls into the message branch below.
        val nfcState = context?.readNfcState()
        LogLevel.DEBUG.info("SumSubNfc", "NFC message: ${nfcState?.message}")
        // Only a Success state forwards the result to the host. Any other state shows the message
        // for result.code, and Error also logs its throwable.
        if (nfcState is NfcState.Success) {
            (activity as? PreviewHost)?.onNfcSuccess(result)
        } else {
            showNfcMessage(result.code)
            if (nfcState is NfcState.Error) {
                LogLevel.DEBUG.error("SumSubNfc", "NFC Error", nfcState.throwable)
            }
        }
    }

    private fun updateEnabledState() {
        // The disable text is shown in both the sheet and the text layout only when flag is
        // exactly true; null counts as false.
        getBottomSheetView()?.findViewById<TextView?>(R.id.sns_des_disable_all_text)?.setVisibleState(viewModel.flag.value == true)
        requireView().findViewById<ViewGroup?>(R.id.sns_text_layout)?.findViewById<View?>(R.id.sns_des_disable_all_text)?.setVisibleState(viewModel.flag.value == true)
    }

    private fun applyContentState(state: ContentState?) {
        // A null state does nothing here, so views hidden by an earlier state stay hidden;
        // showContent shows Accept only while contentState is null.
        if (state != null && context != null) {
            val (title, isRequired, key, docTypes) = state

            // Each doc type is localized and the results are joined by newlines into the
            // {docTypes} placeholder. For example, two types yield two lines in place of the
            // token.
            val titleText = title.toString().replace("{docTypes}", docTypes.map {
                DocumentTypes.localize(DocumentTypes.parse(it), config.getLocale()).formatMessage(requireContext())
            }.joinToString("\n") { it })
            // A required type offers only skip; an optional one offers continue or exit.
            if (isRequired) {
                showSingleActionState(titleText)
            } else {
                showDualActionState(titleText)
            }

            getHintTextView()?.apply {
                isVisible = true
                text = DocumentTypes.localize(DocumentTypes.parse(key), config.getLocale()).formatMessage(requireContext())
            }
            // The normal title, subtitle and buttons become invisible but keep their space while
            // the sheet is shown.
            getTitleView()?.apply { isInvisible = true }
            getSubtitleView()?.apply { isInvisible = true }

            getAcceptButton()?.apply { isInvisible = true }
            getRetakeButton()?.apply { isInvisible = true }
        }
    }

    /**
     * Each getter does a fresh lookup and returns null once the fragment's view is gone.
     */
    private fun getContentGroup() = view?.findViewById<Group?>(R.id.sns_content_group)

    private fun getHintTextView() = view?.findViewById<TextView?>(R.id.sns_hint)
    private fun getSubtitleView() = view?.findViewById<TextView?>(R.id.sns_subtitle)
    private fun getTitleView() = view?.findViewById<TextView?>(R.id.sns_title)

    private fun getAcceptButton() = view?.findViewById<Button?>(R.id.sns_btn_done)
    private fun getRetakeButton() = view?.findViewById<Button?>(R.id.sns_btn_retake)

    private fun findRotationImageView() = view?.findViewById<SNSRotationImageView?>(R.id.sns_image_view)
    private fun getBottomSheetView() = view?.findViewById<ViewGroup?>(R.id.sns_text_scrollview)

    override fun getLayoutId() = R.layout.sns_fragment_preview_photo_documempt

    /**
     * Used as the title text whenever content is shown.
     */
    open fun getDefaultMessage(): CharSequence = getStringRes(R.string.io_ident_document_message_default)


    companion object
}
