/*
 * Dagger factory producing ValidateContacts from LorleRiaModule.provideValidateContacts, given a
 * DataLocker, a VerificationCacheRepository and a ResourceProvider. Its dependencies match those
 * of the UI state reducer factory, but it calls a different module method. The private constructor
 * forces construction through create(). get() resolves the three providers before forwarding to
 * the static provideValidateContacts.
 */
package lorleria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.contacts.interactors.ValidateContacts;

import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValidateContactsFactory implements Factory<ValidateContacts> {
    private final LorleRiaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<VerificationCacheRepository> repositoryProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    private ValidateContactsFactory(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        this.module = module; 
        this.dataLockerProvider = dataLockerProvider; 
        this.repositoryProvider = repositoryProvider; 
        this.resourcesProvider = resourcesProvider; 
    }

    @Override
    public ValidateContacts get() {
        return provideValidateContacts(module, dataLockerProvider.get(), repositoryProvider.get(), resourcesProvider.get());
    }

    public static ValidateContactsFactory create(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        return new ValidateContactsFactory(module, dataLockerProvider, repositoryProvider, resourcesProvider);
    }

    public static ValidateContacts provideValidateContacts(LorleRiaModule module,
            DataLocker dataLocker, VerificationCacheRepository repository,
            ResourceProvider resources) {
        // The module method's result is checked for null and a null throws NullPointerException,
        // so a null ValidateContacts never reaches a caller of get().
        return Preconditions.checkNotNullFromProvides(module.provideValidateContacts(dataLocker, repository, resources));
    }
}
