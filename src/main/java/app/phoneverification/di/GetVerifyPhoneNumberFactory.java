/*
 * Dagger factory that makes a GetVerifyPhoneNumber by calling PhoneVerificationModule with a
 * DataLocker and a VerifySmsCodeRepository taken from its two providers.
 * PhoneVerificationComponent builds it through create and wraps it in DoubleCheck, so get runs
 * once per component.
 */
package app.phoneverification.di;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneVerificationImpl.main.interactors.GetVerifyPhoneNumber;

public final class GetVerifyPhoneNumberFactory implements dagger.internal.Factory<GetVerifyPhoneNumber> {
    private final PhoneVerificationModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider;

    private GetVerifyPhoneNumberFactory(PhoneVerificationModule module, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override()
    public GetVerifyPhoneNumber get() {
        return provideGetVerifyPhoneNumber(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static GetVerifyPhoneNumberFactory create(PhoneVerificationModule module, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider) {
        return new GetVerifyPhoneNumberFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Can be called without a factory instance. If the module method returns null,
     * checkNotNullFromProvides throws NullPointerException.
     */
    public static GetVerifyPhoneNumber provideGetVerifyPhoneNumber(PhoneVerificationModule instance, DataLocker dataLocker, VerifySmsCodeRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetVerifyPhoneNumber(dataLocker, repository));
    }
}
