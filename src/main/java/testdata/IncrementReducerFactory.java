/*
 * Gives the graph an increment UI state reducer. get reads the test in-memory repository from its
 * provider, builds the reducer through the singleton TestDataModule and refuses a null result.
 */
package testdata;

import app.increment.IncrementUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;

public final class IncrementReducerFactory implements Factory<IncrementUiStateReducer> {
  private final Provider<TestInMemoryRepository> repositoryProvider;

  private IncrementReducerFactory(Provider<TestInMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IncrementUiStateReducer get() {
    return provideReducer(repositoryProvider.get());
  }

  public static IncrementReducerFactory create(Provider<TestInMemoryRepository> repositoryProvider) {
    return new IncrementReducerFactory(repositoryProvider);
  }

  public static IncrementUiStateReducer provideReducer(TestInMemoryRepository repository) {
    // INSTANCE is the Kotlin object's single instance, so no module has to be passed to create.
    return Preconditions.checkNotNullFromProvides(TestDataModule.INSTANCE.provideReducer(repository));
  }
}
