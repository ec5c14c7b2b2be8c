/*
 * Builds PushConfigImpl from the Android Application. create keeps the Application provider, and
 * each get() resolves it and constructs a new PushConfigImpl through newInstance. newInstance can
 * also be called when the Application is already at hand.
 */
package com.zalmefen.platform.pushes;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushServiceFactory implements Factory<PushConfigImpl> {
    private final Provider<Application> applicationProvider;

    private PushServiceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PushServiceFactory create(Provider<Application> applicationProvider) {
        return new PushServiceFactory(applicationProvider);
    }

    public static PushConfigImpl newInstance(Application application) {
        return new PushConfigImpl(application);
    }

    @Override
    public PushConfigImpl get() {
        return newInstance(applicationProvider.get());
    }
}
