/*
 * Builds SaveUploadedCard interactors from a DataLocker and an UploadedCardRepository. get()
 * resolves the two providers, locker first, and newInstance hands them to the constructor in that
 * order; nothing is retained between calls, so each injection gets its own interactor.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors;

import app.payment.cards.UploadedCardRepository;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveUploadedCardFactory implements Factory<SaveUploadedCard> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<UploadedCardRepository> uploadedCardRepositoryProvider;

  private SaveUploadedCardFactory(Provider<DataLocker> dataLockerProvider,
      Provider<UploadedCardRepository> uploadedCardRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.uploadedCardRepositoryProvider = uploadedCardRepositoryProvider;
  }

  @Override
  public SaveUploadedCard get() {
    return newInstance(dataLockerProvider.get(), uploadedCardRepositoryProvider.get());
  }

  /**
   * This is the only way to get this factory, since the constructor is private; it stores the
   * providers without calling them, so no dependency is resolved until get().
   */
  public static SaveUploadedCardFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<UploadedCardRepository> uploadedCardRepositoryProvider) {
    return new SaveUploadedCardFactory(dataLockerProvider, uploadedCardRepositoryProvider);
  }

  public static SaveUploadedCard newInstance(DataLocker dataLocker,
      UploadedCardRepository uploadedCardRepository) {
    return new SaveUploadedCard(dataLocker, uploadedCardRepository);
  }
}
