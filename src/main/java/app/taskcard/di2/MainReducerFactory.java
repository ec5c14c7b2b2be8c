/*
 * Supplies MainReducer objects to Dagger via MainTaskCardModule.provideMainReducer, which takes a
 * DataLocker, a TaskCardMainRepository and a FeaturingManager. The reducer type is an input of
 * both MainControllerFactory and ProvideMainPresenterFactory in this package. This factory holds
 * no instance, so whether those two share one reducer rests on the scoping of the provider each
 * receives.
 */
package app.taskcard.di2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer;
import taskcard.repository.TaskCardMainRepository;
import featuring.FeaturingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainReducerFactory implements Factory<MainReducer> {
  private final MainTaskCardModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskCardMainRepository> repositoryProvider;

  /**
   * Holds the FeaturingManager provider, which the module method receives as settings.
   */
  private final Provider<FeaturingManager> settingsProvider;

  private MainReducerFactory(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider,
      Provider<FeaturingManager> settingsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MainReducer get() {
    // Resolves the three providers left to right on every call and forwards them in the module
    // method's parameter order.
    return provideMainReducer(module, dataLockerProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }

  public static MainReducerFactory create(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider,
      Provider<FeaturingManager> settingsProvider) {
    return new MainReducerFactory(module, dataLockerProvider, repositoryProvider, settingsProvider);
  }

  public static MainReducer provideMainReducer(MainTaskCardModule instance, DataLocker dataLocker,
      TaskCardMainRepository repository, FeaturingManager settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainReducer(dataLocker, repository, settings));
  }
}
