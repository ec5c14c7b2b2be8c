/*
 * Creates EditCardList interactors from four dependencies: a DataLocker, a CardRepository from
 * app.payment.cards, a DeleteCard network interactor and a Container of Boolean. get() asks each
 * provider once, in field order, and newInstance forwards the values unchanged to the EditCardList
 * constructor, so the argument order here must match that constructor.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors;

import app.payment.cards.CardRepository;
import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.money.DeleteCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditCardListFactory implements Factory<EditCardList> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CardRepository> cardListRepositoryProvider;

  private final Provider<DeleteCard> deleteCardProvider;

  /**
   * The type argument is part of the binding key, so the component must offer a Container<Boolean>
   * specifically; a Container of another element type will not satisfy it.
   */
  private final Provider<Container<Boolean>> containerProvider;

  private EditCardListFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> cardListRepositoryProvider,
      Provider<DeleteCard> deleteCardProvider, Provider<Container<Boolean>> containerProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.cardListRepositoryProvider = cardListRepositoryProvider;
    this.deleteCardProvider = deleteCardProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public EditCardList get() {
    return newInstance(dataLockerProvider.get(), cardListRepositoryProvider.get(), deleteCardProvider.get(), containerProvider.get());
  }

  public static EditCardListFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> cardListRepositoryProvider,
      Provider<DeleteCard> deleteCardProvider, Provider<Container<Boolean>> containerProvider) {
    return new EditCardListFactory(dataLockerProvider, cardListRepositoryProvider, deleteCardProvider, containerProvider);
  }

  /**
   * Static, so code that already holds the four values can build the interactor without going
   * through providers.
   */
  public static EditCardList newInstance(DataLocker dataLocker,
      CardRepository cardListRepository, DeleteCard deleteCard, Container<Boolean> container) {
    return new EditCardList(dataLocker, cardListRepository, deleteCard, container);
  }
}
