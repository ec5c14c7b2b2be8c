/*
 * Builds the host CameraController2. It pulls base controller dependencies, camera dependencies
 * and a UnitReducer from their providers and passes them to CameraModule.provideCameraController.
 * A null result raises a NullPointerException through checkNotNullFromProvides.
 */
package app.camera.di;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import camera.capture.CameraController2;
import updater.UnitReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<CameraController2> {
    private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

    private final Provider<UnitReducer> unitReducerProvider;

    private final Provider<CameraComponent.CameraDependencies> dependenciesProvider;

    /**
     * The parameter order is base dependencies, camera dependencies, reducer, which differs from
     * the field declaration order. Callers of create() follow the parameter order; the distinct
     * generic types make a swapped argument fail to compile.
     */
    private PresenterFactory(Provider<BaseControllerDependencies> controllerDependenciesProvider2, Provider<CameraComponent.CameraDependencies> dependenciesProvider2, Provider<UnitReducer> unitReducerProvider2) {
        this.controllerDependenciesProvider = controllerDependenciesProvider2;
        this.dependenciesProvider = dependenciesProvider2;
        this.unitReducerProvider = unitReducerProvider2;
    }

    public static PresenterFactory create(Provider<BaseControllerDependencies> controllerDependenciesProvider2, Provider<CameraComponent.CameraDependencies> dependenciesProvider2, Provider<UnitReducer> unitReducerProvider2) {
        return new PresenterFactory(controllerDependenciesProvider2, dependenciesProvider2, unitReducerProvider2);
    }

    public static CameraController2 provide(BaseControllerDependencies controllerDependencies, CameraComponent.CameraDependencies dependencies, UnitReducer unitReducer) {
        return Preconditions.checkNotNullFromProvides(CameraModule.provideCameraController(controllerDependencies, dependencies, unitReducer));
    }

    @Override
    public CameraController2 get() {
        return provide(this.controllerDependenciesProvider.get(), this.dependenciesProvider.get(), this.unitReducerProvider.get());
    }
}
