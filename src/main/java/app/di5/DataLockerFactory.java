/*
 * Exposes a DataLocker derived from a DataStoreImpl: get() takes the implementation from
 * dataStoreProvider and hands it to AppModule.provideDataLocker, then returns that method's
 * non-null result.
 */
package app.di5;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.DataStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataLockerFactory implements Factory<DataLocker> {
  private final AppModule module;

  /**
   * DataStoreFactory also takes a DataStoreImpl provider, so both interfaces can be backed by one
   * implementation if the same provider is passed to both.
   */
  private final Provider<DataStoreImpl> dataStoreProvider;

  private DataLockerFactory(AppModule module, Provider<DataStoreImpl> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataLocker get() {
    return provideDataLocker(module, dataStoreProvider.get());
  }

  public static DataLockerFactory create(AppModule module,
      Provider<DataStoreImpl> dataStoreProvider) {
    return new DataLockerFactory(module, dataStoreProvider);
  }

  public static DataLocker provideDataLocker(AppModule module, DataStoreImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideDataLocker(impl));
  }
}
