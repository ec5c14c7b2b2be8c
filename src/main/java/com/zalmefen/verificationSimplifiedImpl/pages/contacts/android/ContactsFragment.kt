/*
 * Shows the phone-entry page of the simplified verification flow. Input goes to a controller, and
 * a presenter sends text, hints, errors and progress back through the ContactsView methods. In
 * onCreate the fragment gets a DI component from a retained ContactsRetainObject built on the
 * parent VerificationFragment's component; that component injects the controller and creates the
 * presenter bound to this view. Phone edits reach the controller as they are typed and again after
 * debouncing. The parent also receives back-button visibility and toolbar step titles.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.contacts.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.debounceTextChanges
import com.zalmefen.utils.setVisible
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentLorleRiaSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation.ContactsController
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation.ContactsPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation.ContactsView
import javax.inject.Inject
import textwatcher.SimpleTextWatcher

/**
 * Страница с вводом номера телефона.
 */
class ContactsFragment : BaseMvpFragment(), ContactsView {

    /**
     * This field is not injected. It is assigned in setupRetainObject from the component's
     * presenter factory, so the presenter getter throws if it is read earlier.
     */
    lateinit var contactsPresenter: ContactsPresenter

    @Inject
    lateinit var contactsController: ContactsController

    private val binding by viewBindingDelegate(FragmentLorleRiaSimplifiedBinding::bind)

    /**
     * Going through ViewModelProvider returns the same retained object across recreation, so the
     * component is reused. The parent cast throws if this fragment is not hosted in a
     * VerificationFragment.
     */
    private fun setupRetainObject(): Unit = ContactsRetainObject
        .createFactory((parentFragment as VerificationFragment).component)
        .let { ViewModelProvider(this, it)[ContactsRetainObject::class.java] }
        .getComponent()
        .let {
            it.inject(this)
            contactsPresenter = it.presenterFactory().create(this)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate so that both lateinit fields are assigned before
        // base-class code can read presenter or controller.
        setupRetainObject()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as VerificationFragment).setBackButtonVisible(false)
        binding.phoneInput.addTextWatcher(object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Номер всегда должен начинаться с «+»
                if (!editable.toString().startsWith("+")) {
                    // Example: typing 7 into an empty field gives +7. If the insert fires the
                    // watcher again, the text already starts with + and nothing more is added.
                    editable.insert(0, "+")
                }
                controller.onPhoneChanged(editable.toString())
            }
        })
        // This sends debounced values as well, so the controller receives each edit both
        // immediately from the watcher above and again after the debounce.
        binding.phoneInput.debounceTextChanges { phone ->
            controller.onPhoneChanged(phone)
        }
        binding.mainButton.setOnClickListener { onClearFocusClicked(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts_verification_simplified, container, false)
    }

    override val presenter: ContactsPresenter
        get() = contactsPresenter

    override val controller: ContactsController
        get() = contactsController

    override fun showSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    override fun setPhoneHint(hint: String) {
        binding.phoneInput.hintText = hint
    }

    override fun showCodeProgress(visible: Boolean) {
        binding.codeProgress.setVisible(visible)
    }

    override fun showNextProgress(visible: Boolean) {
        binding.nextProgress.setVisible(visible)
    }

    override fun showHelperText(text: String) {
        binding.codeInput.hintText = text
    }

    override fun showPhoneError(error: String) {
        binding.phoneInput.errorText = error
        // An empty string clears the error state, so passing an empty string hides the error.
        binding.phoneInput.hasError = error.isNotEmpty()
    }

    override fun showCodeError(error: String) {
        binding.codeInput.errorText = error
        binding.codeInput.hasError = error.isNotEmpty()
    }

    /**
     * The step labels appear in the parent's toolbar, not on this page.
     */
    override fun proceedWith(step: String, steps: String) {
        (parentFragment as VerificationFragment).setToolbarTitles(step, steps)
    }

    private fun onClearFocusClicked(view: View) {
        binding.content.clearFocus()
        controller.onMainButtonClick()
    }

    companion object {

        fun newInstance(): ContactsFragment = ContactsFragment()
    }
}
