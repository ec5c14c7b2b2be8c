package app.di.providers;

import com.zalmefen.os.CachedThreadPoolDispatcher;

import dagger.internal.j_2;

/**
 * The produced type and dagger.internal.i_2 share the simple name i_2, so the latter has to be
 * written out in full in this file.
 */
public final class CoroutineContextFactory implements dagger.internal.d_2<kotlin.coroutines.i_2> {
    private final j_2<CachedThreadPoolDispatcher> dispatcher;
    private final TeldeRaSettingsModule module;

    private CoroutineContextFactory(TeldeRaSettingsModule teldeRaSettingsModule, j_2<CachedThreadPoolDispatcher> dispatcherProvider) {
        this.module = teldeRaSettingsModule;
        this.dispatcher = dispatcherProvider;
    }

    public static CoroutineContextFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<CachedThreadPoolDispatcher> dispatcherProvider) {
        return new CoroutineContextFactory(teldeRaSettingsModule, dispatcherProvider);
    }

    /**
     * The dispatcher is handed to provideCoroutineContext; whatever that method returns is what
     * get() yields.
     */
    public static kotlin.coroutines.i_2 provide(TeldeRaSettingsModule teldeRaSettingsModule, CachedThreadPoolDispatcher cachedThreadPoolDispatcher) {
        return dagger.internal.i_2.e(teldeRaSettingsModule.provideCoroutineContext(cachedThreadPoolDispatcher));
    }

    @Override
    public kotlin.coroutines.i_2 get() {
        // A dispatcher is requested from its provider on every call.
        return provide(this.module, this.dispatcher.get());
    }
}
