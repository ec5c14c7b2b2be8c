/*
 * Produces a SingleSelectReducer from a DataLocker and the single-select cache repository through
 * the module's provideReducer. Each get resolves both providers and calls the module anew. The
 * factory holds only the module and the two providers, all set once in the private constructor
 * reached through create.
 */
package editTask.di.singleSelect;

import app.edittask.repository.SingleSelectCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.SingleSelectReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleSelectReducerFactory implements Factory<SingleSelectReducer> {
  private final SingleSelectModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SingleSelectCacheRepository> repositoryProvider;

  private SingleSelectReducerFactory(SingleSelectModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SingleSelectCacheRepository> repositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SingleSelectReducerFactory create(SingleSelectModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SingleSelectCacheRepository> repositoryProvider) {
    return new SingleSelectReducerFactory(component, dataLockerProvider, repositoryProvider);
  }

  public static SingleSelectReducer provideSingleSelectReducer(SingleSelectModule component,
      DataLocker dataLocker, SingleSelectCacheRepository repository) {
    // The module must not return null here; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideReducer(dataLocker, repository));
  }

  @Override
  public SingleSelectReducer get() {
    // With the component's memoized repository provider, this call creates the repository if
    // nothing has requested it yet, and otherwise reuses the existing one.
    return provideSingleSelectReducer(component, dataLockerProvider.get(), repositoryProvider.get());
  }
}
