/*
 * Assembles a BoundCardPaymentController from six dependencies through BoundCardPaymentModule.
 * create stores the module and one provider per dependency. Each get resolves all six providers
 * and hands the values to the static provideInstance, which calls the module's factory method and
 * rejects a null result. The static method can also be called directly when the dependencies are
 * already at hand.
 */
package app.payment.boundcard;

import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer;
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.SaveBoundCard;
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard;
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentController;
import com.zalmefen.data.container.Container;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class BoundCardPaymentControllerFactory
        implements Factory<BoundCardPaymentController> {
    /**
     * The module is stored as given without a null check, so a null module fails only at the first
     * get.
     */
    private final BoundCardPaymentModule module;

    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<BoundCardPaymentReducer> reducerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<SaveBoundCard> saveCardProvider;

    private final Provider<UploadBoundCard> uploadCardProvider;

    /**
     * Has the same value type that BoundCardContainerFactory produces: a container of upload error
     * lists.
     */
    private final Provider<Container<List<UploadBoundCard.UploadError>>> containerProvider;

    private BoundCardPaymentControllerFactory(
            BoundCardPaymentModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<BoundCardPaymentReducer> reducerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<SaveBoundCard> saveCardProvider,
            Provider<UploadBoundCard> uploadCardProvider,
            Provider<Container<List<UploadBoundCard.UploadError>>> containerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.reducerProvider = reducerProvider;
        this.osProvider = osProvider;
        this.saveCardProvider = saveCardProvider;
        this.uploadCardProvider = uploadCardProvider;
        this.containerProvider = containerProvider;
    }

    @Override
    public BoundCardPaymentController get() {
        // Java evaluates arguments left to right, so the providers are queried in this order:
        // controller dependencies, reducer, dispatcher, save, upload, container. Each get queries
        // them again, so repeated gets may receive new objects unless those providers cache.
        return provideInstance(
                module,
                controllerProvider.get(),
                reducerProvider.get(),
                osProvider.get(),
                saveCardProvider.get(),
                uploadCardProvider.get(),
                containerProvider.get());
    }

    public static BoundCardPaymentControllerFactory create(
            BoundCardPaymentModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<BoundCardPaymentReducer> reducerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<SaveBoundCard> saveCardProvider,
            Provider<UploadBoundCard> uploadCardProvider,
            Provider<Container<List<UploadBoundCard.UploadError>>> containerProvider) {
        // No provider is queried here; creating the factory only records the references, and all
        // resolving waits until get.
        return new BoundCardPaymentControllerFactory(
                module,
                controllerProvider,
                reducerProvider,
                osProvider,
                saveCardProvider,
                uploadCardProvider,
                containerProvider);
    }

    /**
     * Proxies {@link BoundCardPaymentModule#provideBoundCardPaymentController(BaseControllerDependencies,
     * BoundCardPaymentReducer, CachedThreadPoolDispatcher, SaveBoundCard, UploadBoundCard,
     * Container)}.
     */
    public static BoundCardPaymentController provideInstance(
            BoundCardPaymentModule module,
            BaseControllerDependencies controller,
            BoundCardPaymentReducer reducer,
            CachedThreadPoolDispatcher os,
            SaveBoundCard saveCard,
            UploadBoundCard uploadCard,
            Container<List<UploadBoundCard.UploadError>> container) {
        // A null controller from the module becomes a NullPointerException, so neither get nor
        // provideInstance returns null.
        return Preconditions.checkNotNullFromProvides(
                module.provideBoundCardPaymentController(
                        controller, reducer, os, saveCard, uploadCard, container));
    }
}
