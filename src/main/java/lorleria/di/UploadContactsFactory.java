/*
 * Dagger factory producing UploadContacts via LorleRiaModule.provideUploadContacts. It combines a
 * DataLocker, a VerificationCacheRepository and a SavePersonalContacts network interactor.
 * create() stores the module and the three providers. get() resolves them and forwards to the
 * static provideUploadContacts, which can also be called directly with dependencies that are
 * already built.
 */
package lorleria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.userverification.SavePersonalContacts;
import com.zalmefen.verificationImpl.pages.contacts.interactors.UploadContacts;

import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadContactsFactory implements Factory<UploadContacts> {
    private final LorleRiaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<VerificationCacheRepository> repositoryProvider;

    private final Provider<SavePersonalContacts> savePersonalContactsProvider;

    private UploadContactsFactory(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider,
            Provider<SavePersonalContacts> savePersonalContactsProvider) {
        this.module = module; 
        this.dataLockerProvider = dataLockerProvider; 
        this.repositoryProvider = repositoryProvider; 
        this.savePersonalContactsProvider = savePersonalContactsProvider; 
    }

    @Override
    public UploadContacts get() {
        // Each call resolves all three providers again. Whether two UploadContacts instances share
        // a repository or a SavePersonalContacts therefore depends on the providers handed to
        // create(), not on this class.
        return provideUploadContacts(module, dataLockerProvider.get(), repositoryProvider.get(), savePersonalContactsProvider.get());
    }

    public static UploadContactsFactory create(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider,
            Provider<SavePersonalContacts> savePersonalContactsProvider) {
        return new UploadContactsFactory(module, dataLockerProvider, repositoryProvider, savePersonalContactsProvider);
    }

    public static UploadContacts provideUploadContacts(LorleRiaModule module,
            DataLocker dataLocker, VerificationCacheRepository repository,
            SavePersonalContacts savePersonalContacts) {
        // Fails fast with NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideUploadContacts(dataLocker, repository, savePersonalContacts));
    }
}
