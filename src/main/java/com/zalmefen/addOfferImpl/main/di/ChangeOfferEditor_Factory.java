package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import app.addoffer.pricing.SbrRepositoryView;

/**
 * Builds ChangeOfferEditor from the module, an SbrRepositoryView and a DataLocker.
 */
public final class ChangeOfferEditor_Factory implements d_2<ChangeOfferEditor> {
  private final AddOfferModule module;

  private final j_2<SbrRepositoryView> offerEditorRepositoryProvider;

  private final j_2<DataLocker> dataLockerProvider;

  private ChangeOfferEditor_Factory(AddOfferModule module,
      j_2<SbrRepositoryView> offerEditorRepositoryProvider, j_2<DataLocker> dataLockerProvider) {
    this.module = module;
    this.offerEditorRepositoryProvider = offerEditorRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static ChangeOfferEditor_Factory create(AddOfferModule module,
      j_2<SbrRepositoryView> offerEditorRepositoryProvider, j_2<DataLocker> dataLockerProvider) {
    return new ChangeOfferEditor_Factory(module, offerEditorRepositoryProvider, dataLockerProvider);
  }

  public static ChangeOfferEditor provideChangeOfferEditor(AddOfferModule module,
      SbrRepositoryView offerEditorRepository, DataLocker dataLocker) {
    return i_2.e(module.provideChangeOfferEditor(offerEditorRepository, dataLocker));
  }

  @Override
  public ChangeOfferEditor get() {
    // Both handles are queried on each call, left to right, before the module method runs. This
    // class caches no result.
    return provideChangeOfferEditor(module, offerEditorRepositoryProvider.get(), dataLockerProvider.get());
  }
}
