/*
 * Supplies an SbrRepositoryView by asking AddOfferModule to build one from the same two inputs the
 * SbrRepository factory uses: a cache directory and a repository delegate. get resolves both
 * providers and passes them to the static method, which refuses a null result.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferCacheDirectory;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.addoffer.pricing.SbrRepositoryView;

public final class AddOfferModule_ProvideOfferEditorRepositoryFactory implements Factory<SbrRepositoryView> {
  private final AddOfferModule module;

  /**
   * Despite its name, this supplies an AddOfferCacheDirectory.
   */
  private final Provider<AddOfferCacheDirectory> remoteSourceProvider;

  private final Provider<RepositoryDelegate> delegateProvider;

  private AddOfferModule_ProvideOfferEditorRepositoryFactory(AddOfferModule module,
      Provider<AddOfferCacheDirectory> remoteSourceProvider,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.delegateProvider = delegateProvider;
  }

  public static AddOfferModule_ProvideOfferEditorRepositoryFactory create(AddOfferModule module,
      Provider<AddOfferCacheDirectory> remoteSourceProvider,
      Provider<RepositoryDelegate> delegateProvider) {
    return new AddOfferModule_ProvideOfferEditorRepositoryFactory(module, remoteSourceProvider, delegateProvider);
  }

  public static SbrRepositoryView provideOfferEditorRepository(AddOfferModule module,
      AddOfferCacheDirectory remoteSource, RepositoryDelegate delegate) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideOfferEditorRepository(remoteSource, delegate));
  }

  @Override
  public SbrRepositoryView get() {
    // Both providers are resolved again on every call, and the module builds the view from them.
    return provideOfferEditorRepository(module, remoteSourceProvider.get(), delegateProvider.get());
  }
}
