/*
 * Gives the enter-number screen its state reducer. get reads the in-memory repository from its
 * provider and passes it to the module's provideUiStateReducer.
 */
package app.enternumber.di;

import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;

public final class EnterNumber2ReducerFactory implements Factory<EnterNumberStateReducer> {
  private final Provider<TestInMemoryRepository> repositoryProvider;

  private EnterNumber2ReducerFactory(Provider<TestInMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnterNumberStateReducer get() {
    // Nothing here caches. Each get fetches the repository and calls the module again.
    return provideUiStateReducer(repositoryProvider.get());
  }

  public static EnterNumber2ReducerFactory create(Provider<TestInMemoryRepository> repositoryProvider) {
    return new EnterNumber2ReducerFactory(repositoryProvider);
  }

  public static EnterNumberStateReducer provideUiStateReducer(TestInMemoryRepository repository) {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(EnterNumber2Module.INSTANCE.provideUiStateReducer(repository));
  }
}
