/*
 * Dagger factory producing IsContactsChanged by delegating to
 * LorleRiaModule.provideIsContactsChanged with a DataLocker and a VerificationCacheRepository.
 * create() wires in the module and the two providers once. Each get() pulls fresh values from both
 * providers and passes them through the static provideContactsChanged, which callers can also use
 * directly with ready instances.
 */
package lorleria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.contacts.interactors.IsContactsChanged;

import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IsContactsChangedFactory implements Factory<IsContactsChanged> {
    private final LorleRiaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<VerificationCacheRepository> repositoryProvider;

    private IsContactsChangedFactory(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider) {
        this.module = module; 
        this.dataLockerProvider = dataLockerProvider; 
        this.repositoryProvider = repositoryProvider; 
    }

    @Override
    public IsContactsChanged get() {
        return provideContactsChanged(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static IsContactsChangedFactory create(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider) {
        return new IsContactsChangedFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static IsContactsChanged provideContactsChanged(LorleRiaModule module,
            DataLocker dataLocker, VerificationCacheRepository repository) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so get() never hands out null.
        return Preconditions.checkNotNullFromProvides(module.provideIsContactsChanged(dataLocker, repository));
    }
}
