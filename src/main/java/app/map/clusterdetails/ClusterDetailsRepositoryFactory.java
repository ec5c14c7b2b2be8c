/*
 * Supplies a ClusterRepository by passing a RepositoryDelegate to
 * ClusterDetailsModule.createClusterDetailsRepository. get resolves the delegate provider, and
 * proxyProvideRepository makes the module call and returns what Preconditions.e gives for its
 * result.
 */
package app.map.clusterdetails;

import app.cluster.ClusterRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClusterDetailsRepositoryFactory implements Factory<ClusterRepository> {
  private final ClusterDetailsModule module;

  private final Provider<RepositoryDelegate> delegate;

  private ClusterDetailsRepositoryFactory(ClusterDetailsModule module,
      Provider<RepositoryDelegate> delegate) {
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public ClusterRepository get() {
    // The delegate provider is queried on every call; this factory keeps no earlier result.
    return proxyProvideRepository(module, delegate.get());
  }

  public static ClusterDetailsRepositoryFactory create(ClusterDetailsModule module,
      Provider<RepositoryDelegate> delegate) {
    return new ClusterDetailsRepositoryFactory(module, delegate);
  }

  public static ClusterRepository proxyProvideRepository(ClusterDetailsModule instance,
      RepositoryDelegate delegate) {
    return Preconditions.e(instance.createClusterDetailsRepository(delegate));
  }
}
