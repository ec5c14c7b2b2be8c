/*
 * Supplies a RepositoryDelegate by combining a DataStore and a Gson in
 * AppModule.repositoryDelegate. get() resolves the DataStore provider first, then the Gson
 * provider, and forwards both values, with the module, to the static provideRepositoryDelegate.
 * The factory itself holds only references to the module and the two providers, so every call
 * builds a new result through the module.
 */
package app.di5;

import com.google.gson.Gson;
import com.zalmefen.data.repositories.DataStore;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryDelegateFactory implements Factory<RepositoryDelegate> {
  private final AppModule module;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Supplies the Gson passed as the second argument to the module method; it is the same type that
   * GsonFactory2 produces.
   */
  private final Provider<Gson> gsonProvider;

  private RepositoryDelegateFactory(AppModule module, Provider<DataStore> dataStoreProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RepositoryDelegate get() {
    return provideRepositoryDelegate(module, dataStoreProvider.get(), gsonProvider.get());
  }

  public static RepositoryDelegateFactory create(AppModule module,
      Provider<DataStore> dataStoreProvider, Provider<Gson> gsonProvider) {
    return new RepositoryDelegateFactory(module, dataStoreProvider, gsonProvider);
  }

  public static RepositoryDelegate provideRepositoryDelegate(AppModule instance,
      DataStore dataStore, Gson gson) {
    // The module method takes the DataStore before the Gson, and its result passes through
    // Preconditions.e.
    return Preconditions.e(instance.repositoryDelegate(dataStore, gson));
  }
}
