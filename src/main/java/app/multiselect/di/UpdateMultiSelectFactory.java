/*
 * Builds an UpdateMultiSelect from a DataLocker and a MultiSelectRepository through
 * MultiSelectModule.provideUpdateMultiSelect. Its dependencies match those of the reducer, get and
 * init factories, and in MultiSelectComponents it receives the same memoized repository provider,
 * so all of them work against one repository instance within a component.
 */
package app.multiselect.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.UpdateMultiSelect;
import repository.MultiSelectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateMultiSelectFactory implements Factory<UpdateMultiSelect> {
    private final MultiSelectModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<MultiSelectRepository> repository;

    private UpdateMultiSelectFactory(MultiSelectModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.repository = repositoryProvider;
    }

    public static UpdateMultiSelectFactory create(MultiSelectModule module, Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        return new UpdateMultiSelectFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateMultiSelect proxyProvideUpdateMultiSelect(MultiSelectModule instance, DataLocker dataLocker,
            MultiSelectRepository repository) {
        // A null from provideUpdateMultiSelect surfaces as NullPointerException rather than as a
        // null interactor inside the controller.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateMultiSelect(dataLocker, repository));
    }

    @Override
    public UpdateMultiSelect get() {
        return proxyProvideUpdateMultiSelect(module, dataLocker.get(), repository.get());
    }
}
