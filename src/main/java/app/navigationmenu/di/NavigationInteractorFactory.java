/*
 * Wraps a CurrentScreenRepository into ObserveCurrentScreenChanges via
 * DrawerModule.provideObserveCurrentScreenChanges. DrawerControllerFactory takes that product as
 * drawerInteractor, and DrawerReducerFactory takes a CurrentScreenRepository as well.
 */
package app.navigationmenu.di;

public final class NavigationInteractorFactory implements dagger.internal.Factory<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges> {
    public static com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges newInstance(navigationmenu.state.CurrentScreenRepository localDataSource) {
        // A null from the module surfaces as a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideObserveCurrentScreenChanges(localDataSource));
    }

    @Override
    public com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges get() {
        // Asks the single provider on every call, with no caching in this class.
        return newInstance(localDataSource.get());
    }

    private final dagger.internal.Provider<navigationmenu.state.CurrentScreenRepository> localDataSource;

    private NavigationInteractorFactory(dagger.internal.Provider<navigationmenu.state.CurrentScreenRepository> localDataSource) {
        this.localDataSource = localDataSource;
    }

    public static NavigationInteractorFactory create(dagger.internal.Provider<navigationmenu.state.CurrentScreenRepository> localDataSource) {
        return new NavigationInteractorFactory(localDataSource);
    }
}
