/*
 * Supplies ClearAddOffer instances by having AddOfferModule build one from six inputs: a data
 * locker, a context repository, the editor repository view, the WelvoMex repository, the
 * SbrRepository and the price-list repository. create stores the module and providers, and get
 * resolves them all in constructor order and passes the values to the static provide method. That
 * method rejects a null result from the module, so a caller receives either an instance or a
 * NullPointerException.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.welvomex.AddOfferWelvoMexRepository;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;

/**
 * Builds ClearAddOffer from six dependencies. Field names do not match the types held:
 * fileUploadProvider supplies AddOfferWelvoMexRepository, addOfferRepositoryProvider supplies
 * SbrRepository, and uploadRepositoryProvider supplies TaskPackagesPriceListRepository.
 */
public final class ClearAddOffer_Factory implements Factory<ClearAddOffer> {
  private final AddOfferModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Despite its name, this supplies the AddOfferContextRepository passed second to the module.
   */
  private final Provider<AddOfferContextRepository> analyticsRepositoryProvider;

  private final Provider<SbrRepositoryView> offerEditorRepositoryProvider;

  private final Provider<AddOfferWelvoMexRepository> fileUploadProvider;

  private final Provider<SbrRepository> addOfferRepositoryProvider;

  private final Provider<TaskPackagesPriceListRepository> uploadRepositoryProvider;

  private ClearAddOffer_Factory(AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddOfferContextRepository> analyticsRepositoryProvider,
      Provider<SbrRepositoryView> offerEditorRepositoryProvider,
      Provider<AddOfferWelvoMexRepository> fileUploadProvider,
      Provider<SbrRepository> addOfferRepositoryProvider,
      Provider<TaskPackagesPriceListRepository> uploadRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.offerEditorRepositoryProvider = offerEditorRepositoryProvider;
    this.fileUploadProvider = fileUploadProvider;
    this.addOfferRepositoryProvider = addOfferRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  public static ClearAddOffer_Factory create(AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddOfferContextRepository> analyticsRepositoryProvider,
      Provider<SbrRepositoryView> offerEditorRepositoryProvider,
      Provider<AddOfferWelvoMexRepository> fileUploadProvider,
      Provider<SbrRepository> addOfferRepositoryProvider,
      Provider<TaskPackagesPriceListRepository> uploadRepositoryProvider) {
    return new ClearAddOffer_Factory(module, dataLockerProvider, analyticsRepositoryProvider, offerEditorRepositoryProvider, fileUploadProvider, addOfferRepositoryProvider, uploadRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold all six values; parameters are forwarded to
   * module.provideClearAddOffer in the same order.
   */
  public static ClearAddOffer provideClearAddOffer(AddOfferModule module,
      DataLocker dataLocker,
      AddOfferContextRepository analyticsRepository,
      SbrRepositoryView offerEditorRepository,
      AddOfferWelvoMexRepository fileUpload,
      SbrRepository addOfferRepository,
      TaskPackagesPriceListRepository uploadRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideClearAddOffer(dataLocker, analyticsRepository, offerEditorRepository, fileUpload, addOfferRepository, uploadRepository));
  }

  @Override
  public ClearAddOffer get() {
    // Every call resolves all six providers and builds through the module again; nothing in this
    // class caches the ClearAddOffer.
    return provideClearAddOffer(module, dataLockerProvider.get(), analyticsRepositoryProvider.get(), offerEditorRepositoryProvider.get(), fileUploadProvider.get(), addOfferRepositoryProvider.get(), uploadRepositoryProvider.get());
  }
}
