/*
 * Supplies an SbrRepository by asking AddOfferModule to build one from a cache directory and a
 * repository delegate. get resolves both providers and passes them to the static method, which
 * refuses a null result.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferCacheDirectory;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.addoffer.pricing.SbrRepository;

public final class AddOfferModule_ProvideAddOfferRepositoryFactory implements Factory<SbrRepository> {
  private final AddOfferModule module;

  /**
   * Despite its name, this supplies an AddOfferCacheDirectory.
   */
  private final Provider<AddOfferCacheDirectory> remoteSourceProvider;

  private final Provider<RepositoryDelegate> delegateProvider;

  private AddOfferModule_ProvideAddOfferRepositoryFactory(AddOfferModule module,
      Provider<AddOfferCacheDirectory> remoteSourceProvider,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.delegateProvider = delegateProvider;
  }

  public static AddOfferModule_ProvideAddOfferRepositoryFactory create(AddOfferModule module,
      Provider<AddOfferCacheDirectory> remoteSourceProvider,
      Provider<RepositoryDelegate> delegateProvider) {
    return new AddOfferModule_ProvideAddOfferRepositoryFactory(module, remoteSourceProvider, delegateProvider);
  }

  /**
   * Named after the module method it calls, provideExecutorCardsRepository, not after this class;
   * the result is returned only if non-null.
   */
  public static SbrRepository provideExecutorCardsRepository(AddOfferModule module,
      AddOfferCacheDirectory remoteSource, RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(module.provideExecutorCardsRepository(remoteSource, delegate));
  }

  @Override
  public SbrRepository get() {
    // Both providers are resolved again on every call.
    return provideExecutorCardsRepository(module, remoteSourceProvider.get(), delegateProvider.get());
  }
}
