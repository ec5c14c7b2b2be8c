/*
 * Builds a BoundCardPaymentReducer through BoundCardPaymentModule from a CardPaymentInitInfo and
 * the upload error container. get resolves both providers on each call and passes the values, with
 * the stored module, to the static provideInstance. That method calls the module and turns a null
 * result into an exception.
 */
package app.payment.boundcard;

import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer;
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard;
import com.zalmefen.data.container.Container;

import app.cardinit.CardPaymentInitInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class BoundCardPaymentReducerFactory
        implements Factory<BoundCardPaymentReducer> {
    private final BoundCardPaymentModule module;

    private final Provider<CardPaymentInitInfo> repositoryProvider;

    private final Provider<Container<List<UploadBoundCard.UploadError>>> containerProvider;

    private BoundCardPaymentReducerFactory(
            BoundCardPaymentModule module,
            Provider<CardPaymentInitInfo> repositoryProvider,
            Provider<Container<List<UploadBoundCard.UploadError>>> containerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.containerProvider = containerProvider;
    }

    @Override
    public BoundCardPaymentReducer get() {
        // The repository provider is queried before the container provider, following Java's
        // left-to-right argument evaluation, and each call queries both again.
        return provideInstance(module, repositoryProvider.get(), containerProvider.get());
    }

    public static BoundCardPaymentReducerFactory create(
            BoundCardPaymentModule module,
            Provider<CardPaymentInitInfo> repositoryProvider,
            Provider<Container<List<UploadBoundCard.UploadError>>> containerProvider) {
        // Only stores the three references; no provider is resolved until get.
        return new BoundCardPaymentReducerFactory(module, repositoryProvider, containerProvider);
    }

    /**
     * Proxies {@link BoundCardPaymentModule#provideBoundCardPaymentReducer(CardPaymentInitInfo,
     * Container)}.
     */
    public static BoundCardPaymentReducer provideInstance(
            BoundCardPaymentModule module,
            CardPaymentInitInfo repository,
            Container<List<UploadBoundCard.UploadError>> container) {
        // Throws a NullPointerException if the module returns null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(
                module.provideBoundCardPaymentReducer(repository, container));
    }
}
