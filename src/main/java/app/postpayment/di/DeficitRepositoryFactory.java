/*
 * Supplies the EmptyStateReducer for the balance-deficit graph by calling provideNotDoneReducer on
 * the module it was created with; provide() throws NullPointerException if that method returns
 * null.
 */
package app.postpayment.di;

import dranonix.EmptyStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Фабрика для создания зависимости {@link EmptyStateReducer}
 */
public final class DeficitRepositoryFactory implements Factory<EmptyStateReducer> {

    private final PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule;

    private DeficitRepositoryFactory(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModuleParam) {
        this.postPaymentBalanceDeficitModule = postPaymentBalanceDeficitModuleParam;
    }

    public static DeficitRepositoryFactory create(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule) {
        return new DeficitRepositoryFactory(postPaymentBalanceDeficitModule);
    }

    /**
     * Usable without a factory instance when the module is already at hand.
     */
    public static EmptyStateReducer provide(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule) {
        return Preconditions.checkNotNullFromProvides(postPaymentBalanceDeficitModule.provideNotDoneReducer());
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public EmptyStateReducer get() {
        // Calls the module on every get(); DaggerPostPaymentBalanceDeficitComponent wraps this
        // factory in DoubleCheck so the reducer is built once.
        return provide(postPaymentBalanceDeficitModule);
    }
}
