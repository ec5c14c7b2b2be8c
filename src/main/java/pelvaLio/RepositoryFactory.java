/*
 * Supplies the uncompleted-task repository by passing a RepositoryDelegate to the module's
 * provideRepository. The component memoizes this factory, so the interactors and page reducers
 * that take the repository share one instance built from the first delegate obtained.
 */
package pelvaLio;

import com.zalmefen.data.repositories.RepositoryDelegate;
import vellario.UncompletedFinishTaskRepository;

public final class RepositoryFactory implements dagger.internal.Factory<UncompletedFinishTaskRepository> {
  private final FinishTaskUncompletedModule module;

  private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

  private RepositoryFactory(FinishTaskUncompletedModule module,
      dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public UncompletedFinishTaskRepository get() {
    // The delegate is read from AppComponent at call time, which is only once under the
    // component's DoubleCheck wrapper.
    return provideRepository(module, delegateProvider.get());
  }

  public static RepositoryFactory create(
      FinishTaskUncompletedModule module, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
    return new RepositoryFactory(module, delegateProvider);
  }

  public static UncompletedFinishTaskRepository provideRepository(
      FinishTaskUncompletedModule instance, RepositoryDelegate delegate) {
    // Throws a NullPointerException on a null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
  }
}
