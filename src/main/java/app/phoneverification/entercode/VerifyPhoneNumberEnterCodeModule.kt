/*
 * Builds the enter-code screen's interactors and UI state reducer for one phone verification
 * request, which the module stores at construction. Only EnterCodeSendToServer receives that
 * request. The length check and the reducer work from the DataLocker and VerifySmsCodeRepository
 * passed in, so the three objects share code state only if they are given the same repository
 * instance.
 */
package app.phoneverification.entercode

import app.resources.ResourceProvider
import app.verifyphone.cache.VerifySmsCodeRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeCheckCodeLength
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeSendToServer
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeUiStateReducer
import profile.ReloadCurrentProfile

class VerifyPhoneNumberEnterCodeModule(
    private val request: VerifyPhoneNumberRequest
) {
    fun createEnterCodeCheckCodeLength(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository
    ) = EnterCodeCheckCodeLength(
        dataLocker,
        repository
    )

    /**
     * The stored request is inserted as the second argument, so one module instance only ever
     * produces send interactors for that single request.
     */
    fun createEnterCodeSendToServer(
        verifyPhoneByCode: VerifyPhoneByCode,
        reloadCurrentProfile: ReloadCurrentProfile,
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
        resourcesManager: ResourceProvider
    ) = EnterCodeSendToServer(
        verifyPhoneByCode,
        request,
        reloadCurrentProfile,
        dataLocker,
        repository,
        resourcesManager
    )

    /**
     * The reducer gets the repository and resources but not the request or the network call.
     */
    fun createEnterCodeUiStateReducer(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
        resourcesManager: ResourceProvider
    ) = VerifyPhoneNumberEnterCodeUiStateReducer(
        dataLocker,
        repository,
        resourcesManager
    )
}
