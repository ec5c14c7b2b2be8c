package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.UploadMessageRepository;
import com.zalmefen.addOfferImpl.main.interactors.GetUploadResultMessage;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Builds GetUploadResultMessage from a DataLocker and an UploadMessageRepository. Here the
 * DataLocker comes first, unlike in the editor factories.
 */
public final class GetUploadResultMessage_Factory implements d_2<GetUploadResultMessage> {
  private final AddOfferModule module;

  private final j_2<DataLocker> dataLockerProvider;

  private final j_2<UploadMessageRepository> uploadResultProvider;

  private GetUploadResultMessage_Factory(AddOfferModule module,
      j_2<DataLocker> dataLockerProvider,
      j_2<UploadMessageRepository> uploadResultProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.uploadResultProvider = uploadResultProvider;
  }

  public static GetUploadResultMessage_Factory create(AddOfferModule module,
      j_2<DataLocker> dataLockerProvider,
      j_2<UploadMessageRepository> uploadResultProvider) {
    return new GetUploadResultMessage_Factory(module, dataLockerProvider, uploadResultProvider);
  }

  public static GetUploadResultMessage provideGetUploadResultMessage(AddOfferModule module,
      DataLocker dataLocker, UploadMessageRepository uploadResult) {
    return i_2.e(module.provideGetUploadResultMessage(dataLocker, uploadResult));
  }

  @Override
  public GetUploadResultMessage get() {
    // Handles are queried in field order on each call. An exception from either one stops the
    // module call.
    return provideGetUploadResultMessage(module, dataLockerProvider.get(), uploadResultProvider.get());
  }
}
