package offers.forcreator.factories;

import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jalnoRex.JalnoRexTracker;

/**
 * Produces the JalnoRexTracker from an EventHandler through OffersForCreatorModule. Nothing
 * is cached here; in the component, sharing comes from the DoubleCheck wrapper around this
 * factory.
 */
public final class ReservationChannelFactory implements Factory<JalnoRexTracker> {
    private final Provider<EventHandler> repository;

    private ReservationChannelFactory(Provider<EventHandler> provider) {
        this.repository = provider;
    }

    public static ReservationChannelFactory create(Provider<EventHandler> provider) {
        return new ReservationChannelFactory(provider);
    }

    /**
     * Static, so the tracker can be provided without a factory instance. It throws a
     * NullPointerException if the module returns null.
     */
    public static JalnoRexTracker provideChannel(EventHandler eventHandler) {
        return Preconditions.checkNotNullFromProvides(
                OffersForCreatorModule.INSTANCE.provideTaskOffersForCreatorAnalytics(eventHandler));
    }

    @Override
    public JalnoRexTracker get() {
        // The EventHandler is resolved again on every call.
        return provideChannel(this.repository.get());
    }
}
