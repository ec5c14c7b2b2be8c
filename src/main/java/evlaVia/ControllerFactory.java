/*
 * Supplies EvlaViaController instances by resolving four providers and passing their values to the
 * module's provideController. get is unscoped: each call reads every provider again and asks the
 * module for a new controller. Single-instance behaviour comes only from wrapping this factory, as
 * EvlaViaDi does with DoubleCheck.
 */
package evlaVia;

import com.zalmefen.pelvaLioImpl.completed.main.interactors.EvlaViaReducer;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.InitEvlaVia;
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ControllerFactory implements Factory<EvlaViaController> {
    private final EvlaViaModule module;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<EvlaViaReducer> reducerProvider;

    private final Provider<BaseControllerDependencies> dependenciesProvider;

    private final Provider<InitEvlaVia> initProvider;

    private ControllerFactory(EvlaViaModule module,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<EvlaViaReducer> reducerProvider,
            Provider<BaseControllerDependencies> dependenciesProvider,
            Provider<InitEvlaVia> initProvider) {
        this.module = module;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.initProvider = initProvider;
    }

    @Override
    public EvlaViaController get() {
        // If any provider throws, the build stops before the module is called.
        return provideController(module, osProvider.get(), reducerProvider.get(),
                dependenciesProvider.get(), initProvider.get());
    }

    public static ControllerFactory create(EvlaViaModule module,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<EvlaViaReducer> reducerProvider,
            Provider<BaseControllerDependencies> dependenciesProvider,
            Provider<InitEvlaVia> initProvider) {
        return new ControllerFactory(module, osProvider, reducerProvider, dependenciesProvider,
                initProvider);
    }

    /**
     * This method is static, so a caller that already holds concrete values can build a controller
     * without a factory. A null result from the module raises NullPointerException instead of
     * being returned.
     */
    public static EvlaViaController provideController(EvlaViaModule instance,
            CachedThreadPoolDispatcher os, EvlaViaReducer reducer,
            BaseControllerDependencies dependencies, InitEvlaVia initUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideController(os, reducer, dependencies, initUseCase));
    }
}
