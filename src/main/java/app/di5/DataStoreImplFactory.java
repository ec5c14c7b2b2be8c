/*
 * Builds a DataStoreImpl, the type that DataLockerFactory and DataStoreFactory take as input, by
 * passing a Context, StringSettings and CryptoConfig to AppModule.provideDataStoreImpl. Every
 * get() resolves all three inputs in constructor order: context, settings, then crypto config. If
 * an earlier provider throws, the later ones are never asked and the module is not called.
 */
package app.di5;

import android.content.Context;

import com.zalmefen.data.repositories.DataStoreImpl;

import security.crypto.CryptoConfig;
import app.prefs.StringSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreImplFactory implements Factory<DataStoreImpl> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * storeConfigProvider supplies StringSettings and cacheProvider supplies CryptoConfig; the
   * second name does not describe its type.
   */
  private final Provider<StringSettings> storeConfigProvider;

  private final Provider<CryptoConfig> cacheProvider;

  private DataStoreImplFactory(AppModule module, Provider<Context> contextProvider,
      Provider<StringSettings> storeConfigProvider, Provider<CryptoConfig> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DataStoreImpl get() {
    return provideDataStoreImpl(module, contextProvider.get(), storeConfigProvider.get(), cacheProvider.get());
  }

  public static DataStoreImplFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<StringSettings> storeConfigProvider,
      Provider<CryptoConfig> cacheProvider) {
    return new DataStoreImplFactory(module, contextProvider, storeConfigProvider, cacheProvider);
  }

  public static DataStoreImpl provideDataStoreImpl(AppModule module, Context context,
      StringSettings storeConfig, CryptoConfig cryptoConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideDataStoreImpl(context, storeConfig, cryptoConfig));
  }
}
