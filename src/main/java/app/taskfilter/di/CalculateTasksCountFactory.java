/*
 * Builds CalculateTasksCount, the value TaskFilterControllerFactory takes as countProvider. The
 * factory stores the module and six providers. Each get() resolves all six and passes them to
 * TaskFilterModule.createCalculateTasksCount, and a null result from the module is rejected.
 * Several inputs come from sibling factories in this package: the CityRepository from
 * TaskCountRepositoryFactory, the CurrencyRepository from FilterSettingsRepositoryFactory, the
 * SkillRepository from FilterRepositoryFactory and the FilterGatewayB from ServiceFactory.
 */
package app.taskfilter.di;

import analytics.core.LocationCallback2;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.impl.FilterGatewayB;
import app.repositories.contracts.CityRepository;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;

public final class CalculateTasksCountFactory implements Factory<CalculateTasksCount> {
  private final TaskFilterModule module;

  private final Provider<DataLocker> locker;

  /**
   * The field is named taskRepository but holds a CityRepository provider, the type that
   * TaskCountRepositoryFactory returns.
   */
  private final Provider<CityRepository> taskRepository;

  private final Provider<CurrencyRepository> filterSettingsRepository;

  /**
   * This FilterGatewayB is built from a Retrofit instance by ServiceFactory.provideService.
   */
  private final Provider<FilterGatewayB> taskApiProvider;

  private final Provider<SkillRepository> filterRepository;

  private final Provider<LocationCallback2> taskCountProvider;

  private CalculateTasksCountFactory(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CityRepository> taskRepository, Provider<CurrencyRepository> filterSettingsRepository,
      Provider<FilterGatewayB> taskApiProvider, Provider<SkillRepository> filterRepository,
      Provider<LocationCallback2> taskCountProvider) {
    this.module = module;
    this.locker = locker;
    this.taskRepository = taskRepository;
    this.filterSettingsRepository = filterSettingsRepository;
    this.taskApiProvider = taskApiProvider;
    this.filterRepository = filterRepository;
    this.taskCountProvider = taskCountProvider;
  }

  @Override
  public CalculateTasksCount get() {
    // All six providers are called on every get(), in the order the module method declares its
    // parameters. A failing provider stops construction before the module is reached.
    return provideCalculateTasksCount(module, locker.get(), taskRepository.get(), filterSettingsRepository.get(), taskApiProvider.get(), filterRepository.get(), taskCountProvider.get());
  }

  public static CalculateTasksCountFactory create(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CityRepository> taskRepository, Provider<CurrencyRepository> filterSettingsRepository,
      Provider<FilterGatewayB> taskApiProvider, Provider<SkillRepository> filterRepository,
      Provider<LocationCallback2> taskCountProvider) {
    return new CalculateTasksCountFactory(module, locker, taskRepository, filterSettingsRepository, taskApiProvider, filterRepository, taskCountProvider);
  }

  public static CalculateTasksCount provideCalculateTasksCount(TaskFilterModule module,
      DataLocker locker, CityRepository taskRepository,
      CurrencyRepository filterSettingsRepository, FilterGatewayB taskApiProvider,
      SkillRepository filterRepository, LocationCallback2 taskCountProvider) {
    // The module receives the values unchanged. If it returns null, checkNotNullFromProvides
    // throws instead of handing null on.
    return Preconditions.checkNotNullFromProvides(module.createCalculateTasksCount(locker, taskRepository, filterSettingsRepository, taskApiProvider, filterRepository, taskCountProvider));
  }
}
