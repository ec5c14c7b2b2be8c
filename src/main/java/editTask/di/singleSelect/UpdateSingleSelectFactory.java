/*
 * Creates an UpdateSingleSelect by passing a DataLocker and the single-select cache repository to
 * the module's provideUpdateSingleSelect. Every get queries both providers and calls the module
 * again. In the component, the memoized repository provider makes this interactor share its
 * repository with the reducer and the init interactor.
 */
package editTask.di.singleSelect;

import app.edittask.repository.SingleSelectCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.UpdateSingleSelect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateSingleSelectFactory implements Factory<UpdateSingleSelect> {
  private final SingleSelectModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SingleSelectCacheRepository> repositoryProvider;

  private UpdateSingleSelectFactory(SingleSelectModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SingleSelectCacheRepository> repositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateSingleSelectFactory create(SingleSelectModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SingleSelectCacheRepository> repositoryProvider) {
    return new UpdateSingleSelectFactory(component, dataLockerProvider, repositoryProvider);
  }

  public static UpdateSingleSelect provideUpdateSingleSelect(SingleSelectModule component,
      DataLocker dataLocker, SingleSelectCacheRepository repository) {
    // A null result from the module becomes a NullPointerException instead of being returned to
    // the caller.
    return Preconditions.checkNotNullFromProvides(component.provideUpdateSingleSelect(dataLocker, repository));
  }

  @Override
  public UpdateSingleSelect get() {
    // The DataLocker is resolved before the repository, so a failure in the DataLocker provider
    // stops the call before the repository is requested.
    return provideUpdateSingleSelect(component, dataLockerProvider.get(), repositoryProvider.get());
  }
}
