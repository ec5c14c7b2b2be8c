/*
 * Creates an InitSingleSelect by passing a DataLocker and a SingleSelectCacheRepository, taken
 * from providers at each get, to the module's provideInitSingleSelect. The factory does no
 * caching: every get queries both providers and calls the module again. Single-instance behaviour
 * comes only from the DoubleCheck wrapper the component puts around it.
 */
package editTask.di.singleSelect;

import app.edittask.repository.SingleSelectCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.InitSingleSelect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitSingleSelectFactory implements Factory<InitSingleSelect> {
  private final SingleSelectModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SingleSelectCacheRepository> repositoryProvider;

  private InitSingleSelectFactory(SingleSelectModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SingleSelectCacheRepository> repositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitSingleSelectFactory create(SingleSelectModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SingleSelectCacheRepository> repositoryProvider) {
    return new InitSingleSelectFactory(component, dataLockerProvider, repositoryProvider);
  }

  public static InitSingleSelect provideInitSingleSelect(SingleSelectModule component,
      DataLocker dataLocker, SingleSelectCacheRepository repository) {
    // A null result from the module method becomes a NullPointerException instead of reaching the
    // component.
    return Preconditions.checkNotNullFromProvides(component.provideInitSingleSelect(dataLocker, repository));
  }

  @Override
  public InitSingleSelect get() {
    return provideInitSingleSelect(component, dataLockerProvider.get(), repositoryProvider.get());
  }
}
