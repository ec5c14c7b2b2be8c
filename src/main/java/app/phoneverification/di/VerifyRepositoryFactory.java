/*
 * Produces the VerifySmsCodeRepository that the phone-verification interactors share: get resolves
 * a RepositoryDelegate and hands it to PhoneVerificationModule.provideRepository. The component
 * keeps one cached instance, so the delegate provider is consulted once per component.
 */
package app.phoneverification.di;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class VerifyRepositoryFactory implements dagger.internal.Factory<VerifySmsCodeRepository> {
    private final PhoneVerificationModule module;

    private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    private VerifyRepositoryFactory(PhoneVerificationModule module,
                                    dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public VerifySmsCodeRepository get() {
        // Resolving the delegate here rather than in create defers it until first use. A provider
        // field that was still null when passed to create throws NullPointerException at this
        // point.
        return provideVerifyRepository(module, repositoryDelegateProvider.get());
    }

    public static VerifyRepositoryFactory create(PhoneVerificationModule module,
                                                 dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new VerifyRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * Can be called without a factory instance; a null module result throws NullPointerException.
     */
    public static VerifySmsCodeRepository provideVerifyRepository(PhoneVerificationModule instance,
                                                                  RepositoryDelegate repositoryDelegateProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegateProvider));
    }
}
