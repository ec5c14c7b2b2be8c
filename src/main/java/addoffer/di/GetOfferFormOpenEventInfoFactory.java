/*
 * Builds GetOfferFormOpenEventInfo from three dependencies, AddOfferContextRepository,
 * TaskPackagesPriceListRepository and DataLocker, through
 * AddOfferModule.provideGetOfferFormOpenEventInfo. get resolves the providers and calls the static
 * proxy, which runs the module method and throws NullPointerException on a null result; nothing is
 * cached between calls.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferFormOpenEventInfo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetOfferFormOpenEventInfoFactory implements Factory<GetOfferFormOpenEventInfo> {
  private final AddOfferModule module;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  private final Provider<TaskPackagesPriceListRepository> offerDraftProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetOfferFormOpenEventInfoFactory(
      AddOfferModule module,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.offerSessionProvider = offerSessionProvider;
    this.offerDraftProvider = offerDraftProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetOfferFormOpenEventInfo get() {
    // Providers are resolved in order: AddOfferContextRepository, then
    // TaskPackagesPriceListRepository, then DataLocker; if one throws, the module is not called.
    return proxyProvideGetOfferFormOpenEventInfo(
        module,
        offerSessionProvider.get(),
        offerDraftProvider.get(),
        dataLockerProvider.get());
  }

  public static GetOfferFormOpenEventInfoFactory create(
      AddOfferModule module,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<DataLocker> dataLockerProvider) {
    // Stores the module and providers as passed, with no null checks; a null provider surfaces
    // only on get.
    return new GetOfferFormOpenEventInfoFactory(
        module, offerSessionProvider, offerDraftProvider, dataLockerProvider);
  }

  public static GetOfferFormOpenEventInfo proxyProvideGetOfferFormOpenEventInfo(
      AddOfferModule instance,
      AddOfferContextRepository offerSession,
      TaskPackagesPriceListRepository offerDraft,
      DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetOfferFormOpenEventInfo(offerSession, offerDraft, dataLocker));
  }
}
