/*
 * Builds a DrawerPresenterFactory from a DrawerReducer and a ResourceProvider through
 * DrawerModule.provideDrawerPresenterFactory. DrawerReducer is the type DrawerReducerFactory
 * produces and DrawerControllerFactory also consumes, so the presenter factory and the controller
 * share a reducer only when its provider is scoped.
 */
package app.navigationmenu.di;

import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerReducer;

public final class DrawerPresenterFactoryFactory implements dagger.internal.Factory<com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenterFactory> {
    public static com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenterFactory newInstance(DrawerReducer reducer, app.resources.ResourceProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideDrawerPresenterFactory(reducer, resourceProvider));
    }

    @Override
    public com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenterFactory get() {
        // Both providers are asked on every call, and no result is cached in this class.
        return newInstance(reducer.get(), resourceProvider.get());
    }

    private final dagger.internal.Provider<DrawerReducer> reducer;
    private final dagger.internal.Provider<app.resources.ResourceProvider> resourceProvider;

    private DrawerPresenterFactoryFactory(dagger.internal.Provider<DrawerReducer> reducer, dagger.internal.Provider<app.resources.ResourceProvider> resourceProvider) {
        this.reducer = reducer;
        this.resourceProvider = resourceProvider;
    }

    /**
     * This is the only way to get an instance, since the constructor is private.
     */
    public static DrawerPresenterFactoryFactory create(dagger.internal.Provider<DrawerReducer> reducer, dagger.internal.Provider<app.resources.ResourceProvider> resourceProvider) {
        return new DrawerPresenterFactoryFactory(reducer, resourceProvider);
    }
}
