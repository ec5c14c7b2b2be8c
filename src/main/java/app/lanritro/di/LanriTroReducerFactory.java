/*
 * Supplies the LanriTroReducer: get() resolves the data lock, repository, URL resolver and
 * resource provider in that order. It passes them to provideReducer, which calls the module and
 * refuses a null result.
 */
package app.lanritro.di;

import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.lanriTroImpl.interactors.LanriTroReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executors2.LanriTroRepository;

/**
 * Builds the reducer from four providers and the module. The data lock and data source providers
 * are the same fields that LoadLanriTroFactory receives from the component.
 */
public final class LanriTroReducerFactory implements Factory<LanriTroReducer> {
  private final LanriTroModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<LanriTroRepository> dataSourceProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  private final Provider<ResourceProvider> analyticsProvider;

  private LanriTroReducerFactory(LanriTroModule module,
      Provider<DataLocker> dataLockerProvider, Provider<LanriTroRepository> dataSourceProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<ResourceProvider> analyticsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LanriTroReducer get() {
    // Not cached: each call asks the module for a new reducer and resolves every provider again.
    // In the component, the DoubleCheck wrapper makes one reducer per component, and the cached
    // repository provider gives it the shared repository.
    return provideReducer(module, dataLockerProvider.get(), dataSourceProvider.get(), serverUrlResolverProvider.get(), analyticsProvider.get());
  }

  public static LanriTroReducerFactory create(LanriTroModule module,
      Provider<DataLocker> dataLockerProvider, Provider<LanriTroRepository> dataSourceProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<ResourceProvider> analyticsProvider) {
    // Copies the provider references without resolving them; a null passed here is kept and only
    // fails at the first get().
    return new LanriTroReducerFactory(module, dataLockerProvider, dataSourceProvider, serverUrlResolverProvider, analyticsProvider);
  }

  public static LanriTroReducer provideReducer(LanriTroModule instance,
      DataLocker dataLocker, LanriTroRepository dataSource,
      ServerUrlResolver serverUrlResolver, ResourceProvider analytics) {
    // A null from the module's provideReducer throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, dataSource, serverUrlResolver, analytics));
  }
}
