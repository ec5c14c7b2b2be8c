/*
 * Supplies a WalletOneGateway by resolving an EscrowConfigLoader, a GetCards and a
 * FeaturingManager from j_2 holders on each get(). It passes them to the module's
 * provideWalletOneGateway and returns the result through i_2.e. Instances come only from
 * newInstance, and holders are not read until get() runs.
 */
package addoffer.di;

import app.data.results.EscrowConfigLoader;
import app.featuring.FeaturingManager;
import com.zalmefen.addOfferImpl.pages.editOffer.data.WalletOneGateway;
import com.zalmefen.network.interactors.config.GetCards;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class WalletOneGatewayFactory implements dagger.internal.d_2<WalletOneGateway> {
  private final AddOfferModule component;

  /**
   * Holder for the EscrowConfigLoader, passed first to provideWalletOneGateway.
   */
  private final j_2<EscrowConfigLoader> walletSource;

  private final j_2<GetCards> getCards;

  /**
   * Holder for the FeaturingManager, passed last to provideWalletOneGateway.
   */
  private final j_2<FeaturingManager> walletProvider;

  private WalletOneGatewayFactory(AddOfferModule component,
      j_2<EscrowConfigLoader> walletSource, j_2<GetCards> getCards,
      j_2<FeaturingManager> walletProvider) {
    this.component = component;
    this.walletSource = walletSource;
    this.getCards = getCards;
    this.walletProvider = walletProvider;
  }

  public static WalletOneGatewayFactory newInstance(AddOfferModule component,
      j_2<EscrowConfigLoader> walletSource, j_2<GetCards> getCards,
      j_2<FeaturingManager> walletProvider) {
    return new WalletOneGatewayFactory(component, walletSource, getCards, walletProvider);
  }

  /**
   * Forwards already-resolved values in the order walletSource, getCards, walletProvider, so
   * callers that have plain objects can skip the holders.
   */
  public static WalletOneGateway proxyWalletOneGateway(AddOfferModule component,
      EscrowConfigLoader walletSource, GetCards getCards, FeaturingManager walletProvider) {
    return i_2.e(component.provideWalletOneGateway(walletSource, getCards, walletProvider));
  }

  /**
   * Re-reads all three holders on every call, so repeated calls invoke the module each time.
   */
  @Override
  public WalletOneGateway get() {
    return proxyWalletOneGateway(component, walletSource.get(), getCards.get(), walletProvider.get());
  }
}
