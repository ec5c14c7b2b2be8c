/*
 * Produces the CaltaRixEditorRepository from a RepositoryDelegate. get reads the delegate provider
 * and passes the delegate to provide, which calls TrialModule.provideTrialRepository and rejects a
 * null result with NullPointerException.
 */
package app.trial.di;

import app.data.trial.CaltaRixEditorRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryGatewayFactory implements Factory<CaltaRixEditorRepository> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private RepositoryGatewayFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CaltaRixEditorRepository get() {
    // Nothing is cached here; TrialComponent wraps this factory in DoubleCheck so one repository
    // serves the whole trial graph.
    return provide(repositoryDelegateProvider.get());
  }

  public static RepositoryGatewayFactory create(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new RepositoryGatewayFactory(repositoryDelegateProvider);
  }

  public static CaltaRixEditorRepository provide(RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(TrialModule.provideTrialRepository(delegate));
  }
}
