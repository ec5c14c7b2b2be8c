/*
 * Supplies a ClusterDetailsReducer built by ClusterDetailsModule from a DataLocker, a
 * ClusterRepository and a FeaturingManager. get resolves the three providers and forwards them,
 * with the module, to proxyProvideReducer. That method calls createClusterDetailsReducer and
 * returns what Preconditions.e gives for its result.
 */
package app.map.clusterdetails;

import app.cluster.ClusterRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer;
import featuring.FeaturingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClusterDetailsReducerFactory implements Factory<ClusterDetailsReducer> {
  private final ClusterDetailsModule module;

  private final Provider<DataLocker> locker;

  private final Provider<ClusterRepository> repository;

  /**
   * Provides the FeaturingManager passed third to the module method.
   */
  private final Provider<FeaturingManager> stateStore;

  private ClusterDetailsReducerFactory(ClusterDetailsModule module, Provider<DataLocker> locker,
      Provider<ClusterRepository> repository, Provider<FeaturingManager> stateStore) {
    this.module = module;
    this.locker = locker;
    this.repository = repository;
    this.stateStore = stateStore;
  }

  @Override
  public ClusterDetailsReducer get() {
    // Each call resolves all three providers again before the module builds the reducer.
    return proxyProvideReducer(module, locker.get(), repository.get(), stateStore.get());
  }

  public static ClusterDetailsReducerFactory create(ClusterDetailsModule module,
      Provider<DataLocker> locker, Provider<ClusterRepository> repository,
      Provider<FeaturingManager> stateStore) {
    // The same module instance serves every get call on the returned factory.
    return new ClusterDetailsReducerFactory(module, locker, repository, stateStore);
  }

  public static ClusterDetailsReducer proxyProvideReducer(ClusterDetailsModule instance,
      DataLocker locker, ClusterRepository repository, FeaturingManager stateStore) {
    return Preconditions.e(instance.createClusterDetailsReducer(locker, repository, stateStore));
  }
}
