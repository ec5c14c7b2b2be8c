/*
 * Supplies a LoadMoreClusterDetails built by ClusterDetailsModule from a DataLocker, a
 * ClusterRepository, a ClusterDataSource and a LansaTorFilterSettingsMapper. get resolves the four
 * providers and passes them, with the module, to proxyProvideLoadMore. That method calls
 * createLoadMoreClusterDetails and returns what Preconditions.e gives for its result.
 */
package app.map.clusterdetails;

import app.cluster.ClusterDataSource;
import app.cluster.ClusterRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadMoreClusterDetails;
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadMoreClusterDetailsFactory implements Factory<LoadMoreClusterDetails> {
  private final ClusterDetailsModule module;

  private final Provider<DataLocker> locker;

  private final Provider<ClusterRepository> repository;

  /**
   * Provides the ClusterDataSource, passed third to the module method.
   */
  private final Provider<ClusterDataSource> tasksRepository;

  /**
   * Provides the LansaTorFilterSettingsMapper, passed last here, whereas InitClusterDetailsFactory
   * passes the same type first.
   */
  private final Provider<LansaTorFilterSettingsMapper> dataSource;

  private LoadMoreClusterDetailsFactory(ClusterDetailsModule module, Provider<DataLocker> locker,
      Provider<ClusterRepository> repository, Provider<ClusterDataSource> tasksRepository,
      Provider<LansaTorFilterSettingsMapper> dataSource) {
    this.module = module;
    this.locker = locker;
    this.repository = repository;
    this.tasksRepository = tasksRepository;
    this.dataSource = dataSource;
  }

  @Override
  public LoadMoreClusterDetails get() {
    // Providers are queried left to right on each call; because the four types differ, a swapped
    // argument would not compile.
    return proxyProvideLoadMore(module, locker.get(), repository.get(), tasksRepository.get(), dataSource.get());
  }

  public static LoadMoreClusterDetailsFactory create(ClusterDetailsModule module,
      Provider<DataLocker> locker, Provider<ClusterRepository> repository,
      Provider<ClusterDataSource> tasksRepository, Provider<LansaTorFilterSettingsMapper> dataSource) {
    // Stores the providers without resolving them.
    return new LoadMoreClusterDetailsFactory(module, locker, repository, tasksRepository, dataSource);
  }

  public static LoadMoreClusterDetails proxyProvideLoadMore(ClusterDetailsModule instance,
      DataLocker locker, ClusterRepository repository, ClusterDataSource tasksRepository,
      LansaTorFilterSettingsMapper dataSource) {
    return Preconditions.e(instance.createLoadMoreClusterDetails(locker, repository, tasksRepository, dataSource));
  }
}
