/*
 * Supplies the task id as a Long from the module's provideTaskId.
 */
package com.zalmefen.addOfferImpl.main.di;

public final class OfferIdFactory implements dagger.internal.Factory<Long> {
    private final AddOfferModule module;

    private OfferIdFactory(AddOfferModule addOfferModule) {
        this.module = addOfferModule;
    }

    public static OfferIdFactory create(AddOfferModule addOfferModule) {
        return new OfferIdFactory(addOfferModule);
    }

    /**
     * Returns a primitive long, so unlike the other bindings there is no null check; get()
     * autoboxes the value into a Long.
     */
    public static long provideInstance(AddOfferModule addOfferModule) {
        return addOfferModule.provideTaskId();
    }

    @Override
    public Long get() {
        return provideInstance(this.module);
    }
}
