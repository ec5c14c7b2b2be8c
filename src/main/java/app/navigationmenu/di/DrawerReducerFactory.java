/*
 * Produces the DrawerReducer from four inputs through DrawerModule.provideDrawerReducer: a
 * DataLocker, a DrawerRepository, a CurrentScreenRepository and AppSettings. Its output feeds
 * DrawerControllerFactory and DrawerPresenterFactoryFactory. The DrawerRepository input is the
 * type RepositoryDelegateFactory makes, and NavigationInteractorFactory also reads a
 * CurrentScreenRepository.
 */
package app.navigationmenu.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerReducer;

public final class DrawerReducerFactory implements dagger.internal.Factory<DrawerReducer> {
    public static DrawerReducer newInstance(DataLocker dataLocker, drawer.DrawerRepository repository, navigationmenu.state.CurrentScreenRepository localDataSource, app.prefs.AppSettings eventBus) {
        // Throws a NullPointerException through checkNotNullFromProvides if the module returns
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideDrawerReducer(dataLocker, repository, localDataSource, eventBus));
    }

    @Override
    public DrawerReducer get() {
        // Providers are resolved in parameter order, dataLocker first. An exception from one stops
        // the later ones from being asked.
        return newInstance(dataLocker.get(), repository.get(), localDataSource.get(), eventBus.get());
    }

    private final dagger.internal.Provider<DataLocker> dataLocker;
    private final dagger.internal.Provider<drawer.DrawerRepository> repository;
    private final dagger.internal.Provider<navigationmenu.state.CurrentScreenRepository> localDataSource;
    private final dagger.internal.Provider<app.prefs.AppSettings> eventBus;

    /**
     * Keeps the providers unresolved until get().
     */
    private DrawerReducerFactory(dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<navigationmenu.state.CurrentScreenRepository> localDataSource, dagger.internal.Provider<app.prefs.AppSettings> eventBus) {
        this.dataLocker = dataLocker;
        this.repository = repository;
        this.localDataSource = localDataSource;
        this.eventBus = eventBus;
    }

    public static DrawerReducerFactory create(dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<navigationmenu.state.CurrentScreenRepository> localDataSource, dagger.internal.Provider<app.prefs.AppSettings> eventBus) {
        return new DrawerReducerFactory(dataLocker, repository, localDataSource, eventBus);
    }
}
