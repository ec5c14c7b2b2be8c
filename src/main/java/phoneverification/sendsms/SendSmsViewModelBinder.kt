/*
 * Declares a single bind operation that receives the send-SMS page's view model.
 */
package phoneverification.sendsms

import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.VerifyPhoneNumberSendSmsViewModel

interface SendSmsViewModelBinder {
    fun bind(viewModel: VerifyPhoneNumberSendSmsViewModel)
}
