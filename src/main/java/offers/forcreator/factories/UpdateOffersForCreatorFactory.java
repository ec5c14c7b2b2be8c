/*
 * Builds UpdateOffersForCreator for the injector from seven dependencies: a TaskOffersRepository,
 * a DataLocker, the OffersForCreatorGateway, AppSettings, the component's Dependencies, a
 * RecommendedStateRepository and a TaskCardMainRepository. get reads each provider once, in that
 * order, and newInstance forwards the values to the module's provideUpdateOffersForCreator and
 * rejects a null result. OffersForCreatorGatewayFactory and OffersForCreatorRepositoryFactory in
 * this package produce the gateway and repository types. OffersForCreatorControllerFactory takes
 * the resulting interactor as an input.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.OffersForCreatorGateway;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.UpdateOffersForCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.AppSettings;
import taskcard.repository.TaskCardMainRepository;

public final class UpdateOffersForCreatorFactory implements Factory<UpdateOffersForCreator> {
  /**
   * TaskOffersRepository, named offersDataSource as in GetDraneZaInfoFactory.
   * GetCompactOfferInfoFactory stores the same type as compactOfferStore.
   */
  private final Provider<TaskOffersRepository> offersDataSource;

  private final Provider<DataLocker> dataLocker;

  private final Provider<OffersForCreatorGateway> gateway;

  private final Provider<AppSettings> executorRepository;

  /**
   * The component's Dependencies, held as taskCardStore; the controller factory stores the same
   * type under the same name.
   */
  private final Provider<OffersForCreatorComponent.Dependencies> taskCardStore;

  /**
   * RecommendedStateRepository, held as offersRepository.
   */
  private final Provider<RecommendedStateRepository> offersRepository;

  /**
   * TaskCardMainRepository, held as analyticsTracker despite the name; it is the seventh and last
   * module argument.
   */
  private final Provider<TaskCardMainRepository> analyticsTracker;

  private UpdateOffersForCreatorFactory(
      Provider<TaskOffersRepository> offersDataSource,
      Provider<DataLocker> dataLocker,
      Provider<OffersForCreatorGateway> gateway,
      Provider<AppSettings> executorRepository,
      Provider<OffersForCreatorComponent.Dependencies> taskCardStore,
      Provider<RecommendedStateRepository> offersRepository,
      Provider<TaskCardMainRepository> analyticsTracker) {
    this.offersDataSource = offersDataSource;
    this.dataLocker = dataLocker;
    this.gateway = gateway;
    this.executorRepository = executorRepository;
    this.taskCardStore = taskCardStore;
    this.offersRepository = offersRepository;
    this.analyticsTracker = analyticsTracker;
  }

  public static UpdateOffersForCreatorFactory create(
      Provider<TaskOffersRepository> offersDataSource,
      Provider<DataLocker> dataLocker,
      Provider<OffersForCreatorGateway> gateway,
      Provider<AppSettings> executorRepository,
      Provider<OffersForCreatorComponent.Dependencies> taskCardStore,
      Provider<RecommendedStateRepository> offersRepository,
      Provider<TaskCardMainRepository> analyticsTracker) {
    return new UpdateOffersForCreatorFactory(
        offersDataSource,
        dataLocker,
        gateway,
        executorRepository,
        taskCardStore,
        offersRepository,
        analyticsTracker);
  }

  public static UpdateOffersForCreator newInstance(TaskOffersRepository offersDataSource,
      DataLocker dataLocker, OffersForCreatorGateway gateway, AppSettings executorRepository,
      OffersForCreatorComponent.Dependencies taskCardStore, RecommendedStateRepository offersRepository,
      TaskCardMainRepository analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideUpdateOffersForCreator(offersDataSource, dataLocker, gateway, executorRepository, taskCardStore, offersRepository, analyticsTracker));
  }

  @Override
  public UpdateOffersForCreator get() {
    // If a provider throws, the remaining get calls are skipped and no interactor is built.
    // Nothing is cached, so each call builds a new interactor through the module.
    return newInstance(offersDataSource.get(), dataLocker.get(), gateway.get(), executorRepository.get(), taskCardStore.get(), offersRepository.get(), analyticsTracker.get());
  }
}
