/*
 * Exposes a DataStore by passing a DataStoreImpl from dataStoreProvider to
 * AppModule.provideDataStore and returning its non-null result.
 */
package app.di5;

import com.zalmefen.data.repositories.DataStore;
import com.zalmefen.data.repositories.DataStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreFactory implements Factory<DataStore> {
  private final AppModule module;

  private final Provider<DataStoreImpl> dataStoreProvider;

  private DataStoreFactory(AppModule module, Provider<DataStoreImpl> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStore get() {
    // Each get() asks dataStoreProvider again; whether that yields a shared DataStoreImpl depends
    // on how the provider was bound, not on this class.
    return provideDataStore(module, dataStoreProvider.get());
  }

  public static DataStoreFactory create(AppModule module,
      Provider<DataStoreImpl> dataStoreProvider) {
    return new DataStoreFactory(module, dataStoreProvider);
  }

  public static DataStore provideDataStore(AppModule module, DataStoreImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideDataStore(impl));
  }
}
