package transport;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import persistence.EventStore;
import persistence.EventStoreInitializer;
import scheduling.Scheduler;
import time.Clock;
import transport.event.Encoding;
import transport.event.ErrorCallback;
import transport.event.TransportFactory;

/**
 * Schedules events for sending. The instance is obtained through {@link #getInstance()} after
 * {@link #initialize(Context)} has run.
 */
public class TransportRuntime implements Transport2 {

    // Set once by initialize(Context).
    private static volatile TransportComponent instance = null;

    private final Clock uptimeClock;
    private final Clock monotonicClock;
    private final Scheduler scheduler;
    private final EventStore eventStore;

    /**
     * The constructor runs the store initializer, so every construction of a runtime triggers it
     * before send can be called.
     */
    TransportRuntime(Clock uptimeClock, Clock monotonicClock, Scheduler scheduler, EventStore eventStore, EventStoreInitializer eventStoreInitializer) {
        this.uptimeClock = uptimeClock;
        this.monotonicClock = monotonicClock;
        this.scheduler = scheduler;
        this.eventStore = eventStore;

        eventStoreInitializer.initialize();
    }

    /**
     * 获取 Event
     */
    private EventInternalBuilder buildEvent(SendRequest sendRequest) {
        // Both clocks are read when the event is built, which is when send is called, not when the
        // scheduler later handles it.
        return EventInternalBuilder.builder()
                .setEventMillis(this.uptimeClock.now())
                .setUptimeMillis(this.monotonicClock.now())
                .setTransportName(sendRequest.getTransportName())
                .setEventPayload(new EventPayload(sendRequest.getCode(), sendRequest.getPayload()))
                .setEncodedPayload(sendRequest.getEventData().getEncodedPayload())
                .build();
    }

    /**
     * Returns the runtime of the initialized component; throws if {@link #initialize(Context)} has not run.
     */
    public static TransportRuntime getInstance() {
        // Reads the volatile field once into a local, so the null check and the use see the same
        // value.
        TransportComponent instance = TransportRuntime.instance;
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance.getTransportRuntime();
    }

    /**
     * Returns the encodings offered by the event data, or only "proto".
     */
    private static Set<Encoding> getEncodings(EventData encoded) {
        // Event data that offers its own encodings keeps them, wrapped as a read-only view. Any
        // other data gets exactly one encoding, "proto".
        if (encoded instanceof EncodingsProvider) {
            EncodingsProvider eventData = (EncodingsProvider) encoded;
            return Collections.unmodifiableSet(eventData.getEncodings());
        }

        return Collections.singleton(Encoding.of("proto"));
    }

    /**
     * 静态注册，然后直接调用使用。
     */
    public static void initialize(Context context) {
        // Double-checked locking on the volatile field. Only the first call builds the component,
        // and later calls are ignored, even with a different context.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = TransportComponentBuilder.builder()
                            .setApplicationContext(context)
                            .build();
                }
            }
        }
    }

    /**
     * 发送事件
     *
     * @param eventInternal request to send
     * @param callback      passed on to the scheduler
     */
    @Override
    public void send(SendRequest eventInternal, ErrorCallback callback) {
        // The event data's priority replaces whatever priority the transport context carried.
        this.scheduler.schedule(
                eventInternal.getTransportContext().withPriority(eventInternal.getEventData().getPriority()),
                buildEvent(eventInternal),
                callback
        );

    }

    public EventStore getEventStore() {
        return eventStore;
    }

    /**
     * Creates a factory for transports of the given event data.
     *
     * @param encodedPayload EventData
     * @return Transport
     */
    public TransportFactory createFactory(EventData encodedPayload) {
        Set<Encoding> encodings = getEncodings(encodedPayload);
        TransportFactoryImpl transportFactory = new TransportFactoryImpl(
                encodings,
                EventMetadataBuilder.builder()
                        .setName(encodedPayload.getName())
                        .setExtras(encodedPayload.getExtras())
                        .build(),
                this
        );

        return transportFactory;
    }
}
