/*
 * Supplies a CoroutineContext by handing a cached-thread-pool dispatcher to the settings module's
 * provideCoroutineContext. get() fetches the dispatcher from its provider on each call and
 * delegates to the static provide, so this class caches nothing between calls.
 */
package app.di.providers;

import com.zalmefen.os.CachedThreadPoolDispatcher;

import dagger.internal.Provider;

/**
 * Provides the screen's coroutine context from the module.
 */
public final class CoroutineContextFactory implements dagger.internal.Factory<kotlin.coroutines.CoroutineContext> {
    private final Provider<CachedThreadPoolDispatcher> dispatcher;
    private final ZenreRiaSettingsModule module;

    private CoroutineContextFactory(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
        this.module = teldeRaSettingsModule;
        this.dispatcher = dispatcherProvider;
    }

    public static CoroutineContextFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
        return new CoroutineContextFactory(teldeRaSettingsModule, dispatcherProvider);
    }

    public static kotlin.coroutines.CoroutineContext provide(ZenreRiaSettingsModule teldeRaSettingsModule, CachedThreadPoolDispatcher cachedThreadPoolDispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null context.
        return dagger.internal.Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideCoroutineContext(cachedThreadPoolDispatcher));
    }

    @Override
    public kotlin.coroutines.CoroutineContext get() {
        return provide(this.module, this.dispatcher.get());
    }
}
