/*
 * Edits feedback text for a request. The screen shows the request's title and text. Each text
 * change and each tap on the toolbar submit item goes to the injected controller. The counter and
 * the error state come back through showCounter and showError. Dependencies come from a component
 * held by FeedbackEditViewModel and are injected in onCreate. Once the view exists, the text area
 * gets focus and the keyboard after a delay.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.android

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.CentringToolbar
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentFeedbackEditBinding
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditController
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditPresenter
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditView
import com.zalmefen.utils.requestFocusAndShowKeyboard
import javax.inject.Inject

/**
 * Фрагмент редактирования отзыва
 */
class FeedbackEditFragment : BaseFragment(), FeedbackEditView {

    /**
     * This is assigned by component.inject in initComponent. Reading it before then throws.
     */
    @Inject
    override lateinit var controller: FeedbackEditController

    private var request by argumentDelegate<FeedbackEditRequest>()
    private val binding by viewBindingDelegate(FragmentFeedbackEditBinding::bind)

    /**
     * This is the presenter that the component's factory creates with this fragment as its view.
     */
    override lateinit var lifecycleDelegate: FeedbackEditPresenter

    /**
     * A single stored instance lets onStop remove exactly the callback that onViewCreated posts.
     */
    private val focusRunnable = Runnable { focusAndShowKeyboard() }

    /**
     * initComponent runs before super.onCreate, so controller and lifecycleDelegate are set before
     * the base class's onCreate. It reads request from the arguments, which are already present at
     * this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feedback_edit, container, false)

    override fun onStop() {
        super.onStop()
        // Drops the pending delayed focus call if the screen stops within the delay.
        binding.textArea.removeCallbacks(focusRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.counter.text = request.title
        binding.textArea.text = request.text

        // The menu is inflated into the activity's toolbar, and its text item acts as the submit
        // button. The item gets the theme's selectable background for touch feedback. findViewById
        // may return null, hence the safe calls.
        toolbar.inflateMenu(R.menu.include_toolbar_menu_item_view)
        val serviceItemView = toolbar.findViewById<View>(R.id.toolbar_item_text)
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        serviceItemView?.setBackgroundResource(typedValue.resourceId)
        serviceItemView?.setOnClickListener(::onSubmitClicked)
        binding.textArea.onTextChanged = ::onTextInput
        // Focus is requested 200 ms later, not immediately.
        binding.textArea.postDelayed(focusRunnable, 200L)
    }

    override fun showCounter(text: String) {
        binding.textArea.underlineText = text
    }

    override fun showError(isError: Boolean) {
        binding.textArea.hasError = isError
    }

    /**
     * Тулбар родительской активности
     */
    private val toolbar: CentringToolbar
        get() = (requireActivity() as FeedbackEditActivity).toolbar

    private fun onTextInput(text: String) = controller.onTextChanged(text)

    /**
     * Нажатие на пункт меню тулбара
     */
    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") it: View) =
        controller.onReadyClick(binding.textArea.text)


    private fun initComponent() {
        // The ViewModel survives configuration changes, so a recreated fragment gets the same
        // component. The factory's request matters only when the ViewModel is first built.
        val component = ViewModelProvider(this, FeedbackEditViewModel.factory(request))
            .get(FeedbackEditViewModel::class.java)
            .component
        component.inject(this)
        lifecycleDelegate = component.presenterFactory.createPresenter(this)
    }

    private fun focusAndShowKeyboard() {
        binding.textArea.requestFocus()
        binding.textArea.requestFocusAndShowKeyboard()
        // This moves the cursor after the last character, so typing continues the existing text.
        binding.textArea.editText.setSelection(binding.textArea.editText.length())
    }

    companion object Factory {

        /**
         *  Cоздание нашего фрагмента
         */
        fun instance(request: FeedbackEditRequest): FeedbackEditFragment {
            val fragment = FeedbackEditFragment()
            // The request is stored through the argument delegate before the fragment is attached.
            fragment.request = request

            return fragment
        }
    }

}
