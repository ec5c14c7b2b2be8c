/*
 * Shows the SMS-code entry page of phone verification: the presenter drives the display through
 * the EnterCodeView setters, and user input is forwarded to the controller. In onCreate the
 * fragment builds its component from the parent fragment's component, which injects the controller
 * and creates a presenter bound to this view. Once the view exists, it registers a broadcast
 * receiver and starts SMS user consent. A successful broadcast opens the consent screen, and the
 * SMS text from its result is handed to the controller. The receiver is unregistered when the view
 * is destroyed.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.android

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.designSystem.view.onDebouncedTextChanged
import com.zalmefen.phoneVerificationImpl.R
import com.zalmefen.phoneVerificationImpl.android.VerifyPhoneNumberChild
import com.zalmefen.phoneVerificationImpl.android.VerifyPhoneNumberFragment
import com.zalmefen.phoneVerificationImpl.databinding.FragmentVerifyPhoneEnterCodeBinding
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.EnterCodeController
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.EnterCodePresenter
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.EnterCodeState
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.EnterCodeView
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.ViewUtils
import fragments.startForResult
import javax.inject.Inject
import mvp.ViewState

internal class EnterCodeFragment : BaseMvpFragment(),
  VerifyPhoneNumberChild,
  EnterCodeView {

  private val binding: FragmentVerifyPhoneEnterCodeBinding by viewBinding(FragmentVerifyPhoneEnterCodeBinding::bind)

  /**
   * A single receiver instance is registered in onViewCreated and unregistered in onDestroyView,
   * so each view lifetime has exactly one registration.
   */
  private val smsReceiver: SmsRetrievedReceiver = SmsRetrievedReceiver()

  /**
   * Not injected; inject() assigns it, because the presenter factory needs this fragment as its
   * view.
   */
  override lateinit var presenter: EnterCodePresenter

  @Inject
  override lateinit var controller: EnterCodeController

  private fun inject() {
    // Throws ClassCastException if this fragment is hosted by any other parent.
    val parentFragment = parentFragment as VerifyPhoneNumberFragment
    val fragmentComponent = EnterCodeComponentHolder
        .factory(parentFragment.component)
        .create(EnterCodeComponentHolder::class.java)
        .component

    fragmentComponent.inject(this)
    // Created after inject(this), with this fragment passed as the view the presenter updates.
    presenter = fragmentComponent
        .presenterFactory()
        .create(this)
  }

  // Listens for the SMS user consent broadcast and starts the consent flow
  private fun listenForSms() {
    // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver, and the null
    // handler means delivery on the main thread.
    requireActivity().registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION, null)
    // A null sender asks for consent on an incoming SMS from any sender.
    SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so that controller and presenter are set before the base class's
    // onCreate executes.
    inject()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_verify_phone_enter_code, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Pairs with unregisterReceiver in onDestroyView, and both calls must stay in these two
    // callbacks.
    listenForSms()
    with(binding) {
      ViewUtils.setVisible(resendView, false)
      progressView.visibility = View.INVISIBLE
      confirmButton.setOnClickListener { controller.onBackClicked() }
      // The controller receives text only after input settles, not on every keystroke.
      codeInputView.onDebouncedTextChanged {
        controller.onSmsCodeInputChanged(it)
      }
      resendView.setOnClickListener { controller.onRequestSmsCodeAgainClicked() }
    }
  }

  override fun onDestroyView() {
    requireActivity().unregisterReceiver(smsReceiver)
    super.onDestroyView()
  }

  override fun setProgressVisible(visible: Boolean) {
    with(binding) {
      // Holds whether progress was showing before this call. The keyboard changes only on a
      // transition: hidden→visible focuses the code input and shows the keyboard, while
      // visible→hidden moves focus to focusView and hides it. A repeated call with the same value
      // changes nothing beyond visibility.
      val willStartProgress = progressView.visibility == View.VISIBLE
      progressView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
      if (willStartProgress.not() && visible) {
        codeInputView.requestFocus()
        KeyboardUtils.showKeyboard(requireActivity())
      } else if (willStartProgress && visible.not()) {
        focusView.requestFocus()
        KeyboardUtils.hideKeyboard(requireActivity())
      }
    }
  }

  override fun setPhoneNumber(text: String) {
    with(binding) {
      phoneView.text = text
    }
  }

  override fun setPhoneTextColor(@ColorRes colorResId: Int) {
    with(binding) {
      phoneView.setTextColor(ContextCompat.getColor(requireContext(), colorResId))
    }
  }

  override fun setButtonVisible(visible: Boolean) = with(binding) {
    ViewUtils.setVisible(actionButton, visible)
  }

  override fun setResendVisible(visible: Boolean) = with(binding) {
    ViewUtils.setVisible(resendView, visible)
  }

  override fun setCoolDownMessage(message: String) {
    with(binding) {
      coolDownView.text = message
    }
  }

  override fun setCodeLength(length: Int) = with(binding) {
    codeInputView.setMaxLength(length)
  }

  override fun setTranslation(translation: Float) {
    // Shifts the view by a fraction of its height. For example, with height 800, translation 1
    // gives 0, 0.5 gives -400 and 0 gives -800. Nothing happens while no view exists.
    view?.translationY = (view?.height ?: 0) * (translation - 1)
  }

  override fun setPhoneVisible(visible: Boolean) = with(binding) {
    ViewUtils.setVisible(phoneView, visible)
  }

  /**
   * Only CoolDownMessage events update the UI, and every other state is ignored.
   */
  override fun handleEvent(state: ViewState) {
    when (state) {
      is EnterCodeState.CoolDownMessage -> setCoolDownMessage(state.message)
      else -> return
    }
  }

  private inner class SmsRetrievedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
      if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
      val extras = intent.extras
      val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

      // Only SUCCESS is acted on, so any other status code leaves the page unchanged.
      when (smsRetrieverStatus.statusCode) {
        CommonStatusCodes.SUCCESS -> {
          val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
              ?: return
          // Prevents launching the consent screen when the broadcast arrives while the fragment is
          // not attached.
          if (isAdded) {
            // The request code 1001 must match the check in onActivityResult.
            this@EnterCodeFragment.startForResult(consentIntent, 1001)
          }
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 1001) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
          // Passes the full SMS body unparsed, and it may be null.
          controller.onCodeTextChanged(message)
        }
      }
    }
  }

  companion object Factory {

    fun create(): EnterCodeFragment = EnterCodeFragment()
  }
}
