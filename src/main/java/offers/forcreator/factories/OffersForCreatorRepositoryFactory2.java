/*
 * Provides the TaskOffersRepository for the offers-for-creator graph by combining a
 * RepositoryDelegate with the component's Dependencies object and passing both to
 * provideOffersForCreatorRepository on the shared module.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import dagger.internal.Preconditions;

public final class OffersForCreatorRepositoryFactory2 implements dagger.internal.Factory<TaskOffersRepository> {
  private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegate;

  /**
   * Supplies the OffersForCreatorComponent.Dependencies object, which this factory passes to the
   * module unchanged.
   */
  private final dagger.internal.Provider<OffersForCreatorComponent.Dependencies> source;

  private OffersForCreatorRepositoryFactory2(
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegate,
      dagger.internal.Provider<OffersForCreatorComponent.Dependencies> source) {
    this.repositoryDelegate = repositoryDelegate;
    this.source = source;
  }

  @Override
  public TaskOffersRepository get() {
    // Both providers are read on each call, and no repository is cached here.
    return provideInstance(repositoryDelegate.get(), source.get());
  }

  public static OffersForCreatorRepositoryFactory2 create(
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegate,
      dagger.internal.Provider<OffersForCreatorComponent.Dependencies> source) {
    return new OffersForCreatorRepositoryFactory2(repositoryDelegate, source);
  }

  public static TaskOffersRepository provideInstance(
      RepositoryDelegate repositoryDelegate,
      OffersForCreatorComponent.Dependencies source) {
    // A null repository from the module throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorRepository(repositoryDelegate, source));
  }
}
