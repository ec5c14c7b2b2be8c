/*
 * Supplies InitMultiSelect instances by resolving a DataLocker and a MultiSelectRepository and
 * passing both to MultiSelectModule.provideInitMultiSelect. It stores providers rather than
 * values, so the dependencies are looked up at each get() and the module is called once per get().
 * Sharing one instance across callers depends on wrapping this factory, as MultiSelectComponents
 * does with DoubleCheck.provider.
 */
package app.multiselect.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.InitMultiSelect;
import repository.MultiSelectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitMultiSelectFactory implements Factory<InitMultiSelect> {
    private final MultiSelectModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<MultiSelectRepository> repository;

    private InitMultiSelectFactory(MultiSelectModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.repository = repositoryProvider;
    }

    public static InitMultiSelectFactory create(MultiSelectModule module, Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        return new InitMultiSelectFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static InitMultiSelect proxyProvideInitMultiSelect(MultiSelectModule instance, DataLocker dataLocker,
            MultiSelectRepository repository) {
        // A null from provideInitMultiSelect becomes a NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideInitMultiSelect(dataLocker, repository));
    }

    @Override
    public InitMultiSelect get() {
        return proxyProvideInitMultiSelect(module, dataLocker.get(), repository.get());
    }
}
