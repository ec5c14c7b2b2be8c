/*
 * Requires a single bind call that receives the enter-code view model.
 */
package app.phoneverification.entercode

import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeViewModel

interface VerifyPhoneNumberEnterCodeInjector {
    fun bind(viewModel: VerifyPhoneNumberEnterCodeViewModel)
}
