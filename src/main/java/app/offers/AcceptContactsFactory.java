/*
 * Turns the network-layer AcceptContacts into the offers-for-executor AcceptContacts of the same
 * simple name through OffersForExecutorModule.INSTANCE.provideAcceptContacts. get() asks its
 * provider anew on each call and caches nothing itself.
 */
package app.offers;

import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.AcceptContacts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AcceptContactsFactory implements Factory<AcceptContacts> {
  /**
   * Fully qualified because the imported AcceptContacts is the interactor type this factory
   * returns, not the one it consumes.
   */
  private final Provider<com.zalmefen.network.interactors.solutions.AcceptContacts> provider;

  private AcceptContactsFactory(
      Provider<com.zalmefen.network.interactors.solutions.AcceptContacts> provider) {
    this.provider = provider;
  }

  @Override
  public AcceptContacts get() {
    return provideAcceptContacts(provider.get());
  }

  public static AcceptContactsFactory create(
      Provider<com.zalmefen.network.interactors.solutions.AcceptContacts> provider) {
    return new AcceptContactsFactory(provider);
  }

  public static AcceptContacts provideAcceptContacts(
      com.zalmefen.network.interactors.solutions.AcceptContacts acceptContacts) {
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideAcceptContacts(acceptContacts));
  }
}
