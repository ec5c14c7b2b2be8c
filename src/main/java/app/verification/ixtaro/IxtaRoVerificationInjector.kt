/*
 * Declares injection of dependencies into an IxtaRoVerificationViewModel.
 */
package app.verification.ixtaro

import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationViewModel

interface IxtaRoVerificationInjector {

    fun inject(viewModel: IxtaRoVerificationViewModel)

}
