/*
 * Supplies GetOfferEditor instances by asking AddOfferModule to build one from an
 * SbrRepositoryView and a DataLocker. get resolves both providers on every call and passes them to
 * the static method, which rejects a null result.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.addoffer.pricing.SbrRepositoryView;

public final class GetOfferEditor_Factory implements Factory<GetOfferEditor> {
  private final AddOfferModule module;

  private final Provider<SbrRepositoryView> offerEditorRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetOfferEditor_Factory(AddOfferModule module,
      Provider<SbrRepositoryView> offerEditorRepositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.offerEditorRepositoryProvider = offerEditorRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static GetOfferEditor_Factory create(AddOfferModule module,
      Provider<SbrRepositoryView> offerEditorRepositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new GetOfferEditor_Factory(module, offerEditorRepositoryProvider, dataLockerProvider);
  }

  /**
   * Static entry for callers that already hold both values; a null from the module raises a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static GetOfferEditor provideGetOfferEditor(AddOfferModule module,
      SbrRepositoryView offerEditorRepository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(module.provideGetOfferEditor(offerEditorRepository, dataLocker));
  }

  @Override
  public GetOfferEditor get() {
    // The repository view is passed first and the data locker second, matching the module method.
    return provideGetOfferEditor(module, offerEditorRepositoryProvider.get(), dataLockerProvider.get());
  }
}
