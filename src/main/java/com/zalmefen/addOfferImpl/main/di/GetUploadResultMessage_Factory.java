/*
 * Supplies GetUploadResultMessage instances by asking AddOfferModule to build one from a
 * DataLocker and an UploadMessageRepository. get resolves both providers on every call and passes
 * them to the static method, which rejects a null result.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.UploadMessageRepository;
import com.zalmefen.addOfferImpl.main.interactors.GetUploadResultMessage;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetUploadResultMessage_Factory implements Factory<GetUploadResultMessage> {
  private final AddOfferModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the UploadMessageRepository given to the module as its second argument.
   */
  private final Provider<UploadMessageRepository> uploadResultProvider;

  private GetUploadResultMessage_Factory(AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<UploadMessageRepository> uploadResultProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.uploadResultProvider = uploadResultProvider;
  }

  public static GetUploadResultMessage_Factory create(AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<UploadMessageRepository> uploadResultProvider) {
    return new GetUploadResultMessage_Factory(module, dataLockerProvider, uploadResultProvider);
  }

  public static GetUploadResultMessage provideGetUploadResultMessage(AddOfferModule module,
      DataLocker dataLocker, UploadMessageRepository uploadResult) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetUploadResultMessage(dataLocker, uploadResult));
  }

  @Override
  public GetUploadResultMessage get() {
    // The data locker goes first and the upload message repository second, matching the module
    // method's order.
    return provideGetUploadResultMessage(module, dataLockerProvider.get(), uploadResultProvider.get());
  }
}
