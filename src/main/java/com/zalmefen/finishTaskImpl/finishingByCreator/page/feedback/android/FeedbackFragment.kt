/*
 * Shows the feedback page of the creator's finishing flow and relays clicks, switch toggles and
 * picked media to FeedbackController. onCreate builds everything before any view exists. A
 * FeedbackViewModel made from the parent FinishingByCreatorFragment's view model supplies a
 * component, which injects the controller and creates lifecycleDelegate. The presenter then drives
 * the page through the FeedbackView setters, several of which forward to the parent
 * FinishingByCreatorView for its shared button and loading state. Navigation effects open the
 * media picker or the photo onboarding dialog, and every picked or captured image reaches
 * controller.onImagesSelected as a list.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import actions.ViewAction
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishingByCreatorFeedbackBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorView
import com.zalmefen.finishTaskImpl.finishingByCreator.android.Submittable
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.photoOnboarding.PhotoOnboardingDialog
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackEffect
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackView
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible
import finishtask.ColorIds
import finishtask.LayoutIds
import finishtask.StringIds
import java.io.Serializable
import javax.inject.Inject
import app.feedback.view.FeedbackAdapter

class FeedbackFragment : BaseFragment(),
  FeedbackView,
  Submittable,
  PhotoOnboardingDialog.Host,
  MediaPickerFragment.PhotoCallback,
  MediaPickerFragment.MultipleMediaCallback,
  MediaPickerFragment.SingleMediaCallback {

  /**
   * This is not injected; it is assigned in initViewModel by the component's presenterFactory, so
   * it exists only after onCreate.
   */
  override lateinit var lifecycleDelegate: FeedbackPresenter

  /**
   * This is filled by component.inject(this) in initViewModel, which runs in onCreate, before
   * onViewCreated wires any listener that calls it.
   */
  @Inject
  override lateinit var controller: FeedbackController

  private val binding by viewBindingDelegate(FragmentFinishingByCreatorFeedbackBinding::bind)
  /**
   * It is built on first access, which in this class is setPhotos, and the same instance is kept
   * for the fragment's life. It is reattached whenever the list has no adapter.
   */
  private val adapter by lazy { createAdapter() }

  private fun createAdapter(): FeedbackAdapter {
    // The rows' callbacks by the rows' buttons: the info row adds photos; a photo's button shown while it
    // uploads cancels the upload, the one shown otherwise deletes it, the one shown on an error reloads it
    // (or, for a photo too big, asks for another).
    return FeedbackAdapter(
      callback = object : FeedbackAdapter.Callbacks {
        override fun onOpen(id: String) = controller.onDeleteClick(id)
        override fun onClick() = controller.onAddPhotosClick()
        override fun onSelect(id: String) = controller.onReloadClick(id)
        override fun onUnselect(id: String) = controller.onImageToBigClick(id)
        override fun onDelete(id: String) = controller.onCancelUploadClick(id)
      }
    )
  }

  /**
   * This returns headerLayout, the empty-state row that setEmptyVisible shows or hides.
   */
  override fun getAnchorView(): View = binding.headerLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run here so that controller and lifecycleDelegate exist before onViewCreated uses
    // them.
    initViewModel()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The layout is inflated without being attached, and binding is read from this view
    // afterwards.
    return inflater.inflate(LayoutIds.fragmentFinishingByCreatorFeedback, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().setTitle(StringIds.feedbackTitle)

    // The parent fragment must implement FinishingByCreatorView. Its shared submit button is shown
    // and its loading indicator cleared each time the view is created.
    val parent = parentFragment as FinishingByCreatorView
    parent.setButtonVisible(true)
    parent.setLoading(false)

    binding.disclosureView.setOnClickListener {
      controller.onExecutorFeedbackClicked()
    }
    // Each switch reports its new checked state to the controller, while setNotRecommends and
    // setDoneByAnother set the switches from the presenter.
    binding.visibleSwitch.switchToggledListener = {
      controller.onNotRecommendExecutorChanged(it)
    }
    binding.notifySwitch.switchToggledListener = {
      controller.onDoneByAnotherExecutorChanged(it)
    }
    binding.iconImage.setOnClickListener {
      controller.onHelpClick()
    }
    binding.headerLayout.setOnClickListener {
      controller.onAddPhotosClick()
    }
    // The grid has IMAGES_IN_ROW columns, so for example 7 photos fill rows of 3, 3 and 1. Change
    // animations are off, so a changed item is redrawn in place instead of cross-faded.
    binding.itemList.apply {
      layoutManager = GridLayoutManager(requireContext(), IMAGES_IN_ROW)
      itemAnimator = object : DefaultItemAnimator() {
        init {
          supportsChangeAnimations = false
        }
      }
    }
  }

  /**
   * All three picker callbacks ignore requestCode and payload; a single pick or a taken photo
   * becomes a one-item list.
   */
  override fun onSingleMediaSelected(uri: Uri, requestCode: Int, payload: Serializable?) {
    controller.onImagesSelected(listOf(uri))
  }

  override fun onMultipleMediaSelected(uriList: List<Uri>, requestCode: Int, payload: Serializable?) {
    controller.onImagesSelected(uriList)
  }

  override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
    controller.onImagesSelected(listOf(uri))
  }

  private fun initViewModel() {
    // The parent must be a FinishingByCreatorFragment. Because ViewModelProvider is scoped to this
    // fragment, the same FeedbackViewModel and component are returned again after a configuration
    // change.
    val factory = FeedbackViewModel.createFactory((parentFragment as FinishingByCreatorFragment).viewModel)
    val viewModel = ViewModelProvider(this, factory)[FeedbackViewModel::class.java]
    val component = viewModel.presenter
    // The controller is injected before the presenter is created with this fragment as its
    // FeedbackView.
    component.inject(this)
    lifecycleDelegate = component.presenterFactory.create(this)
  }

  override fun handleNavigationRequest(request: ViewAction) {
    // Effects of any other type are ignored.
    if (request !is FeedbackEffect) return
    when (request) {
      FeedbackEffect.ShowPhotoOnboarding -> {
        showPhotoOnboarding()
      }

      is FeedbackEffect.ShowMediaPicker -> {
        // A maxItems of 1 opens single selection, while for example 5 allows picking up to 5;
        // results return through the MediaPickerFragment callbacks above.
        MediaPickerFragment.show(
          fragment = this,
          requestCode = REQUEST_CODE_IMAGE,
          isMultipleAllowed = request.maxItems != 1,
          maxMultiple = request.maxItems,
        )
      }
    }
  }

  private fun showPhotoOnboarding() {
    val fm = childFragmentManager
    // Avoid stacking a second onboarding dialog
    if (fm.findFragmentByTag(PHOTO_ONBOARDING_TAG) != null) return

    PhotoOnboardingDialog
      .newInstance()
      .showNow(fm, PHOTO_ONBOARDING_TAG)
  }

  override fun setHelpVisible(isVisible: Boolean) {
    binding.titleText.setVisible(isVisible)
  }

  /**
   * The adapter is attached only when the list has none, and each call hands the new list to
   * submitList; an empty list hides the grid.
   */
  override fun setPhotos(photos: List<FeedbackView.PhotoItem>) {
    if (binding.itemList.adapter == null) {
      binding.itemList.adapter = adapter
    }
    adapter.submitList(photos)
    binding.itemList.setVisible(photos.isNotEmpty())
  }

  override fun setPhotoButtonVisible(isVisible: Boolean) {
    binding.bottomFrame.setVisible(isVisible)
  }

  override fun setEmptyVisible(isVisible: Boolean) {
    binding.headerLayout.setVisible(isVisible)
  }

  override fun setAddPhotoEnabled(isVisible: Boolean) {
    binding.footerLayout.setVisible(isVisible)
  }

  override fun setDoneVisible(isVisible: Boolean) {
    binding.bodyLayout.setVisible(isVisible)
  }

  /**
   * The hint and the footer that carries the policy link share one flag.
   */
  override fun setPolicyVisible(isVisible: Boolean) {
    binding.hintText.setVisible(isVisible)
    binding.footerText.setVisible(isVisible)
  }

  /**
   * Loading, submit enablement and error text are not shown on this page; they go to the parent's
   * shared button.
   */
  override fun setLoading(isLoading: Boolean) {
    (parentFragment as FinishingByCreatorView).setLoading(isLoading)
  }

  override fun setNotRecommends(isNotRecommends: Boolean) {
    binding.visibleSwitch.switchIsChecked = isNotRecommends
  }

  override fun setDoneByAnother(isDoneByAnother: Boolean) {
    binding.notifySwitch.switchIsChecked = isDoneByAnother
  }

  override fun setCommentText(text: String) {
    binding.disclosureView.setText(text)
  }

  override fun setCommentsVisible(isVisible: Boolean) {
    binding.iconFrame.setVisible(isVisible)
  }

  override fun setRecommendationTextRes(textResId: Int) {
    binding.subtitleText.setText(textResId)
  }

  /**
   * A blank text clears the comment field's error state, and any non-blank text is shown as its
   * error.
   */
  override fun setHintText(text: String) {
    binding.disclosureView.apply {
      errorText = text
      hasError = text.isNotBlank()
    }
  }

  /**
   * The policy number is formatted into the feedbackPolicyNumber string and rendered as HTML. Link
   * taps go to controller.onLinkClick, styled in linkColor.
   */
  override fun setPolicyNumber(policyNumber: String) {
    val linkStyle = LinkStyle(
      linkType = LinkStyle.LinkType.NORMAL,
      linkColor = ContextCompat.getColor(requireContext(), ColorIds.linkColor)
    )
    binding.footerText.setHtmlText(
      html = getString(StringIds.feedbackPolicyNumber, policyNumber),
      onLinkClickedListener = { controller.onLinkClick(it) },
      linkStyle = linkStyle
    )
  }

  /**
   * The parent's submit action is routed to controller.onBackClick.
   */
  override fun submit() {
    controller.onBackClick()
  }

  override fun setSubmitEnabled(isEnabled: Boolean) {
    (parentFragment as FinishingByCreatorView).setButtonEnabled(isEnabled)
  }

  override fun setErrorText(text: String) {
    (parentFragment as FinishingByCreatorView).setButtonText(text)
  }

  /**
   * The onboarding dialog's dismiss request is reported as controller.onHintShown; this method
   * itself does not dismiss the dialog.
   */
  override fun onDismissRequested() {
    controller.onHintShown()
  }

  companion object {
    private const val IMAGES_IN_ROW = 3
    /**
     * This is passed to MediaPickerFragment.show, although the result callbacks never check it.
     */
    private const val REQUEST_CODE_IMAGE = 744
    /**
     * The same tag is used both to find an open onboarding dialog and to show a new one.
     */
    private const val PHOTO_ONBOARDING_TAG = "PHOTO_ONBOARDING_TAG"
  }
}
