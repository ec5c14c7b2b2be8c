/*
 * Builds the toggle-all-stations interactor. create records the module and three providers, get()
 * resolves them, and the static provide method has the module construct the interactor, rejecting
 * a null result. Unlike ToggleStationSelectionFactory, this factory also needs the
 * SearchFilterRepository. Each get() repeats the lookups and the module call, so reuse depends on
 * how the binding is scoped.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.DataLocker;
import app.filters.SearchFilterRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleAllStationsSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

public final class ToggleAllStationsSelectionFactory implements Factory<ToggleAllStationsSelection> {

    private final SyvaLinModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * The field name says data source, but it carries the SearchFilterRepository, and the static
     * method calls that parameter repository.
     */
    private final Provider<SearchFilterRepository> dataSourceProvider;

    /**
     * Holds the metro repository. In the static method its parameter is named metroRepository to
     * tell it apart from the search filter repository.
     */
    private final Provider<SyvaLinRepository> repositoryProvider;

    private ToggleAllStationsSelectionFactory(SyvaLinModule module,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<SearchFilterRepository> dataSourceProvider,
                                              Provider<SyvaLinRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resolves the data locker, the search filters and then the metro repository, an order that
     * matches the module's arguments.
     */
    @Override
    public ToggleAllStationsSelection get() {
        return provideToggleAllStationsSelection(module, dataLockerProvider.get(),
                dataSourceProvider.get(), repositoryProvider.get());
    }

    public static ToggleAllStationsSelectionFactory create(SyvaLinModule module,
                                                           Provider<DataLocker> dataLockerProvider,
                                                           Provider<SearchFilterRepository> dataSourceProvider,
                                                           Provider<SyvaLinRepository> repositoryProvider) {
        return new ToggleAllStationsSelectionFactory(module, dataLockerProvider, dataSourceProvider,
                repositoryProvider);
    }

    /**
     * Usable without providers when the three instances are already available.
     */
    public static ToggleAllStationsSelection provideToggleAllStationsSelection(SyvaLinModule instance,
                                                                               DataLocker dataLocker,
                                                                               SearchFilterRepository repository,
                                                                               SyvaLinRepository metroRepository) {
        // A null result from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideToggleAllStationsSelection(dataLocker, repository, metroRepository));
    }
}
