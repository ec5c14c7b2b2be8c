/*
 * Builds TransportRuntime objects for the injection framework, either from five providers or,
 * through the static newInstance, from ready values. get() asks every provider for a value on each
 * call and constructs a new runtime each time. Each call therefore also runs the event store
 * initializer that the TransportRuntime constructor invokes, since nothing is cached here.
 */
package transport;

import welrobex.edit.di.Factory;

import inject.Provider;
import persistence.EventStore;
import persistence.EventStoreInitializer;
import scheduling.Scheduler;
import time.Clock;

public final class TransportRuntime_Factory implements Factory<TransportRuntime> {
    private final Provider<Clock> uptimeProvider;
    private final Provider<Clock> monotonicProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<EventStoreInitializer> initializerProvider;

    /**
     * Order matters for the two Clock providers: the first feeds the event time and the second the
     * uptime recorded on each built event. Swapping them still compiles but swaps those values.
     */
    public TransportRuntime_Factory(
            Provider<Clock> uptimeProvider,
            Provider<Clock> monotonicProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<EventStoreInitializer> initializerProvider) {
        this.uptimeProvider = uptimeProvider;
        this.monotonicProvider = monotonicProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.initializerProvider = initializerProvider;
    }

    public static TransportRuntime_Factory create(
            Provider<Clock> uptimeProvider,
            Provider<Clock> monotonicProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<EventStoreInitializer> initializerProvider) {
        return new TransportRuntime_Factory(
                uptimeProvider,
                monotonicProvider,
                schedulerProvider,
                eventStoreProvider,
                initializerProvider);
    }

    public static TransportRuntime newInstance(
            Clock uptimeClock,
            Clock monotonicClock,
            Scheduler scheduler,
            EventStore eventStore,
            EventStoreInitializer eventStoreInitializer) {
        return new TransportRuntime(
                uptimeClock, monotonicClock, scheduler, eventStore, eventStoreInitializer);
    }

    /**
     * Providers are resolved in declaration order, so any side effects of their get() calls happen
     * in that order before the constructor runs.
     */
    @Override
    public TransportRuntime get() {
        return newInstance(
                uptimeProvider.get(),
                monotonicProvider.get(),
                schedulerProvider.get(),
                eventStoreProvider.get(),
                initializerProvider.get());
    }
}
