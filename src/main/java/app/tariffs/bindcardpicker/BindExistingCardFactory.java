/*
 * Builds a BindExistingCard for Dagger from a DataLocker, a BindCardDataRepository, a CardGateway
 * and a ProcessPayment, passed in that order to BindCardPickerModule.provideBindExistingCard. get
 * resolves the four providers on each call and goes through the static provideBindExistingCard,
 * which rejects a null result. BindCardPickerControllerFactory takes this type as one of its
 * inputs.
 */
package app.tariffs.bindcardpicker;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.CardGateway;
import com.zalmefen.tariffsImpl.interactor.BindExistingCard;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;

import app.tariffs.cache.BindCardDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code BindExistingCard} for module {@code BindCardPickerModule}
 */
public final class BindExistingCardFactory implements Factory<BindExistingCard> {

    private final BindCardPickerModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Supplies the BindCardDataRepository, which provideBindExistingCard receives under the
     * parameter name gateway.
     */
    private final Provider<BindCardDataRepository> cardRepositoryProvider;

    /**
     * Supplies the CardGateway, which is received as cardDetailsGateway.
     */
    private final Provider<CardGateway> cardGatewayProvider;

    private final Provider<ProcessPayment> processPaymentProvider;

    private BindExistingCardFactory(BindCardPickerModule module, Provider<DataLocker> lockerProvider, Provider<BindCardDataRepository> cardRepositoryProvider, Provider<CardGateway> cardGatewayProvider, Provider<ProcessPayment> processPaymentProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardGatewayProvider = cardGatewayProvider;
        this.processPaymentProvider = processPaymentProvider;
    }

    public static BindExistingCardFactory create(BindCardPickerModule module, Provider<DataLocker> lockerProvider, Provider<BindCardDataRepository> cardRepositoryProvider, Provider<CardGateway> cardGatewayProvider, Provider<ProcessPayment> processPaymentProvider) {
        return new BindExistingCardFactory(module, lockerProvider, cardRepositoryProvider, cardGatewayProvider, processPaymentProvider);
    }

    public static BindExistingCard provideBindExistingCard(BindCardPickerModule instance, DataLocker locker, BindCardDataRepository gateway, CardGateway cardDetailsGateway, ProcessPayment processPayment) {
        // The order is locker, repository, card gateway, then payment processor; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBindExistingCard(locker, gateway, cardDetailsGateway, processPayment));
    }

    @Override
    public BindExistingCard get() {
        // Every call resolves all four providers again.
        return provideBindExistingCard(module, lockerProvider.get(), cardRepositoryProvider.get(), cardGatewayProvider.get(), processPaymentProvider.get());
    }
}
