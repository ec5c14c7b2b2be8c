/*
 * Supplies ChangeOfferEditor instances by asking AddOfferModule to build one from an
 * SbrRepositoryView and a DataLocker, the same two inputs GetOfferEditor_Factory uses. get
 * resolves both providers on every call and passes them to the static method, which rejects a null
 * result.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.addoffer.pricing.SbrRepositoryView;

public final class ChangeOfferEditor_Factory implements Factory<ChangeOfferEditor> {
  private final AddOfferModule module;

  private final Provider<SbrRepositoryView> offerEditorRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private ChangeOfferEditor_Factory(AddOfferModule module,
      Provider<SbrRepositoryView> offerEditorRepositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.offerEditorRepositoryProvider = offerEditorRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static ChangeOfferEditor_Factory create(AddOfferModule module,
      Provider<SbrRepositoryView> offerEditorRepositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new ChangeOfferEditor_Factory(module, offerEditorRepositoryProvider, dataLockerProvider);
  }

  public static ChangeOfferEditor provideChangeOfferEditor(AddOfferModule module,
      SbrRepositoryView offerEditorRepository, DataLocker dataLocker) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideChangeOfferEditor(offerEditorRepository, dataLocker));
  }

  @Override
  public ChangeOfferEditor get() {
    // The repository view comes first and the data locker second, matching the module method's
    // parameter order.
    return provideChangeOfferEditor(module, offerEditorRepositoryProvider.get(), dataLockerProvider.get());
  }
}
