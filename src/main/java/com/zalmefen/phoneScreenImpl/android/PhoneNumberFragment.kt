/*
 * Shows a phone number entry screen whose controller and router come from a component held by a
 * retained view model. Every text edit and every save-menu tap goes to the controller. The
 * controller sends back the phone text and whether the save item is shown. The request given at
 * creation supplies the description text and where it appears on screen.
 */
package com.zalmefen.phoneScreenImpl.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.FragmentArgumentDelegateFactory
import com.zalmefen.android.delegates.FragmentViewBindingDelegates
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.R
import com.zalmefen.phoneScreenImpl.databinding.FragmentPhoneNumberBinding
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberController
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberRouter
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberView
import com.zalmefen.utils.ViewUtils

import javax.inject.Inject

import textwatcher.SimpleTextWatcher

class PhoneNumberFragment : BaseMvpFragment(), PhoneNumberView {

    companion object {
        /**
         * initRetainObject and onViewCreated later read the request through the delegated property
         * set here.
         */
        fun newInstance(request: PhoneNumberRequest): PhoneNumberFragment {
            return PhoneNumberFragment().apply { this.request = request }
        }
    }

    @Inject
    override lateinit var controller: PhoneNumberController

    /**
     * Not injected: initRetainObject builds it from the component's router factory with this
     * fragment, so each fragment instance gets its own router.
     */
    override lateinit var router: PhoneNumberRouter

    /**
     * Read on every menu rebuild, so the save item stays hidden until the controller calls
     * setOptionsMenuVisible(true).
     */
    private var optionsMenuVisible: Boolean = false

    //region binding
    private val binding: FragmentPhoneNumberBinding by FragmentViewBindingDelegates.viewBinding(this, FragmentPhoneNumberBinding::bind)
    //endregion

    //region request
    private var request: PhoneNumberRequest by FragmentArgumentDelegateFactory.create()
    //endregion

    //region view
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base class sets up the controller
        initRetainObject()
        super.onCreate(savedInstanceState)
        // Without this the fragment's options menu callbacks are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_phone_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTextWatcher()
        binding.messageTextView.text = request.description
        binding.hintTextView.text = request.description

        // BOTTOM shows the hint and the top badge and hides the message. REPLACE_TITLE shows only
        // the message. Any other location hides all three views.
        ViewUtils.setVisible(binding.hintTextView, request.descriptionLocation == PhoneNumberRequest.Location.BOTTOM)
        ViewUtils.setVisible(binding.messageTextView, request.descriptionLocation == PhoneNumberRequest.Location.REPLACE_TITLE)
        ViewUtils.setVisible(binding.topBadge, request.descriptionLocation == PhoneNumberRequest.Location.BOTTOM)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_phone_number, menu)
        // Reapplies the stored flag each time the menu is rebuilt; nothing happens if the menu
        // lacks the item.
        menu.findItem(R.id.action_save)?.isVisible = optionsMenuVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // Returning true marks the tap as handled, so super is not asked.
                controller.onSaveClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupTextWatcher() {
        binding.phoneNumberEditText.addTextWatcher(object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Sends the whole current text after each change, not only the changed part.
                controller.onPhoneChanged(editable.toString())
            }
        })
    }

    override fun setPhoneNumber(phase: String) {
        binding.phoneNumberEditText.setPhone(phase)
    }

    override fun setOptionsMenuVisible(visible: Boolean) {
        optionsMenuVisible = visible
        // Forces a menu rebuild so that onCreateOptionsMenu applies the new flag.
        requireActivity().invalidateOptionsMenu()
    }
    //endregion

    //region dependencies
    private fun initRetainObject() {
        // If a retain object survived a configuration change, the provider returns it, so the
        // factory and its request are used only the first time.
        val retainObject = ViewModelProvider(
            owner = this, factory = PhoneNumberRetainObject.createFactory(request)
        ).get(PhoneNumberRetainObject::class.java)
        retainObject.component.inject(this)
        router = retainObject.component.routerFactory().create(this)
    }
    //endregion

}
