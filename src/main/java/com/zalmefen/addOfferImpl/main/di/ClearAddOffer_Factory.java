package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import app.data.welvomex.AddOfferWelvoMexRepository;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;

/**
 * Builds ClearAddOffer from six dependencies. Field names do not match the types held:
 * fileUploadProvider supplies AddOfferWelvoMexRepository, addOfferRepositoryProvider supplies
 * SbrRepository, and uploadRepositoryProvider supplies TaskPackagesPriceListRepository.
 */
public final class ClearAddOffer_Factory implements d_2<ClearAddOffer> {
  private final AddOfferModule module;

  private final j_2<DataLocker> dataLockerProvider;

  private final j_2<AddOfferContextRepository> analyticsRepositoryProvider;

  private final j_2<SbrRepositoryView> offerEditorRepositoryProvider;

  private final j_2<AddOfferWelvoMexRepository> fileUploadProvider;

  private final j_2<SbrRepository> addOfferRepositoryProvider;

  private final j_2<TaskPackagesPriceListRepository> uploadRepositoryProvider;

  private ClearAddOffer_Factory(AddOfferModule module,
      j_2<DataLocker> dataLockerProvider,
      j_2<AddOfferContextRepository> analyticsRepositoryProvider,
      j_2<SbrRepositoryView> offerEditorRepositoryProvider,
      j_2<AddOfferWelvoMexRepository> fileUploadProvider,
      j_2<SbrRepository> addOfferRepositoryProvider,
      j_2<TaskPackagesPriceListRepository> uploadRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.offerEditorRepositoryProvider = offerEditorRepositoryProvider;
    this.fileUploadProvider = fileUploadProvider;
    this.addOfferRepositoryProvider = addOfferRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  public static ClearAddOffer_Factory create(AddOfferModule module,
      j_2<DataLocker> dataLockerProvider,
      j_2<AddOfferContextRepository> analyticsRepositoryProvider,
      j_2<SbrRepositoryView> offerEditorRepositoryProvider,
      j_2<AddOfferWelvoMexRepository> fileUploadProvider,
      j_2<SbrRepository> addOfferRepositoryProvider,
      j_2<TaskPackagesPriceListRepository> uploadRepositoryProvider) {
    return new ClearAddOffer_Factory(module, dataLockerProvider, analyticsRepositoryProvider, offerEditorRepositoryProvider, fileUploadProvider, addOfferRepositoryProvider, uploadRepositoryProvider);
  }

  /**
   * Static entry for callers holding ready instances. The six values are forwarded positionally in
   * the order the module method takes them.
   */
  public static ClearAddOffer provideClearAddOffer(AddOfferModule module,
      DataLocker dataLocker,
      AddOfferContextRepository analyticsRepository,
      SbrRepositoryView offerEditorRepository,
      AddOfferWelvoMexRepository fileUpload,
      SbrRepository addOfferRepository,
      TaskPackagesPriceListRepository uploadRepository) {
    return i_2.e(module.provideClearAddOffer(dataLocker, analyticsRepository, offerEditorRepository, fileUpload, addOfferRepository, uploadRepository));
  }

  @Override
  public ClearAddOffer get() {
    // All six handles are queried on every call, in field order. If any of them throws, the module
    // is never reached.
    return provideClearAddOffer(module, dataLockerProvider.get(), analyticsRepositoryProvider.get(), offerEditorRepositoryProvider.get(), fileUploadProvider.get(), addOfferRepositoryProvider.get(), uploadRepositoryProvider.get());
  }
}
