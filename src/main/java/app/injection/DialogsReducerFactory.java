/*
 * Dagger factory for the dialogs page's reducer. get() resolves the repository provider and passes
 * the result to provideReducer, which delegates to PresenterModule.PresenterProviders and throws
 * if that returns null. The static provideReducer also builds a reducer straight from a
 * repository.
 */
package app.injection;

import app.inject.compose.DialogsUiReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;

public final class DialogsReducerFactory implements Factory<DialogsUiReducer> {
  private final Provider<TestInMemoryRepository> repositoryProvider;

  private DialogsReducerFactory(Provider<TestInMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DialogsUiReducer get() {
    return provideReducer(repositoryProvider.get());
  }

  public static DialogsReducerFactory create(Provider<TestInMemoryRepository> repositoryProvider) {
    return new DialogsReducerFactory(repositoryProvider);
  }

  public static DialogsUiReducer provideReducer(TestInMemoryRepository repository) {
    return Preconditions.checkNotNullFromProvides(PresenterModule.PresenterProviders.provideReducer(repository));
  }
}
