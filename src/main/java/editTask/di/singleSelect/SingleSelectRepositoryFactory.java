/*
 * Creates the SingleSelectCacheRepository by giving the RepositoryDelegate from its provider to
 * the module's provideRepository. This happens on every get call, with no caching inside the
 * factory.
 */
package editTask.di.singleSelect;

import app.edittask.repository.SingleSelectCacheRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleSelectRepositoryFactory implements Factory<SingleSelectCacheRepository> {
  private final SingleSelectModule component;

  private final Provider<RepositoryDelegate> delegateProvider;

  private SingleSelectRepositoryFactory(SingleSelectModule component,
      Provider<RepositoryDelegate> delegateProvider) {
    this.component = component;
    this.delegateProvider = delegateProvider;
  }

  public static SingleSelectRepositoryFactory create(SingleSelectModule component,
      Provider<RepositoryDelegate> delegateProvider) {
    return new SingleSelectRepositoryFactory(component, delegateProvider);
  }

  public static SingleSelectCacheRepository provideSingleSelectRepository(
      SingleSelectModule component, RepositoryDelegate delegate) {
    // A null repository from the module is rejected with a NullPointerException, so users of this
    // factory never receive null from it.
    return Preconditions.checkNotNullFromProvides(component.provideRepository(delegate));
  }

  @Override
  public SingleSelectCacheRepository get() {
    return provideSingleSelectRepository(component, delegateProvider.get());
  }
}
