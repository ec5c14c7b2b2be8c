/*
 * Wraps the CardPaymentReducer from its provider in a new CardPaymentHostModule on every get().
 * Memoization is left to the caller, which wraps this factory in DoubleCheck.
 */
package cardpayment.di;

import com.zalmefen.cardpaymentImpl.interactor.CardPaymentReducer;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardPaymentPresenterFactory implements Factory<CardPaymentHostModule> {
  private final Provider<CardPaymentReducer> provider;

  private CardPaymentPresenterFactory(Provider<CardPaymentReducer> provider) {
    this.provider = provider;
  }

  @Override
  public CardPaymentHostModule get() {
    return provideInstance(provider.get());
  }

  public static CardPaymentPresenterFactory create(Provider<CardPaymentReducer> provider) {
    return new CardPaymentPresenterFactory(provider);
  }

  public static CardPaymentHostModule provideInstance(CardPaymentReducer reducer) {
    return new CardPaymentHostModule(reducer);
  }
}
