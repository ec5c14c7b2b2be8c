/*
 * Supplies the presentation package's AllaLorPresenterFactory by passing a reducer and a
 * ResourceProvider to AllaLorModule.provideControllerFactory. get() resolves both providers on
 * each call and routes them through the static proxy, which rejects a null module result with a
 * NullPointerException.
 */
package allaLor.component;

import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.AllaLorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

/**
 * Produces the presenter factory through the module's provideControllerFactory, using a reducer and
 * a ResourceProvider.
 */
public final class AllaLorPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory> {
    private final AllaLorModule module;

    private final Provider<AllaLorReducer> reducerProvider;

    /**
     * Yields a ResourceProvider, which becomes the second argument of provideControllerFactory.
     */
    private final Provider<ResourceProvider> navigatorProvider;

    private AllaLorPresenterFactory(AllaLorModule module, Provider<AllaLorReducer> reducerProvider,
                                                        Provider<ResourceProvider> navigatorProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static AllaLorPresenterFactory create(AllaLorModule module,
                                                                     Provider<AllaLorReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
        return new AllaLorPresenterFactory(module, reducerProvider, navigatorProvider);
    }

    /**
     * The return type is written fully qualified because this class has the same simple name,
     * AllaLorPresenterFactory, and would otherwise shadow it.
     */
    public static com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory proxyProvideAllaLorPresenter(
            AllaLorModule instance, AllaLorReducer reducer, ResourceProvider navigator) {
        return Preconditions.checkNotNullFromProvides(instance.provideControllerFactory(reducer, navigator));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory get() {
        // The reducer is resolved before the resource provider, matching the argument order of
        // provideControllerFactory.
        return proxyProvideAllaLorPresenter(module, reducerProvider.get(), navigatorProvider.get());
    }
}
