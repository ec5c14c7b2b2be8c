/*
 * Supplies the page's presenter factory by reading a reducer and a resource provider and passing
 * both to CargoParametersModule.provideViewFactory.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.resources.ResourceProvider;

import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.CargoParametersReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Does no caching: each get reaches the module again, and the component wraps this factory in
 * DoubleCheck.provider to keep a single instance.
 */
public final class CargoParametersPresenterFactoryFactory implements Factory<com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenterFactory> {
    private final CargoParametersModule module;
    private final Provider<CargoParametersReducer> reducerProvider;
    private final Provider<ResourceProvider> dependencyProvider;

    private CargoParametersPresenterFactoryFactory(CargoParametersModule module,
                                                   Provider<CargoParametersReducer> reducerProvider,
                                                   Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CargoParametersPresenterFactoryFactory create(CargoParametersModule module,
                                                                Provider<CargoParametersReducer> reducerProvider,
                                                                Provider<ResourceProvider> dependencyProvider) {
        return new CargoParametersPresenterFactoryFactory(module, reducerProvider, dependencyProvider);
    }

    public static com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenterFactory provide(CargoParametersModule module,
                                                                                                       CargoParametersReducer reducer, ResourceProvider dependency) {
        // A null from provideViewFactory makes checkNotNullFromProvides throw a
        // NullPointerException here.
        return checkNotNullFromProvides(module.provideViewFactory(reducer, dependency));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenterFactory get() {
        // The reducer is read before the resource provider; under CargoParametersComponent2 it
        // comes from the same cached provider the controller uses, so the presenter factory and
        // the controller share one reducer.
        return provide(module, reducerProvider.get(), dependencyProvider.get());
    }
}
