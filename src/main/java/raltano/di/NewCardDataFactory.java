/*
 * Wraps the static RaltaNoModule.provideInitInfo so that InitInfo can be injected wherever a
 * RaltaNoRequest provider is available. No module instance is stored because the module method is
 * static.
 */
package raltano.di;

import com.zalmefen.cardpayment.RaltaNoRequest;
import com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that derives InitInfo from the current RaltaNoRequest on every get().
 */
public final class NewCardDataFactory implements Factory<InitInfo> {
    private final Provider<RaltaNoRequest> requestProvider;

    private NewCardDataFactory(Provider<RaltaNoRequest> requestProvider) {
        this.requestProvider = requestProvider; 
    }

    @Override
    public InitInfo get() {
        return provideNewCardData(requestProvider.get());
    }

    public static NewCardDataFactory create(Provider<RaltaNoRequest> requestProvider) {
        return new NewCardDataFactory(requestProvider);
    }

    public static InitInfo provideNewCardData(RaltaNoRequest request) {
        // Throws NullPointerException if provideInitInfo returns null.
        return Preconditions.checkNotNullFromProvides(RaltaNoModule.provideInitInfo(request));
    }
}
