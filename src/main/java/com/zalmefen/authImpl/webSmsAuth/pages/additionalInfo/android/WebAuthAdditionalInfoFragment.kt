/*
 * Shows the additional info form of web SMS auth: name and email fields, two agreement checkboxes
 * with linked terms, and a submit button with an HTML bubble. User input flows into the controller
 * through listeners and text watchers, while the presenter pushes state back through the
 * AdditionalInfoView setters. The presenter and its component come from a ViewModel, so they
 * outlive configuration changes, and they are built in onCreate before the base class runs. The
 * fragment must be a child of WebSmsAuthFragment and must be created through newInstance, which
 * stores the request.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import activityNavigation.ItemColors
import activityNavigation.ItemLayouts
import activityNavigation.ItemTexts
import app.base.BaseFragment
import app.ui.listeners.EditableTextWatcher
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.databinding.FragmentWebAuthAdditionalInfoBinding
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoPresenter
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoView
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.ButtonBubbleState
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.WebAuthAdditionalInfoController
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlTextRes
import com.zalmefen.utils.setVisible
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import actions.ViewAction

class WebAuthAdditionalInfoFragment : BaseFragment(), AdditionalInfoView {
    /**
     * Every listener below calls this, so it must be set before any user input arrives; as a
     * lateinit it throws if read while unset.
     */
    override lateinit var controller: WebAuthAdditionalInfoController
    lateinit var store: AdditionalInfoPresenter
    /**
     * Backs the base class lifecycle delegate with the presenter built in initViewModel; store is
     * lateinit, so reading this before initViewModel runs throws.
     */
    override val lifecycleDelegate: AdditionalInfoPresenter get() = store

    private val binding by viewBindingDelegate(FragmentWebAuthAdditionalInfoBinding::bind)

    /**
     * newInstance is the only place here that writes it, and initViewModel reads it during
     * onCreate.
     */
    private var request: WebAuthAdditionalInfoRequest by argumentDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that store, and with it lifecycleDelegate, is already set
        // when the base class's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ItemLayouts.fragmentWebAuthAdditionalInfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // This box reports to onPdnCheckChange; setSubscriptionChecked writes its checked
            // state and setPdnError sets its tint.
            rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
                controller.onPdnCheckChange(isChecked)
            }
            // Tapping the link inside the personal data agreement text opens the terms page, not
            // an external URL.
            helperText.setHtmlTextRes(
                htmlResId = ItemTexts.pdnAgreement,
                onLinkClickedListener = { controller.openTermsPage() },
                linkStyle = LinkStyle(
                    LinkStyle.LinkType.NORMAL,
                    linkColor = ContextCompat.getColor(requireContext(), ItemColors.link),
                ),
            )
            // Reports the ads agreement; setAgreementChecked writes its checked state back.
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                controller.onAdsCheckChange(isChecked)
            }
            titleLabel.setHtmlTextRes(
                htmlResId = ItemTexts.adsAgreement,
                onLinkClickedListener = { controller.openExternalUrl() },
                linkStyle = LinkStyle(
                    LinkStyle.LinkType.NORMAL,
                    linkColor = ContextCompat.getColor(requireContext(), ItemColors.link),
                ),
            )

            // The bubble starts visible; later changes arrive only through
            // handleNavigationRequest.
            submitButton.onMainButtonClickListener = { controller.onContinueClick() }
            submitButton.bubbleVisibility = true
            submitButton.bubbleHtml = getString(ItemTexts.continueBubble)
            submitButton.onHtmlLinkClickListener = { controller.openPrivacyPage() }

            // passwordField holds the name: its text feeds onNameChanged, setName writes it and
            // setNameError marks it.
            passwordField.addTextWatcher(
                object : EditableTextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // s is nullable, so a null sequence reaches the controller as the string
                        // "null".
                        controller.onNameChanged(s.toString())
                    }
                },
            )
            emailField.addTextWatcher(
                object : EditableTextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        controller.onEmailTextChanged(s.toString())
                    }
                },
            )
            // Only the IME done action submits, returning true to consume the event; any other
            // action returns false and keeps the default handling.
            emailField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    controller.onSubmitClick()
                    true
                } else {
                    false
                }
            }
        }
        // The listener is bound to the fragment's view lifecycle owner, so it stops with the
        // view.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // Called on each keyboard open or close; the controller receives true while
                    // the keyboard is shown.
                    controller.onToggleExpanded(isOpen)
                }
            },
        )
    }

    override fun setEmail(email: String) {
        binding.emailField.setText(email)
    }

    override fun setName(name: String) {
        binding.passwordField.setText(name)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only ButtonBubbleVisibility is handled; any other ViewAction is ignored, since the when
        // has no else branch.
        when (request) {
            is ButtonBubbleState.ButtonBubbleVisibility -> binding.submitButton.bubbleVisibility = request.isVisible
        }
    }

    override fun setAgreementChecked(isChecked: Boolean) {
        binding.termsCheckBox.isChecked = isChecked
    }

    override fun setEmailError(isError: Boolean) {
        // An email error both marks the field and shows subtitleLabel; clearing it hides the label
        // again.
        binding.emailField.hasError = isError
        binding.subtitleLabel.setVisible(isError)
    }

    override fun setHintVisible(isVisible: Boolean) {
        binding.formLayout.setVisible(isVisible)
    }

    override fun setFormEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
    }

    override fun setNameError(isError: Boolean) {
        // A name error marks passwordField and shows emailErrorText.
        binding.passwordField.hasError = isError
        binding.emailErrorText.setVisible(isError)
    }

    override fun setPdnError(isError: Boolean) {
        binding.rememberCheckBox.run {
            // The order of states matters: the unchecked selector comes first and pairs with the
            // first color, and the checked selector pairs with the second.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            )
            // Example: with isError true, an unchecked box is tinted with the error color, but
            // once checked it takes the checked color, so the error tint shows only while
            // unchecked.
            val colors = intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isError) ItemColors.error else ItemColors.checkboxUnchecked,
                ),
                ContextCompat.getColor(requireContext(), ItemColors.checkboxChecked),
            )
            buttonTintList = ColorStateList(states, colors)
        }
        // forgotPasswordText is shown together with the error tint and hidden when it clears.
        binding.forgotPasswordText.setVisible(isError)
    }

    override fun setPromoVisible(isVisible: Boolean) {
        binding.checkboxLayout.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.footerLayout.setVisible(isVisible)
    }

    override fun setSubscriptionChecked(isChecked: Boolean) {
        binding.rememberCheckBox.isChecked = isChecked
    }

    private fun initViewModel() {
        // parentFragment is cast directly, so hosting this fragment anywhere other than inside a
        // WebSmsAuthFragment throws here.
        val factory = WebAuthAdditionalInfoViewModel.createFactory(
            parentComponent = (parentFragment as WebSmsAuthFragment).component,
            request,
        )
        // ViewModelProvider returns the existing ViewModel after recreation, so the component is
        // reused, while bind and createPresenter run again for each new fragment instance.
        store = ViewModelProvider(
            this,
            factory,
        )
            .get(WebAuthAdditionalInfoViewModel::class.java)
            .store
            .apply { bind(this@WebAuthAdditionalInfoFragment) }
            .createPresenter()
            .create(this)
    }

    companion object {
        /**
         * Sets the request through the argument delegate before the fragment is attached, so
         * initViewModel can read it in onCreate.
         */
        fun newInstance(request: WebAuthAdditionalInfoRequest) =
            WebAuthAdditionalInfoFragment().apply { this.request = request }
    }
}
