/*
 * Produces RateItemViewModel objects that depend on shared storage and a rating repository, both
 * reached through Providers. The constructor or create() only keeps the two Providers. Each get()
 * asks both for a value and passes them to newInstance(), which constructs a new view model per
 * call.
 */
package com.fensanix.sdk.ui.chat.items.rate;

import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import inject.Provider;

public final class RateItemViewModel_Factory implements Factory<RateItemViewModel> {
  private final Provider<SharedStorage> storageProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  public RateItemViewModel_Factory(Provider<SharedStorage> storageProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public RateItemViewModel get() {
    // Storage is read first, then the rating repository, and both are read on every call instead
    // of being held by the factory.
    return newInstance(storageProvider.get(), ratingRepositoryProvider.get());
  }

  public static RateItemViewModel_Factory create(Provider<SharedStorage> storageProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new RateItemViewModel_Factory(storageProvider, ratingRepositoryProvider);
  }

  /**
   * Argument order, storage then rating repository, must match the view model constructor; callers
   * with both already resolved can use this directly.
   */
  public static RateItemViewModel newInstance(SharedStorage storage,
      RatingRepository ratingRepository) {
    return new RateItemViewModel(storage, ratingRepository);
  }
}
