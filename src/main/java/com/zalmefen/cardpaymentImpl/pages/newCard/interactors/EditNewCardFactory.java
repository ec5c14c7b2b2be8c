/*
 * Supplies EditNewCard interactors for the newCard pages; get() resolves the locker provider and
 * then the repository provider each time and forwards both through newInstance, so every injection
 * receives a new interactor.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors;

import com.zalmefen.data.repositories.DataLocker;
import payment.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds EditNewCard from a DataLocker and a CardRepository.
 */
public final class EditNewCardFactory implements Factory<EditNewCard> {
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * This is payment.CardRepository, a different type from the app.payment.cards one used by the
   * cardList interactors, so the two bindings are not interchangeable.
   */
  private final Provider<CardRepository> newCardRepositoryProvider;

  private EditNewCardFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> newCardRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.newCardRepositoryProvider = newCardRepositoryProvider;
  }

  @Override
  public EditNewCard get() {
    return newInstance(dataLockerProvider.get(), newCardRepositoryProvider.get());
  }

  public static EditNewCardFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> newCardRepositoryProvider) {
    return new EditNewCardFactory(dataLockerProvider, newCardRepositoryProvider);
  }

  public static EditNewCard newInstance(DataLocker dataLocker,
      CardRepository newCardRepository) {
    return new EditNewCard(dataLocker, newCardRepository);
  }
}
