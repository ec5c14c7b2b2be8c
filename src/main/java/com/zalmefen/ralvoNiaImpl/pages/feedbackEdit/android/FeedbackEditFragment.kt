/*
 * Shows an editable text area for a review, prefilled from the FeedbackEditRequest argument. Text
 * edits and the toolbar close click go to the injected controller. In onCreate, a view model
 * scoped to this fragment supplies the component that injects the controller and creates the
 * presenter, so a recreated fragment reuses the same component. The presenter calls back through
 * setHasError and setText to show the error state and the underline text. After the view is
 * created, focus and the keyboard are requested after a 200 ms delay, and onStop cancels that
 * pending request.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditController
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenter
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditView
import com.zalmefen.utils.KeyboardUtils
import app.base.BaseFragment
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.ToolbarStyles
import ralvoNiaResources.ViewIds
import screen.binding.TextAreaFormBinding
import javax.inject.Inject

class FeedbackEditFragment  : BaseFragment(), FeedbackEditView {

    private var request: FeedbackEditRequest by argumentDelegate()
    private val binding: TextAreaFormBinding by viewBindingDelegate(TextAreaFormBinding::bind)

    override lateinit var lifecycleDelegate: FeedbackEditPresenter

    /**
     * Focuses the text area, shows the keyboard and moves the cursor past the last character, so
     * editing continues at the end of the prefilled text.
     */
    private val focusRunnable = Runnable {
        binding.textArea.requestFocus()
        KeyboardUtils.requestFocusAndShowKeyboard(binding.textArea)
        binding.textArea.editText.setSelection(binding.textArea.editText.length())
    }

    @Inject
    override lateinit var controller: FeedbackEditController

    override fun setHasError(hasError: Boolean) {
        binding.textArea.hasError = hasError
    }

    override fun setText(text: String) {
        binding.textArea.underlineText = text
    }

    /**
     * Each call gets the view model and component from the fragment's store, then creates the presenter
     * with this fragment as its view.
     */
    private fun inject() {
        val viewModel = ViewModelProvider(this, FeedbackEditViewModel.viewModelFactory(request))
            .get(FeedbackEditViewModel::class.java)
        viewModel.component.inject(this)
        lifecycleDelegate = viewModel.component.getController().createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so lifecycleDelegate and controller are already
        // assigned when the base onCreate runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(EditReviewLayouts.l_text_area_form, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending delayed focus runnable so it does not fire after the fragment stops.
        binding.textArea.removeCallbacks(focusRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hint.setText(request.title)
        binding.textArea.text = request.text

        (requireActivity() as FeedbackEditActivity).getToolbar().inflateMenu(ToolbarStyles.x_close)
        // The lookup can return null, so the background and the click listener are set only when
        // the close view is found. The ripple background comes from the theme's
        // selectableItemBackground attribute.
        val closeButton = (requireActivity() as FeedbackEditActivity).getToolbar().findViewById<View>(ViewIds.close_button)
        val outValue = TypedValue()

        requireContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        closeButton?.setBackgroundResource(outValue.resourceId)
        closeButton?.setOnClickListener {
            // Reads the text area at click time, so the controller gets the full current text
            // rather than the last change event.
            controller.onReadyClick(binding.textArea.text)
        }

        binding.textArea.onTextChanged = { controller.onTextChanged(it) }

        binding.textArea.postDelayed(focusRunnable, 200)
    }

    companion object {

        fun newInstance(request: FeedbackEditRequest): FeedbackEditFragment {
            return FeedbackEditFragment().apply {
                this.request = request
            }
        }
    }
}
