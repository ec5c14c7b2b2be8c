/*
 * Produces the PostPaymentBalanceDeficitPresenterFactory by handing an EmptyStateReducer and a
 * ResourceProvider to the module's provideEmptyStatePresenterFactory. The module is kept as a
 * direct reference and the two dependencies as providers. get() resolves the providers, reducer
 * first, and forwards all three values to the static provide().
 */
package app.postpayment.di;

import dranonix.EmptyStateReducer;
import app.postpayment.ui.PostPaymentBalanceDeficitPresenterFactory;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Фабрика для создания зависимости {@link PostPaymentBalanceDeficitPresenterFactory}
 */
public final class DeficitRouterFactory implements Factory<PostPaymentBalanceDeficitPresenterFactory> {

    private final PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule;
    /**
     * In the component this is the same memoized provider the controller uses, so both see one
     * reducer.
     */
    private final Provider<EmptyStateReducer> repositoryProvider;
    private final Provider<ResourceProvider> featureProvider;

    private DeficitRouterFactory(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModuleParam, Provider<EmptyStateReducer> repositoryProviderParam, Provider<ResourceProvider> featureProviderParam) {
        this.postPaymentBalanceDeficitModule = postPaymentBalanceDeficitModuleParam;
        this.repositoryProvider = repositoryProviderParam;
        this.featureProvider = featureProviderParam;
    }

    public static DeficitRouterFactory create(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule, Provider<EmptyStateReducer> repositoryProvider, Provider<ResourceProvider> featureProvider) {
        return new DeficitRouterFactory(postPaymentBalanceDeficitModule, repositoryProvider, featureProvider);
    }

    public static PostPaymentBalanceDeficitPresenterFactory provide(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule, EmptyStateReducer repository, ResourceProvider feature) {
        // Dagger's checkNotNullFromProvides turns a null from provideEmptyStatePresenterFactory
        // into a NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(postPaymentBalanceDeficitModule.provideEmptyStatePresenterFactory(repository, feature));
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public PostPaymentBalanceDeficitPresenterFactory get() {
        // Resolves both providers on each call; the result is cached outside this factory, in the
        // component's DoubleCheck wrapper.
        return provide(postPaymentBalanceDeficitModule, repositoryProvider.get(), featureProvider.get());
    }
}
