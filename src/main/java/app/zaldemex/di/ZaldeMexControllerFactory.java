/*
 * Provides ZaldeMexController by resolving four inputs and passing them to
 * module.provideController. In DaggerZaldeMexComponent, the base controller dependencies, the
 * dispatcher and the ResourceProvider come from uncached AppComponent lookups. The
 * SubscriptionReducer provider there is DoubleCheck-wrapped and shared with the presenter factory.
 * The component also caches the result of this factory, so within that component get() runs at
 * most once.
 */
package app.zaldemex.di;

import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;
import subscription.reducer.SubscriptionReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ZaldeMexController. The field arbitrationRepositoryProvider holds a
 * SubscriptionReducer provider, and routerProvider holds a ResourceProvider provider. They are
 * passed by position.
 */
public final class ZaldeMexControllerFactory implements Factory<ZaldeMexController> {
    private final ZaldeMexModule module;

    private final Provider<BaseControllerDependencies> baseControllerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<SubscriptionReducer> arbitrationRepositoryProvider;

    private final Provider<ResourceProvider> routerProvider;

    /**
     * Only stores the providers; create is the public way in, and nothing is null-checked or
     * resolved yet.
     */
    private ZaldeMexControllerFactory(
            ZaldeMexModule module,
            Provider<BaseControllerDependencies> baseControllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<SubscriptionReducer> arbitrationRepositoryProvider,
            Provider<ResourceProvider> routerProvider) {
        this.module = module;
        this.baseControllerProvider = baseControllerProvider;
        this.osProvider = osProvider;
        this.arbitrationRepositoryProvider = arbitrationRepositoryProvider;
        this.routerProvider = routerProvider;
    }

    public static ZaldeMexControllerFactory create(
            ZaldeMexModule module,
            Provider<BaseControllerDependencies> baseControllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<SubscriptionReducer> arbitrationRepositoryProvider,
            Provider<ResourceProvider> routerProvider) {
        return new ZaldeMexControllerFactory(module, baseControllerProvider, osProvider, arbitrationRepositoryProvider, routerProvider);
    }

    /**
     * The reducer arrives as arbitrationRouter and the resource provider as router, and both are
     * forwarded in those positions to the module; a null controller throws a NullPointerException.
     */
    public static ZaldeMexController provideZaldeMexController(
            ZaldeMexModule module, BaseControllerDependencies baseControllerDependencies,
            CachedThreadPoolDispatcher os,
            SubscriptionReducer arbitrationRouter, ResourceProvider router) {
        return Preconditions.checkNotNullFromProvides(module.provideController(baseControllerDependencies, os, arbitrationRouter, router));
    }

    @Override
    public ZaldeMexController get() {
        // Providers are resolved left to right, so the base controller dependencies are fetched
        // from the app component before the reducer is created or reused.
        return provideZaldeMexController(module, baseControllerProvider.get(), osProvider.get(), arbitrationRepositoryProvider.get(), routerProvider.get());
    }
}
