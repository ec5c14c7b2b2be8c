/*
 * Supplies a NoOpLifecycleListener by calling the module's provideAddOfferRouter; whatever that
 * method returns is what this binding hands out, and get() needs no dependency other than the
 * module.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.presentation.NoOpLifecycleListener;

public final class AddOfferViewFactory implements dagger.internal.Factory<NoOpLifecycleListener> {
    private final AddOfferModule module;

    private AddOfferViewFactory(AddOfferModule addOfferModule) {
        this.module = addOfferModule;
    }

    public static AddOfferViewFactory create(AddOfferModule addOfferModule) {
        return new AddOfferViewFactory(addOfferModule);
    }

    public static NoOpLifecycleListener provideInstance(AddOfferModule addOfferModule) {
        // A null from the module throws NullPointerException here instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideAddOfferRouter());
    }

    @Override
    public NoOpLifecycleListener get() {
        return provideInstance(this.module);
    }
}
