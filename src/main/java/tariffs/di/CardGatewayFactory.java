/*
 * Assembles a CardGateway from two verification interactors, one for new cards and one for
 * existing cards, through the module's provideCardGateway. Both providers are stored at creation
 * and read in get(). get() passes both results to the static provide method, new card first and
 * existing card second.
 */
package tariffs.di;

import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification;
import com.zalmefen.network.interactors.zendaLix.NewCardVerification;
import com.zalmefen.tariffsImpl.data.CardGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardGatewayFactory implements Factory<CardGateway> {
    private final TariffsModule component;

    private final Provider<NewCardVerification> newCardProvider;
    private final Provider<ExistingCardVerification> existingCardProvider;

    private CardGatewayFactory(final TariffsModule component,
            final Provider<NewCardVerification> newCardProvider,
            final Provider<ExistingCardVerification> existingCardProvider) {
        this.component = component;
        this.newCardProvider = newCardProvider;
        this.existingCardProvider = existingCardProvider;
    }

    public static CardGatewayFactory create(final TariffsModule component,
            final Provider<NewCardVerification> newCardProvider,
            final Provider<ExistingCardVerification> existingCardProvider) {
        return new CardGatewayFactory(component, newCardProvider, existingCardProvider);
    }

    /**
     * Argument order matches the parameters of provideCardGateway: new-card verification first,
     * then existing-card verification. A null result fails in checkNotNullFromProvides with a
     * NullPointerException.
     */
    public static CardGateway provideCardGateway(final TariffsModule component,
            final NewCardVerification newCardVerification,
            final ExistingCardVerification existingCardVerification) {
        return Preconditions.checkNotNullFromProvides(component.provideCardGateway(newCardVerification, existingCardVerification));
    }

    @Override
    public CardGateway get() {
        // Java evaluates these arguments left to right, so newCardProvider is queried before
        // existingCardProvider on every call.
        return provideCardGateway(component, newCardProvider.get(), existingCardProvider.get());
    }
}
