/*
 * Fragment for entering feedback about a performer, nested in an EditReviewFragment whose
 * component builds its view model and which owns the title, the submit state and the loading
 * state. onCreate gets the presenter from a fragment-scoped ViewModel, injects this fragment into
 * it and creates lifecycleDelegate. onViewCreated then wires the switches and clicks to the
 * controller. A ShowMediaPicker request opens the media picker, and every picker callback returns
 * the chosen URIs to controller.onImagesSelected. The view setters map state either onto bound
 * widgets or onto the host.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.ralvoNiaImpl.android.EditReviewActivity
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment
import com.zalmefen.ralvoNiaImpl.android.EditReviewView
import com.zalmefen.ralvoNiaImpl.android.Submittable
import screen.binding.SettingsFormBinding as FragmentEditReviewFeedbackForCreatorBinding
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorAction
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorPresenter
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorView
import com.zalmefen.utils.setVisible
import java.io.Serializable
import actions.ViewAction
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.EditReviewScreens
import ralvoNiaResources.Strings

/**
 * Страница ввода отзыва об исполнителе
 */
class FeedbackForCreatorFragment : BaseFragment(), FeedbackForCreatorView, Submittable,
    MediaPickerFragment.PhotoCallback, MediaPickerFragment.MultipleMediaCallback,
    MediaPickerFragment.SingleMediaCallback {

    private val binding: FragmentEditReviewFeedbackForCreatorBinding by viewBindingDelegate(FragmentEditReviewFeedbackForCreatorBinding::bind)
    /**
     * The cast runs on each access and fails at runtime if the parent fragment is missing or does
     * not implement EditReviewView.
     */
    private val editReviewHost: EditReviewView get() = parentFragment as EditReviewView

    /**
     * The listeners set in onViewCreated read this, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: FeedbackForCreatorController
    override lateinit var lifecycleDelegate: FeedbackForCreatorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is set up in onCreate so it exists before onViewCreated wires listeners to
        // the controller.
        setupPresenter()
    }

    private fun setupPresenter() {
        // The provider is scoped to this fragment, so the same FeedbackViewModel and presenter
        // come back after a configuration change; the factory needs the parent's component, so the
        // parent must be an EditReviewFragment.
        val viewModel = ViewModelProvider(
            this,
            FeedbackViewModel.createFactory((parentFragment as EditReviewFragment).component)
        )[FeedbackViewModel::class.java]
        viewModel.presenter.inject(this)
        // inject runs first, and only then is the lifecycle delegate created from the same
        // presenter.
        lifecycleDelegate = viewModel.presenter.controller.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container; the binding delegate wraps
        // this view.
        return inflater.inflate(EditReviewLayouts.FEEDBACK_FOR_CREATOR, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.disclosure.setOnClickListener {
            controller.onExecutorFeedbackClicked()
        }
        binding.secondarySwitch.switchToggledListener = {
            controller.onExecutorNotRecommendedChanged(it)
        }
        binding.primarySwitch.switchToggledListener = {
            controller.onDoneByAnotherExecutorChanged(it)
        }
        binding.topSection.setOnClickListener {
            controller.onAddPhotosClick()
        }
        // Photos are laid out in a grid of three columns.
        binding.list.layoutManager = GridLayoutManager(requireContext(), 3)
        // Change animations are disabled, so an item updated in place is redrawn without a
        // cross-fade.
        binding.list.itemAnimator = NoChangeItemAnimator()
    }

    override fun onResume() {
        super.onResume()
        // The host text is reset to the title on every resume, because setMinPhotosHint writes to
        // the same host text.
        editReviewHost.setText(getString(Strings.FEEDBACK_TITLE))
        (activity as EditReviewActivity).setNavigationIcon(EditReviewScreens.BACK_ICON)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of other types are ignored; ShowMediaPicker is the only case handled.
        if (request !is FeedbackForCreatorAction) return
        // Multiple selection is off only when maxItems is 1; for example, maxItems 5 allows
        // picking up to 5.
        when (request) {
            is FeedbackForCreatorAction.ShowMediaPicker -> MediaPickerFragment.show(
                this,
                requestCode = 0x2E8,
                isMultipleAllowed = request.maxItems != 1,
                maxMultiple = request.maxItems
            )
        }
    }

    override fun submit() {
        // The host's submit is forwarded to the controller's main button handler.
        controller.onMainButtonClicked()
    }

    override fun setPhotos(photosItems: List<FeedbackForCreatorView.PhotoItem>) {
        // The adapter is attached on the first setPhotos call, which also creates the lazy
        // adapter.
        if (binding.list.adapter == null) {
            binding.list.adapter = photoAdapterLazy
        }
        photoAdapterLazy.submitList(photosItems)
        // The grid is hidden when the list is empty.
        binding.list.setVisible(photosItems.isNotEmpty())
    }

    override fun setEmptyStateVisible(isVisible: Boolean) {
        binding.topSection.setVisible(isVisible)
    }

    override fun setMaxPhotosHint(text: String) {
        binding.disclosure.errorText = text
        // A blank hint such as "" or " " clears the error state.
        binding.disclosure.hasError = text.isNotBlank()
    }

    override fun setSubmitButtonVisible(isVisible: Boolean) {
        binding.bottomSection.setVisible(isVisible)
    }

    override fun setDoneByAnotherVisible(isDoneByAnother: Boolean) {
        // This sets the switch's checked state, not its visibility.
        binding.primarySwitch.switchIsChecked = isDoneByAnother
    }

    override fun setDeclineButtonVisible(isVisible: Boolean) {
        // Only the label's visibility changes here.
        binding.label.setVisible(isVisible)
    }

    override fun setMinPhotosHint(text: String) {
        // The hint replaces the host text, which onResume later resets to the title.
        editReviewHost.setText(text)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        editReviewHost.setSubmitEnabled(isEnabled)
    }

    override fun setFeedbackText(feedbackText: String) {
        binding.disclosure.setText(feedbackText)
    }

    override fun setNotRecommendedVisible(isNotRecommends: Boolean) {
        binding.secondarySwitch.switchIsChecked = isNotRecommends
    }

    override fun setLoading(isLoading: Boolean) {
        editReviewHost.setLoading(isLoading)
    }

    override fun onPhotoTaken(photoUri: Uri, requestCode: Int, payload: Serializable?) {
        // A single photo is wrapped in a one-item list; in all three picker callbacks the
        // requestCode and payload are ignored.
        controller.onImagesSelected(listOf(photoUri))
    }

    override fun onMultipleMediaSelected(uriList: List<Uri>, requestCode: Int, payload: Serializable?) {
        controller.onImagesSelected(uriList)
    }

    override fun onSingleMediaSelected(uri: Uri, requestCode: Int, payload: Serializable?) {
        controller.onImagesSelected(listOf(uri))
    }

    /**
     * The adapter is built once, on first use. Its callbacks map onClick to add photos, onDismiss
     * to reload, onPrimaryAction to delete, onRemove to cancel the upload and onRestore to the
     * image-too-big handler, each passing the item id.
     */
    private val photoAdapterLazy: FeedbackForCreatorAdapter by lazy {
        FeedbackForCreatorAdapter(object : FeedbackForCreatorAdapter.Callback {
            override fun onClick() {
                controller.onAddPhotosClick()
            }

            override fun onDismiss(id: String) {
                controller.onReloadClick(id)
            }

            override fun onPrimaryAction(id: String) {
                controller.onDeleteClick(id)
            }

            override fun onRemove(id: String) {
                controller.onCancelUploadClick(id)
            }

            override fun onRestore(id: String) {
                controller.onImageToBigClick(id)
            }
        })
    }

    private class NoChangeItemAnimator : DefaultItemAnimator() {
        init {
            supportsChangeAnimations = false
        }
    }

    companion object {
        /**
         * It takes no arguments and sets no Bundle.
         */
        fun newInstance(): FeedbackForCreatorFragment { return FeedbackForCreatorFragment() }
    }
}
