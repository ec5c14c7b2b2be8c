/*
 * Supplies GetExecutorAnalyticsInfo. get() resolves a DataLocker and the TaskOffersRepository,
 * then the static provide method passes them to the module's provideGetExecutorAnalyticsInfo and
 * rejects a null result.
 */
package syleBex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The constructor is private, so create is the only way to build one. The module and both
 * providers are held in final fields for the factory's lifetime.
 */
public final class GetExecutorAnalyticsInfoFactory implements Factory<GetExecutorAnalyticsInfo> {
  private final SyleBexModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskOffersRepository> gatewayProvider;

  private GetExecutorAnalyticsInfoFactory(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetExecutorAnalyticsInfo get() {
    // Each call asks both providers again, so whether the result is fresh or shared follows their
    // scoping.
    return provideGetExecutorAnalyticsInfo(module, lockerProvider.get(), gatewayProvider.get());
  }

  public static GetExecutorAnalyticsInfoFactory create(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    return new GetExecutorAnalyticsInfoFactory(module, lockerProvider, gatewayProvider);
  }

  public static GetExecutorAnalyticsInfo provideGetExecutorAnalyticsInfo(
      SyleBexModule instance, DataLocker locker, TaskOffersRepository gateway) {
    // Null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetExecutorAnalyticsInfo(locker, gateway));
  }
}
