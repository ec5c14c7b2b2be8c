/*
 * Wires together the largest set of dependencies among these factories to build UploadNewCard for
 * the newCard pages. get() calls all five providers in a single expression, and Java evaluates
 * arguments left to right, so the DataLocker is resolved first and the ResourceProvider last
 * before newInstance passes them on by position. InitInfo here is the newCard data package's type,
 * distinct from the cardList InitInfo imported by the cardList interactor factories.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors;

import app.resources.ResourceProvider;
import com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo;
import com.zalmefen.data.repositories.DataLocker;
import payment.CardRepository;
import payment.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds UploadNewCard from five dependencies: a DataLocker, a CardRepository, a
 * PaymentRepository, an InitInfo and a ResourceProvider.
 */
public final class UploadNewCardFactory implements Factory<UploadNewCard> {
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies payment.CardRepository, the same type the other newCard interactor factories use.
   */
  private final Provider<CardRepository> newCardRepositoryProvider;

  /**
   * Supplies the PaymentRepository, passed third to the constructor.
   */
  private final Provider<PaymentRepository> newCardUploadRepositoryProvider;

  /**
   * Supplies the InitInfo value, passed as the fourth constructor argument.
   */
  private final Provider<InitInfo> newCardDataSourceProvider;

  /**
   * Supplies the ResourceProvider, passed last to the constructor.
   */
  private final Provider<ResourceProvider> paymentResultHandlerProvider;

  private UploadNewCardFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> newCardRepositoryProvider,
      Provider<PaymentRepository> newCardUploadRepositoryProvider,
      Provider<InitInfo> newCardDataSourceProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.newCardRepositoryProvider = newCardRepositoryProvider;
    this.newCardUploadRepositoryProvider = newCardUploadRepositoryProvider;
    this.newCardDataSourceProvider = newCardDataSourceProvider;
    this.paymentResultHandlerProvider = paymentResultHandlerProvider;
  }

  @Override
  public UploadNewCard get() {
    return newInstance(dataLockerProvider.get(), newCardRepositoryProvider.get(), newCardUploadRepositoryProvider.get(), newCardDataSourceProvider.get(), paymentResultHandlerProvider.get());
  }

  public static UploadNewCardFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> newCardRepositoryProvider,
      Provider<PaymentRepository> newCardUploadRepositoryProvider,
      Provider<InitInfo> newCardDataSourceProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider) {
    return new UploadNewCardFactory(dataLockerProvider, newCardRepositoryProvider, newCardUploadRepositoryProvider, newCardDataSourceProvider, paymentResultHandlerProvider);
  }

  /**
   * Each parameter has a distinct type, so the compiler rejects any swap of arguments; the
   * parameter names play no part in matching values to constructor slots.
   */
  public static UploadNewCard newInstance(DataLocker dataLocker,
      CardRepository newCardRepository, PaymentRepository newCardUploadRepository,
      InitInfo newCardDataSource, ResourceProvider paymentResultHandler) {
    return new UploadNewCard(dataLocker, newCardRepository, newCardUploadRepository, newCardDataSource, paymentResultHandler);
  }
}
