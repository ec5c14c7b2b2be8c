/*
 * Supplies AuthController instances by pulling five dependencies from their providers and passing
 * them to AuthModule.provideAuthController. create only stores the module and the providers. get
 * resolves all five providers on each call and delegates to the static provideAuthController,
 * which rejects a null result from the module. Nothing is cached in this class, so each get builds
 * a new controller unless a caller wraps the factory in a memoizing provider.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.presentation.AuthController;
import com.zalmefen.authImpl.authentication.presentation.SilentUpdater;
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import push.PushPermissionManager;

public final class AuthControllerFactory implements Factory<AuthController> {
    private final AuthModule module;

    private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    private final Provider<SilentUpdater> silentUpdaterProvider;

    private final Provider<GetAndClearPendingNavigationAction> getAndClearPendingNavigationActionProvider;

    private final Provider<PushPermissionManager> pushPermissionManagerProvider;

    /**
     * Private, so instances come only through create.
     */
    private AuthControllerFactory(AuthModule module,
            Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<SilentUpdater> silentUpdaterProvider,
            Provider<GetAndClearPendingNavigationAction> getAndClearPendingNavigationActionProvider,
            Provider<PushPermissionManager> pushPermissionManagerProvider) {
        this.module = module;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.silentUpdaterProvider = silentUpdaterProvider;
        this.getAndClearPendingNavigationActionProvider = getAndClearPendingNavigationActionProvider;
        this.pushPermissionManagerProvider = pushPermissionManagerProvider;
    }

    public static AuthControllerFactory create(AuthModule module,
            Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<SilentUpdater> silentUpdaterProvider,
            Provider<GetAndClearPendingNavigationAction> getAndClearPendingNavigationActionProvider,
            Provider<PushPermissionManager> pushPermissionManagerProvider) {
        return new AuthControllerFactory(module, baseControllerDependenciesProvider, dispatcherProvider, silentUpdaterProvider, getAndClearPendingNavigationActionProvider, pushPermissionManagerProvider);
    }

    /**
     * Static so that a caller already holding the five values can build a controller without
     * providers; checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static AuthController provideAuthController(AuthModule module,
            BaseControllerDependencies baseControllerDependencies,
            CachedThreadPoolDispatcher dispatcher, SilentUpdater silentUpdater,
            GetAndClearPendingNavigationAction getAndClearPendingNavigationAction,
            PushPermissionManager pushPermissionManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthController(baseControllerDependencies, dispatcher, silentUpdater, getAndClearPendingNavigationAction, pushPermissionManager));
    }

    @Override
    public AuthController get() {
        // The providers are resolved in parameter order each time, so any work they do is repeated
        // on every call.
        return provideAuthController(module, baseControllerDependenciesProvider.get(), dispatcherProvider.get(), silentUpdaterProvider.get(), getAndClearPendingNavigationActionProvider.get(), pushPermissionManagerProvider.get());
    }
}
