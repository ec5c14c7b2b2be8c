/*
 * Adapts SyleBexModule.provideTaskOffersForCreatorAnalytics into a Dagger factory. create() pairs
 * the module with an EventHandler provider. get() resolves that provider and calls the static
 * provide(), which throws NullPointerException on a null tracker. DaggerOfferComponent wraps this
 * factory in DoubleCheck, so it makes one tracker per component.
 */
package syleBex;

import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jalnoRex.JalnoRexTracker;

/**
 * Supplies the JalnoRexTracker from the module. Nothing is cached here, so each get() reads
 * a fresh EventHandler from offerLoaderProvider.
 */
public final class ExecutorOffersFactory implements Factory<JalnoRexTracker> {
    private final SyleBexModule module;

    private final Provider<EventHandler> offerLoaderProvider;

    private ExecutorOffersFactory(SyleBexModule module, Provider<EventHandler> offerLoaderProvider) {
        this.module = module;
        this.offerLoaderProvider = offerLoaderProvider;
    }

    public static ExecutorOffersFactory create(SyleBexModule module, Provider<EventHandler> offerLoaderProvider) {
        return new ExecutorOffersFactory(module, offerLoaderProvider);
    }

    @Override
    public JalnoRexTracker get() {
        return provide(module, offerLoaderProvider.get());
    }

    /**
     * Also callable directly when an EventHandler is already at hand, bypassing any provider.
     */
    public static JalnoRexTracker provide(SyleBexModule instance, EventHandler offerLoader) {
        return Preconditions.checkNotNullFromProvides(instance.provideTaskOffersForCreatorAnalytics(offerLoader));
    }
}
