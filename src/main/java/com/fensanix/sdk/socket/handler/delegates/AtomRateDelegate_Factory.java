/*
 * Builds AtomRateDelegate objects around a rating repository. get() resolves the repository
 * provider and passes the result to newInstance, which calls the constructor, so each get()
 * returns a new delegate. create wraps a provider in a new factory, and newInstance builds a
 * delegate directly from a repository.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.rating.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomRateDelegate_Factory implements Factory<AtomRateDelegate> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public AtomRateDelegate_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public AtomRateDelegate get() {
    return newInstance(ratingRepositoryProvider.get());
  }

  public static AtomRateDelegate_Factory create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new AtomRateDelegate_Factory(ratingRepositoryProvider);
  }

  public static AtomRateDelegate newInstance(RatingRepository ratingRepository) {
    return new AtomRateDelegate(ratingRepository);
  }
}
