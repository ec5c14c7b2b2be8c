/*
 * Lets callers request the container of upload error lists through a Factory; get forwards the
 * stored module to the static provideInstance.
 */
package app.payment.boundcard;

import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard;
import com.zalmefen.data.container.Container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BoundCardContainerFactory
        implements Factory<Container<List<UploadBoundCard.UploadError>>> {
    private final BoundCardPaymentModule module;

    private BoundCardContainerFactory(BoundCardPaymentModule module) {
        this.module = module;
    }

    @Override
    public Container<List<UploadBoundCard.UploadError>> get() {
        return provideInstance(module);
    }

    public static BoundCardContainerFactory create(
            BoundCardPaymentModule module) {
        return new BoundCardContainerFactory(module);
    }

    /**
     * Proxies {@link BoundCardPaymentModule#provideValidationErrors()}.
     */
    public static Container<List<UploadBoundCard.UploadError>> provideInstance(
            BoundCardPaymentModule module) {
        // The module is asked again on each call, so whether callers share one container depends
        // on the module or on a caching wrapper around this factory. A null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideValidationErrors());
    }
}
