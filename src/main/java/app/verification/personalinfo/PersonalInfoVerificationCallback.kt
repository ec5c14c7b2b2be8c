/*
 * Lets a caller receive the PersonalInfoVerificationViewModel through a single accept method.
 */
package app.verification.personalinfo

import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModel

interface PersonalInfoVerificationCallback {
    fun accept(viewModel: PersonalInfoVerificationViewModel)
}
