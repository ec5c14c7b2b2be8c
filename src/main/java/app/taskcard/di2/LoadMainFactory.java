/*
 * Supplies LoadMain objects to Dagger through MainTaskCardModule.provideLoadMain, which receives a
 * DataLocker, a TaskCardMainRepository and a LoadTaskCardInfo. The last is the same type that
 * LoadTaskCardInfoFactory in this package provides, and LoadMain is in turn one of the inputs of
 * MainControllerFactory.
 */
package app.taskcard.di2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadTaskCardInfo;
import taskcard.repository.TaskCardMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadMainFactory implements Factory<LoadMain> {
  private final MainTaskCardModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskCardMainRepository> repositoryProvider;

  private final Provider<LoadTaskCardInfo> loadTaskCardInfoProvider;

  private LoadMainFactory(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider,
      Provider<LoadTaskCardInfo> loadTaskCardInfoProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadTaskCardInfoProvider = loadTaskCardInfoProvider;
  }

  @Override
  public LoadMain get() {
    // All three providers are called on every get(), left to right in the order the module method
    // declares its parameters. Nothing is cached here, so whether instances are shared depends on
    // how each provider is scoped.
    return provideLoadMain(module, dataLockerProvider.get(), repositoryProvider.get(), loadTaskCardInfoProvider.get());
  }

  public static LoadMainFactory create(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider,
      Provider<LoadTaskCardInfo> loadTaskCardInfoProvider) {
    return new LoadMainFactory(module, dataLockerProvider, repositoryProvider, loadTaskCardInfoProvider);
  }

  public static LoadMain provideLoadMain(MainTaskCardModule instance, DataLocker dataLocker,
      TaskCardMainRepository repository, LoadTaskCardInfo loadTaskCardInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadMain(dataLocker, repository, loadTaskCardInfo));
  }
}
