/*
 * Supplies the ClusterDataSource that InitClusterDetailsFactory and LoadMoreClusterDetailsFactory
 * take a provider for. proxyProvideMapTasks passes a GetMapTasks interactor to
 * ClusterDetailsModule.createClusterDetailsGateway and returns what Preconditions.e gives for its
 * result.
 */
package app.map.clusterdetails;

import app.cluster.ClusterDataSource;
import com.zalmefen.network.interactors.tasks.GetMapTasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapTasksFactory implements Factory<ClusterDataSource> {
  private final ClusterDetailsModule module;

  private final Provider<GetMapTasks> tasks;

  private MapTasksFactory(ClusterDetailsModule module, Provider<GetMapTasks> tasks) {
    this.module = module;
    this.tasks = tasks;
  }

  @Override
  public ClusterDataSource get() {
    // The GetMapTasks provider is queried on every call before the module builds the result.
    return proxyProvideMapTasks(module, tasks.get());
  }

  public static MapTasksFactory create(ClusterDetailsModule module, Provider<GetMapTasks> tasks) {
    return new MapTasksFactory(module, tasks);
  }

  public static ClusterDataSource proxyProvideMapTasks(ClusterDetailsModule instance,
      GetMapTasks tasks) {
    return Preconditions.e(instance.createClusterDetailsGateway(tasks));
  }
}
