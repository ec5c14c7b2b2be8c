/*
 * Screen for editing an offer's description. In onCreate, the presenter and the injected
 * controller are built from a component held by a ViewModel. That ViewModel is created from the DI
 * component of the parent AddOfferFragment. When the view is created, the cancel and save buttons,
 * the hint and the text field are wired up. Every text edit goes to the controller, and the
 * presenter pushes text back through setDescriptionText. The keyboard opens on entry, and the
 * selection is re-applied once, after the keyboard first reports a nonzero height.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.databinding.FragmentEditDescriptionBinding
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionController
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenter
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionView
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.KeyboardUtils
import javax.inject.Inject
import app.ui.listeners.EditableTextWatcher
import app.addoffer.ui.AddOfferFragment

class EditDescriptionFragment : BaseFragment(), EditDescriptionView {

    companion object {
        fun newInstance(): EditDescriptionFragment = EditDescriptionFragment()
    }

    /**
     * Set in initPresenter before super.onCreate runs, so it is ready by the time BaseFragment's
     * onCreate executes.
     */
    override lateinit var lifecycleDelegate: EditDescriptionPresenter
    private val binding: FragmentEditDescriptionBinding by viewBindingDelegate(FragmentEditDescriptionBinding::bind)

    /**
     * Filled by component.inject(this) inside initPresenter.
     */
    @Inject
    override lateinit var controller: EditDescriptionController
    /**
     * Becomes true after the first restoreSelection run, so later inset passes with the keyboard
     * open leave the selection alone.
     */
    private var selectionRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so that lifecycleDelegate and controller are already set
        // when the base class runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_edit_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCancelButton()
        setupSaveButton()
        setupHint()
        setupTextField()
    }

    private fun setupCancelButton() {
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Hides the keyboard, then asks the controller to close. Save instead calls onBackClicked, and
     * no text is passed because the controller already has every edit.
     */
    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        KeyboardUtils.hideKeyboardFromView(binding.textField)
        controller.onCloseClicked()
    }

    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        KeyboardUtils.hideKeyboardFromView(binding.textField)
        controller.onBackClicked()
    }

    private fun setupHint() {
        binding.hintText.text = getString(R.string.edit_description_hint)
    }

    private fun setupTextField() {
        binding.textField.addTextWatcher(object : EditableTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Forwards each change, so the controller holds the current text whenever save or
                // cancel is clicked.
                controller.onDescriptionChanged(s.toString())
            }
        })
        KeyboardUtils.requestFocusAndShowKeyboard(binding.textField)

        // Once the keyboard appears, the selection is restored a single time
        ViewCompat.setOnApplyWindowInsetsListener(binding.textField) { _, insets ->
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // A keyboard height of 0 means the IME is hidden and the pass is skipped. A later pass
            // with, for example, a height of 800 and the flag still false posts the restore, which
            // runs after the current layout pass.
            if (keyboardHeight > 0 && !selectionRestored) {
                binding.textField.post { restoreSelection() }
            }
            // The insets are returned unchanged, so the listener only observes them.
            insets
        }
    }

    private fun restoreSelection() {
        // The range is captured before the caret is reset so it can be re-applied. For example,
        // 5..9 becomes caret 0 and then 5..9 again.
        val start = binding.textField.textField.selectionStart
        val end = binding.textField.textField.selectionEnd
        // Убираем выделение, устанавливая каретку в начало
        binding.textField.textField.setSelection(0)
        // Возвращаем исходное выделение
        binding.textField.textField.setSelection(start, end)
        selectionRestored = true
    }

    override fun setDescriptionText(text: String) {
        // Sets text supplied by the presenter.
        binding.textField.setText(text)
    }

    private fun initPresenter() {
        // The parent fragment must be an AddOfferFragment, or the cast throws. Because the
        // provider is scoped to this fragment, it returns the same ViewModel and component after
        // recreation.
        val factory = EditDescriptionViewModel.createFactory((parentFragment as AddOfferFragment).diComponent)
        val provider = ViewModelProvider(this, factory)
        val viewModel = provider.get(EditDescriptionViewModel::class.java)
        val component = viewModel.getComponent()
        component.inject(this)
        // The fragment itself is passed as the view for the presenter.
        val presenter = component.getPresenterFactory().createPresenter(this)
        lifecycleDelegate = presenter
    }
}
