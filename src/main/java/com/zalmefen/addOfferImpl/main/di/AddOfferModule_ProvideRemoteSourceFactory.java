/*
 * Supplies an AddOfferCacheDirectory built by AddOfferModule with no inputs, refusing a null
 * result.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferCacheDirectory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOfferModule_ProvideRemoteSourceFactory implements Factory<AddOfferCacheDirectory> {
  private final AddOfferModule module;

  private AddOfferModule_ProvideRemoteSourceFactory(AddOfferModule module) {
    this.module = module;
  }

  public static AddOfferModule_ProvideRemoteSourceFactory create(AddOfferModule module) {
    return new AddOfferModule_ProvideRemoteSourceFactory(module);
  }

  /**
   * The module method is named provideGetBaseDataKey but its return value is an
   * AddOfferCacheDirectory.
   */
  public static AddOfferCacheDirectory provideGetBaseDataKey(AddOfferModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGetBaseDataKey());
  }

  @Override
  public AddOfferCacheDirectory get() {
    return provideGetBaseDataKey(module);
  }
}
