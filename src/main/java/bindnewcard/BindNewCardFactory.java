/*
 * get resolves the gateway, locker, repository and payment providers in that order on each call.
 * It goes through the static provideBindNewCard, which callers holding ready values can also use.
 * That method turns a null interactor from createBindNewCard into a NullPointerException.
 */
package bindnewcard;

import app.tariffs.cache.BindCardDataRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.CardGateway;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindNewCard;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dordemex.BindNewCardModule;

/**
 * Supplies BindNewCard from the card gateway, the lock, the bind-card cache and ProcessPayment.
 */
public final class BindNewCardFactory implements Factory<BindNewCard> {
  private final BindNewCardModule module;

  private final Provider<CardGateway> cardGatewayProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * GetReasonFactory passes a BindCardDataRepository to createGetReason too, so the two
   * interactors work on one cache only when both providers yield the same repository.
   */
  private final Provider<BindCardDataRepository> bindCardRepositoryProvider;

  private final Provider<ProcessPayment> processPaymentProvider;

  private BindNewCardFactory(BindNewCardModule module, Provider<CardGateway> cardGatewayProvider, Provider<DataLocker> dataLockerProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider, Provider<ProcessPayment> processPaymentProvider) {
    this.module = module;
    this.cardGatewayProvider = cardGatewayProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.bindCardRepositoryProvider = bindCardRepositoryProvider;
    this.processPaymentProvider = processPaymentProvider;
  }

  public static BindNewCardFactory create(BindNewCardModule module, Provider<CardGateway> cardGatewayProvider, Provider<DataLocker> dataLockerProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider, Provider<ProcessPayment> processPaymentProvider) {
    return new BindNewCardFactory(module, cardGatewayProvider, dataLockerProvider, bindCardRepositoryProvider, processPaymentProvider);
  }

  public static BindNewCard provideBindNewCard(BindNewCardModule instance, CardGateway cardGateway, DataLocker dataLocker, BindCardDataRepository bindCardRepository, ProcessPayment processPayment) {
    return Preconditions.checkNotNullFromProvides(instance.createBindNewCard(cardGateway, dataLocker, bindCardRepository, processPayment));
  }

  @Override
  public BindNewCard get() {
    // No instance is kept here: each get makes a fresh createBindNewCard call, so sharing one
    // BindNewCard depends on how the graph scopes this factory.
    return provideBindNewCard(module, cardGatewayProvider.get(), dataLockerProvider.get(), bindCardRepositoryProvider.get(), processPaymentProvider.get());
  }
}
