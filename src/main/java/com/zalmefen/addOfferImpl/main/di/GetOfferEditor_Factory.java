package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import app.addoffer.pricing.SbrRepositoryView;

/**
 * Takes the same two inputs as ChangeOfferEditor_Factory, an SbrRepositoryView and a DataLocker,
 * but calls module.provideGetOfferEditor instead.
 */
public final class GetOfferEditor_Factory implements d_2<GetOfferEditor> {
  private final AddOfferModule module;

  private final j_2<SbrRepositoryView> offerEditorRepositoryProvider;

  private final j_2<DataLocker> dataLockerProvider;

  private GetOfferEditor_Factory(AddOfferModule module,
      j_2<SbrRepositoryView> offerEditorRepositoryProvider, j_2<DataLocker> dataLockerProvider) {
    this.module = module;
    this.offerEditorRepositoryProvider = offerEditorRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static GetOfferEditor_Factory create(AddOfferModule module,
      j_2<SbrRepositoryView> offerEditorRepositoryProvider, j_2<DataLocker> dataLockerProvider) {
    return new GetOfferEditor_Factory(module, offerEditorRepositoryProvider, dataLockerProvider);
  }

  public static GetOfferEditor provideGetOfferEditor(AddOfferModule module,
      SbrRepositoryView offerEditorRepository, DataLocker dataLocker) {
    return i_2.e(module.provideGetOfferEditor(offerEditorRepository, dataLocker));
  }

  @Override
  public GetOfferEditor get() {
    // Both handles are queried on every call, left to right, before the module builds the result.
    return provideGetOfferEditor(module, offerEditorRepositoryProvider.get(), dataLockerProvider.get());
  }
}
