package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferCacheDirectory;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import app.addoffer.pricing.SbrRepository;

/**
 * Supplies an SbrRepository through module.provideExecutorCardsRepository. The class name and the
 * method name each describe something other than the returned type.
 */
public final class AddOfferModule_ProvideAddOfferRepositoryFactory implements d_2<SbrRepository> {
  private final AddOfferModule module;

  private final j_2<AddOfferCacheDirectory> remoteSourceProvider;

  private final j_2<RepositoryDelegate> delegateProvider;

  private AddOfferModule_ProvideAddOfferRepositoryFactory(AddOfferModule module,
      j_2<AddOfferCacheDirectory> remoteSourceProvider,
      j_2<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.delegateProvider = delegateProvider;
  }

  public static AddOfferModule_ProvideAddOfferRepositoryFactory create(AddOfferModule module,
      j_2<AddOfferCacheDirectory> remoteSourceProvider,
      j_2<RepositoryDelegate> delegateProvider) {
    return new AddOfferModule_ProvideAddOfferRepositoryFactory(module, remoteSourceProvider, delegateProvider);
  }

  public static SbrRepository provideExecutorCardsRepository(AddOfferModule module,
      AddOfferCacheDirectory remoteSource, RepositoryDelegate delegate) {
    return i_2.e(module.provideExecutorCardsRepository(remoteSource, delegate));
  }

  @Override
  public SbrRepository get() {
    // Handles are queried left to right on every call. Nothing is kept between calls in this
    // class.
    return provideExecutorCardsRepository(module, remoteSourceProvider.get(), delegateProvider.get());
  }
}
