/*
 * Builds InternetErrorStateChanger from an ErrorRepository and a DataLocker. Each get() resolves
 * both providers and passes them to TaskFilterModule.createInternetErrorStateChanger, and a null
 * result is rejected.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.InternetErrorStateChanger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.impl.ErrorRepository;

public final class InternetErrorStateChangerFactory implements Factory<InternetErrorStateChanger> {
  private final TaskFilterModule module;

  /**
   * The ErrorRepository arrives through ErrorRepositoryFactory, which builds it from a
   * RepositoryDelegate.
   */
  private final Provider<ErrorRepository> errorRepository;

  private final Provider<DataLocker> locker;

  private InternetErrorStateChangerFactory(TaskFilterModule module,
      Provider<ErrorRepository> errorRepository, Provider<DataLocker> locker) {
    this.module = module;
    this.errorRepository = errorRepository;
    this.locker = locker;
  }

  @Override
  public InternetErrorStateChanger get() {
    // Unlike most factories here, the error repository comes before the locker, because that is
    // the parameter order of createInternetErrorStateChanger.
    return provideInternetErrorStateChanger(module, errorRepository.get(), locker.get());
  }

  public static InternetErrorStateChangerFactory create(TaskFilterModule module,
      Provider<ErrorRepository> errorRepository, Provider<DataLocker> locker) {
    return new InternetErrorStateChangerFactory(module, errorRepository, locker);
  }

  public static InternetErrorStateChanger provideInternetErrorStateChanger(TaskFilterModule module,
      ErrorRepository errorRepository, DataLocker locker) {
    // If the module returns null, checkNotNullFromProvides throws, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.createInternetErrorStateChanger(errorRepository, locker));
  }
}
