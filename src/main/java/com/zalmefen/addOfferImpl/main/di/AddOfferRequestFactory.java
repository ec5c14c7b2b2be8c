/*
 * Supplies AddOfferRequest objects from the module's no-argument provideAddOfferRequest; get()
 * simply delegates to the static provideInstance with the stored module.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOffer.AddOfferRequest;

public final class AddOfferRequestFactory implements dagger.internal.Factory<AddOfferRequest> {
    private final AddOfferModule module;

    private AddOfferRequestFactory(AddOfferModule addOfferModule) {
        this.module = addOfferModule;
    }

    public static AddOfferRequestFactory create(AddOfferModule addOfferModule) {
        return new AddOfferRequestFactory(addOfferModule);
    }

    public static AddOfferRequest provideInstance(AddOfferModule addOfferModule) {
        // A null result from the module fails here with a NullPointerException rather than
        // reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideAddOfferRequest());
    }

    @Override
    public AddOfferRequest get() {
        return provideInstance(this.module);
    }
}
