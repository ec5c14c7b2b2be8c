/*
 * Dagger factory for InitOffersForCreator. It resolves a TaskOffersRepository and a DataLocker on
 * every get() and passes them to provideInitOffersForCreator on OffersForCreatorModule.INSTANCE.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.InitOffersForCreator;
import dagger.internal.Preconditions;

public final class InitOffersForCreatorFactory implements dagger.internal.Factory<InitOffersForCreator> {
  /**
   * Unlike the other factories here that take both inputs, this one puts the repository before the
   * locker, in the constructor, create() and provideInstance alike.
   */
  private final dagger.internal.Provider<TaskOffersRepository> offersForCreatorRepository;

  private final dagger.internal.Provider<DataLocker> locker;

  private InitOffersForCreatorFactory(
      dagger.internal.Provider<TaskOffersRepository> offersForCreatorRepository,
      dagger.internal.Provider<DataLocker> locker) {
    this.offersForCreatorRepository = offersForCreatorRepository;
    this.locker = locker;
  }

  @Override
  public InitOffersForCreator get() {
    // Each call reads both providers again; no instance is kept.
    return provideInstance(offersForCreatorRepository.get(), locker.get());
  }

  public static InitOffersForCreatorFactory create(
      dagger.internal.Provider<TaskOffersRepository> offersForCreatorRepository,
      dagger.internal.Provider<DataLocker> locker) {
    return new InitOffersForCreatorFactory(offersForCreatorRepository, locker);
  }

  public static InitOffersForCreator provideInstance(
      TaskOffersRepository offersForCreatorRepository,
      DataLocker locker) {
    // A null result throws NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideInitOffersForCreator(offersForCreatorRepository, locker));
  }
}
