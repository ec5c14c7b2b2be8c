/*
 * Produces a DialogsUiReducer from a TestInMemoryRepository in the same way as the gateway
 * factory, but through PresenterModule.PresenterProviders.provideInteractor. Each get() fetches
 * the repository from the stored j_2 and hands it to provideInteractor. The result then goes
 * through i_2.e before it is returned.
 */
package app.injection;

import app.data.TestInMemoryRepository;
import app.inject.compose.DialogsUiReducer;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class InteractorFactory implements d_2<DialogsUiReducer> {
  private final j_2<TestInMemoryRepository> repositoryProvider;

  private InteractorFactory(j_2<TestInMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static InteractorFactory create(j_2<TestInMemoryRepository> repositoryProvider) {
    return new InteractorFactory(repositoryProvider);
  }

  public static DialogsUiReducer provideInteractor(TestInMemoryRepository repository) {
    return i_2.e(PresenterModule.PresenterProviders.provideInteractor(repository));
  }

  @Override
  public DialogsUiReducer get() {
    return provideInteractor(repositoryProvider.get());
  }
}
