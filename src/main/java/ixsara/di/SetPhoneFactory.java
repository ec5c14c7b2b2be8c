/*
 * Builds SetPhone by passing the lock and the PhoneRepository to IxsaRaModule.provideSetPhone,
 * resolving both providers on every get() and rejecting a null result. Caching, if any, comes from
 * the component wrapping this factory.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class SetPhoneFactory implements Factory<SetPhone> {
    private final IxsaRaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<PhoneRepository> phoneRepositoryProvider;

    private SetPhoneFactory(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<PhoneRepository> phoneRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.phoneRepositoryProvider = phoneRepositoryProvider;
    }

    public static SetPhoneFactory create(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<PhoneRepository> phoneRepositoryProvider) {
        return new SetPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider);
    }

    /**
     * Usable directly with instances already in hand; a null from the module throws
     * NullPointerException through checkNotNullFromProvides.
     */
    public static SetPhone provideSetPhone(
            IxsaRaModule module,
            DataLocker dataLocker,
            PhoneRepository phoneRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSetPhone(dataLocker, phoneRepository));
    }

    @Override
    public SetPhone get() {
        // Resolves the lock first and then the repository, and builds a new SetPhone on every
        // call.
        return provideSetPhone(module, dataLockerProvider.get(), phoneRepositoryProvider.get());
    }
}
