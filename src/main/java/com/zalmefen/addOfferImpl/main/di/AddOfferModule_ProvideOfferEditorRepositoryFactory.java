package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferCacheDirectory;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import app.addoffer.pricing.SbrRepositoryView;

/**
 * Supplies an SbrRepositoryView built from an AddOfferCacheDirectory and a RepositoryDelegate,
 * although the class and method names speak of an offer editor repository.
 */
public final class AddOfferModule_ProvideOfferEditorRepositoryFactory implements d_2<SbrRepositoryView> {
  private final AddOfferModule module;

  /**
   * Despite the name, this holds the AddOfferCacheDirectory handle.
   */
  private final j_2<AddOfferCacheDirectory> remoteSourceProvider;

  private final j_2<RepositoryDelegate> delegateProvider;

  private AddOfferModule_ProvideOfferEditorRepositoryFactory(AddOfferModule module,
      j_2<AddOfferCacheDirectory> remoteSourceProvider,
      j_2<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.delegateProvider = delegateProvider;
  }

  public static AddOfferModule_ProvideOfferEditorRepositoryFactory create(AddOfferModule module,
      j_2<AddOfferCacheDirectory> remoteSourceProvider,
      j_2<RepositoryDelegate> delegateProvider) {
    return new AddOfferModule_ProvideOfferEditorRepositoryFactory(module, remoteSourceProvider, delegateProvider);
  }

  public static SbrRepositoryView provideOfferEditorRepository(AddOfferModule module,
      AddOfferCacheDirectory remoteSource, RepositoryDelegate delegate) {
    return i_2.e(module.provideOfferEditorRepository(remoteSource, delegate));
  }

  @Override
  public SbrRepositoryView get() {
    // Both handles are queried on each call, so this class keeps no instance between calls.
    return provideOfferEditorRepository(module, remoteSourceProvider.get(), delegateProvider.get());
  }
}
