/*
 * Supplies a SendOffer from UserProfileModule.provideSendOffer, which takes a SendJobOffer, a
 * ZalbeRenInfo and a DataLocker. create only stores the providers. get resolves them in that order
 * and passes them with the module to the static proxy, which runs the module's result through
 * Preconditions.e. The static proxy also works without a factory when the values are already at
 * hand.
 */
package app.injection.userprofile;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer;
import com.zalmefen.userProfileImpl.domain.interactors.SendOffer;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zalbeRen.ZalbeRenInfo;

public final class SendOfferFactory implements Factory<SendOffer> {
  private final UserProfileModule module;

  private final Provider<SendJobOffer> sendJobOfferProvider;

  /**
   * Named paramsProvider; it supplies the ZalbeRenInfo passed as the second module argument.
   */
  private final Provider<ZalbeRenInfo> paramsProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private SendOfferFactory(UserProfileModule module,
      Provider<SendJobOffer> sendJobOfferProvider, Provider<ZalbeRenInfo> paramsProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.sendJobOfferProvider = sendJobOfferProvider;
    this.paramsProvider = paramsProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public SendOffer get() {
    // Each call resolves all three providers and asks the module again; nothing is kept.
    return proxyProvideSendOffer(module, sendJobOfferProvider.get(), paramsProvider.get(), dataLockerProvider.get());
  }

  public static SendOfferFactory create(UserProfileModule module,
      Provider<SendJobOffer> sendJobOfferProvider, Provider<ZalbeRenInfo> paramsProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new SendOfferFactory(module, sendJobOfferProvider, paramsProvider, dataLockerProvider);
  }

  public static SendOffer proxyProvideSendOffer(UserProfileModule instance, SendJobOffer sendJobOffer,
      ZalbeRenInfo params, DataLocker dataLocker) {
    return Preconditions.e(instance.provideSendOffer(sendJobOffer, params, dataLocker));
  }
}
