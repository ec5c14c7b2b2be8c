/*
 * Produces a GetMultiSelect by handing a DataLocker and a MultiSelectRepository to
 * MultiSelectModule.provideGetMultiSelect. The factory holds only providers, so nothing is
 * resolved until get(). Each get() pulls fresh values from both providers and calls the module
 * again, so any reuse of instances comes from how the providers passed to create are wrapped.
 */
package app.multiselect.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.GetMultiSelect;
import repository.MultiSelectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetMultiSelectFactory implements Factory<GetMultiSelect> {
    private final MultiSelectModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<MultiSelectRepository> repository;

    private GetMultiSelectFactory(MultiSelectModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.repository = repositoryProvider;
    }

    public static GetMultiSelectFactory create(MultiSelectModule module, Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        return new GetMultiSelectFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static GetMultiSelect proxyProvideGetMultiSelect(MultiSelectModule instance, DataLocker dataLocker,
            MultiSelectRepository repository) {
        // Throws NullPointerException if the module method returns null, so a caller never
        // receives a null GetMultiSelect.
        return Preconditions.checkNotNullFromProvides(instance.provideGetMultiSelect(dataLocker, repository));
    }

    @Override
    public GetMultiSelect get() {
        return proxyProvideGetMultiSelect(module, dataLocker.get(), repository.get());
    }
}
