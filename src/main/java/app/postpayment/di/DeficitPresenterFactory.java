/*
 * Creates the PostPaymentBalanceDeficitController by passing a dispatcher, an EmptyStateReducer
 * and the base controller dependencies to the module's provideController. The module instance is
 * held directly, while the other three arrive as providers. get() resolves them at call time and
 * forwards everything to the static provide(), which rejects a null controller.
 */
package app.postpayment.di;

import dranonix.EmptyStateReducer;
import app.postpayment.ui.PostPaymentBalanceDeficitController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Фабрика для создания зависимости {@link PostPaymentBalanceDeficitController}
 */
public final class DeficitPresenterFactory implements Factory<PostPaymentBalanceDeficitController> {

    /**
     * Held as a plain reference; every get() calls provideController on this same module instance.
     */
    private final PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule;

    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<EmptyStateReducer> repositoryProvider;
    private final Provider<BaseControllerDependencies> controllerProvider;

    private DeficitPresenterFactory(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModuleParam, Provider<CachedThreadPoolDispatcher> osProviderParam, Provider<EmptyStateReducer> repositoryProviderParam, Provider<BaseControllerDependencies> controllerProviderParam) {
        this.postPaymentBalanceDeficitModule = postPaymentBalanceDeficitModuleParam;
        this.osProvider = osProviderParam;
        this.repositoryProvider = repositoryProviderParam;
        this.controllerProvider = controllerProviderParam;
    }

    public static DeficitPresenterFactory create(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModuleParam, Provider<CachedThreadPoolDispatcher> osProviderParam, Provider<EmptyStateReducer> repositoryProviderParam, Provider<BaseControllerDependencies> controllerProviderParam) {
        return new DeficitPresenterFactory(postPaymentBalanceDeficitModuleParam, osProviderParam, repositoryProviderParam, controllerProviderParam);
    }

    /**
     * Argument order matches provideController: dispatcher, reducer, then base dependencies; a
     * null return throws NullPointerException from checkNotNullFromProvides.
     */
    public static PostPaymentBalanceDeficitController provide(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule, CachedThreadPoolDispatcher osDispatcher, EmptyStateReducer repository, BaseControllerDependencies baseControllerDependencies) {
        return Preconditions.checkNotNullFromProvides(postPaymentBalanceDeficitModule.provideController(osDispatcher, repository, baseControllerDependencies));
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public PostPaymentBalanceDeficitController get() {
        // Each call resolves all three providers again and calls the module again; the controller
        // is reused only through a DoubleCheck wrapper around this factory.
        return provide(postPaymentBalanceDeficitModule, osProvider.get(), repositoryProvider.get(), controllerProvider.get());
    }
}
