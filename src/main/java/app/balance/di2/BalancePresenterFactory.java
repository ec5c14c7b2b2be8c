/*
 * Supplies a BalanceScreenTracker by passing the EventHandler from interactorProvider to
 * BalanceModule.provideBalanceAnalytics. get asks the provider again on every call and caches
 * nothing.
 */
package app.balance.di2;

import analytics.core.EventHandler;

import com.zalmefen.balanceImpl.main.presentation.BalanceScreenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BalancePresenterFactory implements Factory<BalanceScreenTracker> {
    private final BalanceModule module;

    private final Provider<EventHandler> interactorProvider;

    private BalancePresenterFactory(BalanceModule module, Provider<EventHandler> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public BalanceScreenTracker get() {
        return proxyProvideBalancePresenter(module, interactorProvider.get());
    }

    public static BalancePresenterFactory create(BalanceModule module,
            Provider<EventHandler> interactorProvider) {
        return new BalancePresenterFactory(module, interactorProvider);
    }

    public static BalanceScreenTracker proxyProvideBalancePresenter(BalanceModule instance,
            EventHandler interactor) {
        // The module method called is provideBalanceAnalytics. If it returns null, a
        // NullPointerException is thrown here rather than a null being handed to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideBalanceAnalytics(interactor));
    }
}
