package app.phoneverification.di

import analytics.core.EventHandler
import app.resources.ResourceProvider
import app.verifyphone.cache.VerifySmsCodeRepository
import app.verifyphone.presentation.VerifyPhoneStateReducer
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.interactors.GetVerifyPhoneNumber
import com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics
import com.zalmefen.phoneVerificationImpl.main.interactors.UpdateVerifyPhoneNumber
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyErrorManager
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode
import app.featuring.FeaturingManager

/**
 * The request is held as constructor state, so it reaches VerifyPhoneNumberSendCode without being
 * a graph binding.
 */
@active.Module
class PhoneVerificationModule(private val request: VerifyPhoneNumberRequest) {

    @active.Provides
    fun provideGetVerifyPhoneNumber(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): GetVerifyPhoneNumber {
        return GetVerifyPhoneNumber(dataLocker, repository)
    }

    /**
     * GetVerifyPhoneNumber, UpdateVerifyPhoneNumber, VerifyErrorManager and
     * VerifyPhoneNumberSendCode all take this repository together with DataLocker.
     */
    @active.Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate,
    ): VerifySmsCodeRepository {
        return VerifySmsCodeRepository(repositoryDelegate)
    }

    /**
     * The reducer needs no inputs and is built fresh by this provider.
     */
    @active.Provides
    fun provideVerifyPhoneNumberState(): VerifyPhoneStateReducer {
        return VerifyPhoneStateReducer()
    }

    @active.Provides
    fun provideUpdateVerifyPhoneNumber(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): UpdateVerifyPhoneNumber {
        return UpdateVerifyPhoneNumber(dataLocker, repository)
    }

    @active.Provides
    fun provideVerifyErrorManager(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): VerifyErrorManager {
        return VerifyErrorManager(dataLocker, repository)
    }

    @active.Provides
    fun provideVerifyAnalytics(
        analyticsManager: EventHandler,
    ): PhoneVerificationAnalytics {
        return PhoneVerificationAnalytics(analyticsManager)
    }

    @active.Provides
    fun provideVerifyPhoneNumberSendCode(
        sendVerificationCode: SendVerificationCode,
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
        resourcesManager: ResourceProvider,
        featuringManager: FeaturingManager,
    ): VerifyPhoneNumberSendCode {
        // Arguments follow the constructor order. The request is the only one not taken from the
        // graph.
        return VerifyPhoneNumberSendCode(
            sendVerificationCode,
            dataLocker,
            repository,
            request,
            resourcesManager,
            featuringManager,
        )
    }
}
