/*
 * Builds NotificationHelperImpl objects for Dagger from six providers held since construction. The
 * create method captures the providers, get() pulls one value from each in a fixed order, and
 * newInstance passes those values to the NotificationHelperImpl constructor. Dependencies are
 * therefore resolved only when an instance is requested, not when the factory is created.
 */
package com.zalmefen.fcm.notification;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Provider;

public final class NotificationHelperImplFactory implements dagger.internal.Factory<NotificationHelperImpl> {
    /**
     * Six providers, one per constructor argument; each field's name matches its argument in
     * newInstance, even where the provided type reads differently.
     */
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<NotificationChannelFactory> settingsProvider;
    private final Provider<NotificationFactory> channelsProvider;
    private final Provider<app.imageLoading.ImageLoader2> clockProvider;
    private final Provider<intents.IntentFactory2> storageProvider;

    /**
     * Kept private so that instances come only from create(), which takes exactly the same six
     * providers in the same order.
     */
    private NotificationHelperImplFactory(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NotificationChannelFactory> settingsProvider, Provider<NotificationFactory> channelsProvider, Provider<app.imageLoading.ImageLoader2> clockProvider, Provider<intents.IntentFactory2> storageProvider) {
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.settingsProvider = settingsProvider;
        this.channelsProvider = channelsProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Only stores the providers and calls none of them, so creating the factory triggers no
     * dependency resolution.
     */
    public static NotificationHelperImplFactory create(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NotificationChannelFactory> settingsProvider, Provider<NotificationFactory> channelsProvider, Provider<app.imageLoading.ImageLoader2> clockProvider, Provider<intents.IntentFactory2> storageProvider) {
        return new NotificationHelperImplFactory(contextProvider, notificationManagerProvider, settingsProvider, channelsProvider, clockProvider, storageProvider);
    }

    /**
     * Argument order must match the NotificationHelperImpl constructor; passing values of the same
     * type in swapped positions would compile but wire them wrongly.
     */
    public static NotificationHelperImpl newInstance(Context context, NotificationManager notificationManager, NotificationChannelFactory settings, NotificationFactory channels, app.imageLoading.ImageLoader2 clock, intents.IntentFactory2 storage) {
        return new NotificationHelperImpl(context, notificationManager, settings, channels, clock, storage);
    }

    @Override
    public NotificationHelperImpl get() {
        // Each call queries every provider once, left to right, and builds a new helper; whether
        // the values are shared depends on each provider.
        return newInstance(this.contextProvider.get(), this.notificationManagerProvider.get(), this.settingsProvider.get(), this.channelsProvider.get(), this.clockProvider.get(), this.storageProvider.get());
    }
}
