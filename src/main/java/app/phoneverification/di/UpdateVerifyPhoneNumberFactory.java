/*
 * Dagger factory for UpdateVerifyPhoneNumber. create captures the module and two providers, and
 * get resolves both providers and passes their values to
 * PhoneVerificationModule.provideUpdateVerifyPhoneNumber. The main component wraps it in
 * DoubleCheck, so within one component get runs once.
 */
package app.phoneverification.di;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneVerificationImpl.main.interactors.UpdateVerifyPhoneNumber;

public final class UpdateVerifyPhoneNumberFactory implements dagger.internal.Factory<UpdateVerifyPhoneNumber> {
    private final PhoneVerificationModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider;

    private UpdateVerifyPhoneNumberFactory(PhoneVerificationModule module, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override()
    public UpdateVerifyPhoneNumber get() {
        // Both providers are resolved before the module call. When wired by
        // PhoneVerificationComponent, a null DataLocker from AppComponent therefore fails inside
        // its provider rather than here.
        return provideUpdateVerifyPhoneNumber(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static UpdateVerifyPhoneNumberFactory create(PhoneVerificationModule module, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider) {
        return new UpdateVerifyPhoneNumberFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Can be called without a factory instance. A null result from the module throws
     * NullPointerException.
     */
    public static UpdateVerifyPhoneNumber provideUpdateVerifyPhoneNumber(PhoneVerificationModule instance, DataLocker dataLocker, VerifySmsCodeRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdateVerifyPhoneNumber(dataLocker, repository));
    }
}
