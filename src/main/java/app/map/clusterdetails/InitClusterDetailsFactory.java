/*
 * create stores ClusterDetailsModule and five providers, and get resolves all five in one pass.
 * proxyProvideInitDetails then hands the values to the module's createInitClusterDetails and
 * returns what Preconditions.e gives for its result.
 */
package app.map.clusterdetails;

import app.cluster.ClusterDataSource;
import app.cluster.ClusterRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.InitClusterDetails;
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper;
import taskmap.LansaTorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InitClusterDetails from the filter settings mapper, DataLocker, LansaTorRepository,
 * ClusterRepository and ClusterDataSource.
 */
public final class InitClusterDetailsFactory implements Factory<InitClusterDetails> {
  private final ClusterDetailsModule module;

  /**
   * Provides the LansaTorFilterSettingsMapper, passed first to the module method.
   */
  private final Provider<LansaTorFilterSettingsMapper> dataSource;

  private final Provider<DataLocker> locker;

  /**
   * Provides the LansaTorRepository, passed third, between the DataLocker and the
   * ClusterRepository.
   */
  private final Provider<LansaTorRepository> mapper;

  private final Provider<ClusterRepository> repository;

  /**
   * Provides the ClusterDataSource, passed last to the module method.
   */
  private final Provider<ClusterDataSource> tasksRepository;

  private InitClusterDetailsFactory(ClusterDetailsModule module,
      Provider<LansaTorFilterSettingsMapper> dataSource, Provider<DataLocker> locker,
      Provider<LansaTorRepository> mapper, Provider<ClusterRepository> repository,
      Provider<ClusterDataSource> tasksRepository) {
    this.module = module;
    this.dataSource = dataSource;
    this.locker = locker;
    this.mapper = mapper;
    this.repository = repository;
    this.tasksRepository = tasksRepository;
  }

  @Override
  public InitClusterDetails get() {
    // Providers are queried left to right on every call; because all five types differ, an
    // argument out of order would fail to compile rather than mis-wire.
    return proxyProvideInitDetails(module, dataSource.get(), locker.get(), mapper.get(), repository.get(), tasksRepository.get());
  }

  public static InitClusterDetailsFactory create(ClusterDetailsModule module,
      Provider<LansaTorFilterSettingsMapper> dataSource, Provider<DataLocker> locker,
      Provider<LansaTorRepository> mapper, Provider<ClusterRepository> repository,
      Provider<ClusterDataSource> tasksRepository) {
    // Stores the providers unresolved; nothing is built until get.
    return new InitClusterDetailsFactory(module, dataSource, locker, mapper, repository, tasksRepository);
  }

  public static InitClusterDetails proxyProvideInitDetails(ClusterDetailsModule instance,
      LansaTorFilterSettingsMapper dataSource, DataLocker locker, LansaTorRepository mapper,
      ClusterRepository repository, ClusterDataSource tasksRepository) {
    // The module alone decides how InitClusterDetails is constructed; this method only forwards.
    return Preconditions.e(instance.createInitClusterDetails(dataSource, locker, mapper, repository, tasksRepository));
  }
}
