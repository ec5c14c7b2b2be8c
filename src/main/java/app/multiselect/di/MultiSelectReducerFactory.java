/*
 * Makes a MultiSelectReducer by resolving a DataLocker and a MultiSelectRepository and passing
 * them to MultiSelectModule.provideReducer. In MultiSelectComponents this factory is memoized, so
 * the controller and presenter factory share the one reducer it builds; used on its own, every
 * get() asks the module again.
 */
package app.multiselect.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.MultiSelectReducer;
import repository.MultiSelectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MultiSelectReducerFactory implements Factory<MultiSelectReducer> {
    private final MultiSelectModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<MultiSelectRepository> repository;

    private MultiSelectReducerFactory(MultiSelectModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.repository = repositoryProvider;
    }

    public static MultiSelectReducerFactory create(MultiSelectModule module, Provider<DataLocker> dataLockerProvider,
            Provider<MultiSelectRepository> repositoryProvider) {
        return new MultiSelectReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static MultiSelectReducer proxyProvideReducer(MultiSelectModule instance, DataLocker dataLocker,
            MultiSelectRepository repository) {
        // Throws NullPointerException instead of returning a null reducer when provideReducer
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
    }

    @Override
    public MultiSelectReducer get() {
        // The DataLocker is resolved before the repository, following Java's left-to-right
        // argument evaluation.
        return proxyProvideReducer(module, dataLocker.get(), repository.get());
    }
}
