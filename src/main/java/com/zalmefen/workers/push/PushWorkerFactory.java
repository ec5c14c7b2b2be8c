/*
 * Builds SendPushTokenWorkerFactory objects from four providers captured by create. Each get()
 * pulls one value from every provider and passes them to newInstance, which calls the
 * SendPushTokenWorkerFactory constructor in the same order. Nothing is cached, so each get()
 * yields a new SendPushTokenWorkerFactory.
 */
package com.zalmefen.workers.push;

import app.prefs.SettingsStore;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.pushes.SendPushToken;
import featuring.FeaturingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushWorkerFactory implements Factory<SendPushTokenWorkerFactory> {
    private final Provider<FeaturingManager> schedulers;

    private final Provider<SendPushToken> pushManager;

    private final Provider<SettingsStore> pushSettings;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private PushWorkerFactory(
            Provider<FeaturingManager> schedulers,
            Provider<SendPushToken> pushManager,
            Provider<SettingsStore> pushSettings,
            Provider<CachedThreadPoolDispatcher> osProvider) {
        this.schedulers = schedulers;
        this.pushManager = pushManager;
        this.pushSettings = pushSettings;
        this.osProvider = osProvider;
    }

    @Override
    public SendPushTokenWorkerFactory get() {
        // Argument order matches newInstance: FeaturingManager, SendPushToken, SettingsStore,
        // CachedThreadPoolDispatcher; each provider is queried once per call.
        return newInstance(schedulers.get(), pushManager.get(), pushSettings.get(), osProvider.get());
    }

    public static PushWorkerFactory create(
            Provider<FeaturingManager> schedulers,
            Provider<SendPushToken> pushManager,
            Provider<SettingsStore> pushSettings,
            Provider<CachedThreadPoolDispatcher> osProvider) {
        return new PushWorkerFactory(schedulers, pushManager, pushSettings, osProvider);
    }

    /**
     * Passes its arguments to the constructor unchanged and adds no null checks.
     */
    public static SendPushTokenWorkerFactory newInstance(
            FeaturingManager schedulers,
            SendPushToken pushManager,
            SettingsStore pushSettings,
            CachedThreadPoolDispatcher osProvider) {
        return new SendPushTokenWorkerFactory(schedulers, pushManager, pushSettings, osProvider);
    }
}
