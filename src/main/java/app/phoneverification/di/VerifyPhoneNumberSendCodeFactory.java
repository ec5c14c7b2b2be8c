/*
 * Builds the use case that sends a phone verification code. Unlike factories that call a module
 * singleton, it keeps the PhoneVerificationModule instance given to create and calls
 * provideVerifyPhoneNumberSendCode on it. get() reads five providers on every call: send-code
 * call, data locker, SMS code repository, resource provider and feature manager. It passes their
 * values to the static method, which throws if the module returns null.
 */
package app.phoneverification.di;

import app.resources.ResourceProvider;
import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.phone.SendVerificationCode;
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode;
import featuring.FeaturingManager;

/**
 * dagger.internal.Factory is written fully qualified, and its get() is what the graph calls each
 * time a VerifyPhoneNumberSendCode is needed.
 */
public final class VerifyPhoneNumberSendCodeFactory implements dagger.internal.Factory<VerifyPhoneNumberSendCode> {
    /**
     * The caller's module instance is held as is, so every use case this factory builds comes from
     * the same module object.
     */
    private final PhoneVerificationModule module;

    private final dagger.internal.Provider<SendVerificationCode> sendVerificationCodeProvider;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider;

    private final dagger.internal.Provider<ResourceProvider> resourcesManagerProvider;

    private final dagger.internal.Provider<FeaturingManager> featuringManagerProvider;

    private VerifyPhoneNumberSendCodeFactory(PhoneVerificationModule module, dagger.internal.Provider<SendVerificationCode> sendVerificationCodeProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider, dagger.internal.Provider<ResourceProvider> resourcesManagerProvider, dagger.internal.Provider<FeaturingManager> featuringManagerProvider) {
        this.module = module;
        this.sendVerificationCodeProvider = sendVerificationCodeProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    @Override()
    public VerifyPhoneNumberSendCode get() {
        // Only the five dependencies are resolved on each call, in the order their providers were
        // passed to the constructor. The module itself is handed through unchanged.
        return provideVerifyPhoneNumberSendCode(module, sendVerificationCodeProvider.get(), dataLockerProvider.get(), repositoryProvider.get(), resourcesManagerProvider.get(), featuringManagerProvider.get());
    }

    public static VerifyPhoneNumberSendCodeFactory create(PhoneVerificationModule module, dagger.internal.Provider<SendVerificationCode> sendVerificationCodeProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider, dagger.internal.Provider<ResourceProvider> resourcesManagerProvider, dagger.internal.Provider<FeaturingManager> featuringManagerProvider) {
        return new VerifyPhoneNumberSendCodeFactory(module, sendVerificationCodeProvider, dataLockerProvider, repositoryProvider, resourcesManagerProvider, featuringManagerProvider);
    }

    public static VerifyPhoneNumberSendCode provideVerifyPhoneNumberSendCode(PhoneVerificationModule instance, SendVerificationCode sendVerificationCode, DataLocker dataLocker, VerifySmsCodeRepository repository, ResourceProvider resourcesManager, FeaturingManager featuringManager) {
        // A null from the module's method makes checkNotNullFromProvides throw a
        // NullPointerException here instead of passing null to the injected code.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVerifyPhoneNumberSendCode(sendVerificationCode, dataLocker, repository, resourcesManager, featuringManager));
    }
}
