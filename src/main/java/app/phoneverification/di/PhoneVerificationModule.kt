/*
 * Dagger module that builds the phone verification interactors, analytics and state reducer around
 * one VerifyPhoneNumberRequest. DataLocker, RepositoryDelegate, EventHandler,
 * SendVerificationCode, ResourceProvider and FeaturingManager are not provided here, so they must
 * come from the component's AppComponent dependency or from constructor injection. The repository
 * is built from RepositoryDelegate and then handed to four interactors.
 */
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
import featuring.FeaturingManager

@dagger.Module
class PhoneVerificationModule(private val request: VerifyPhoneNumberRequest) {

    /**
     * None of these bindings has a scope, so Dagger calls the method again for each injection. For
     * example, GetVerifyPhoneNumber and UpdateVerifyPhoneNumber each receive their own
     * VerifySmsCodeRepository instance.
     */
    @dagger.Provides
    fun provideGetVerifyPhoneNumber(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): GetVerifyPhoneNumber {
        return GetVerifyPhoneNumber(dataLocker, repository)
    }

    @dagger.Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate,
    ): VerifySmsCodeRepository {
        return VerifySmsCodeRepository(repositoryDelegate)
    }

    /**
     * Each injection point gets a fresh reducer, with no state shared between consumers.
     */
    @dagger.Provides
    fun provideVerifyPhoneNumberState(): VerifyPhoneStateReducer {
        return VerifyPhoneStateReducer()
    }

    @dagger.Provides
    fun provideUpdateVerifyPhoneNumber(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): UpdateVerifyPhoneNumber {
        return UpdateVerifyPhoneNumber(dataLocker, repository)
    }

    @dagger.Provides
    fun provideVerifyErrorManager(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): VerifyErrorManager {
        return VerifyErrorManager(dataLocker, repository)
    }

    @dagger.Provides
    fun provideVerifyAnalytics(
        analyticsManager: EventHandler,
    ): PhoneVerificationAnalytics {
        return PhoneVerificationAnalytics(analyticsManager)
    }

    /**
     * This is the only binding that uses the request captured by the module constructor.
     */
    @dagger.Provides
    fun provideVerifyPhoneNumberSendCode(
        sendVerificationCode: SendVerificationCode,
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
        resourcesManager: ResourceProvider,
        featuringManager: FeaturingManager,
    ): VerifyPhoneNumberSendCode {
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
