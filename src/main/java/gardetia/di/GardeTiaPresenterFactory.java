/*
 * Supplies the page's presenter factory to Dagger. get() fetches a reducer and a ResourceProvider
 * from its providers and passes them, in that order, to the module's providePresentation through
 * the static providePresenter. The class shares its simple name with the type it produces, which
 * is why that type is written with its full package name throughout.
 */
package gardetia.di;

import app.resources.ResourceProvider;

import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the page's presenter factory (GardeTiaPresenterFactory), taking a reducer and a ResourceProvider from the module.
 */
public final class GardeTiaPresenterFactory
        implements Factory<com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenterFactory> {
    /**
     * Module whose providePresentation builds the result. It is reused by each get().
     */
    private final GardeTiaModule component;
    private final Provider<GardeTiaReducer> reducerProvider;
    /**
     * Despite its name, this field yields the ResourceProvider that is passed as the second
     * argument.
     */
    private final Provider<ResourceProvider> navigatorProvider;

    private GardeTiaPresenterFactory(GardeTiaModule component, Provider<GardeTiaReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
        this.component = component;
        this.reducerProvider = reducerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static GardeTiaPresenterFactory create(GardeTiaModule component, Provider<GardeTiaReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
        return new GardeTiaPresenterFactory(component, reducerProvider, navigatorProvider);
    }

    /**
     * Static entry point. The argument order matches GardeTiaModule.providePresentation.
     */
    public static com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenterFactory providePresenter(GardeTiaModule instance, GardeTiaReducer reducer, ResourceProvider navigator) {
        // A null result from the module becomes a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.providePresentation(reducer, navigator));
    }

    @Override
    public com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenterFactory get() {
        // Both providers are queried anew on each call, and the result is not cached here.
        return providePresenter(component, reducerProvider.get(), navigatorProvider.get());
    }
}
