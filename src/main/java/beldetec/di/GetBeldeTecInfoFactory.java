/*
 * Supplies the GetBeldeTecInfo binding; get() resolves the data locker and then the repository
 * from their providers and passes both to the module's provideGetBeldeTecInfo.
 */
package beldetec.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.GetBeldeTecInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import beldetec.data.BeldeTecRepository;

/**
 * Creates a GetBeldeTecInfo from the data locker and the repository through the module. It
 * does no caching of its own, so each get() calls the module again.
 */
public final class GetBeldeTecInfoFactory implements Factory<GetBeldeTecInfo> {
  private final TaskBeldeTecModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The component passes its cached repository provider, so this interactor shares one repository
   * with the reducer and the other interactors.
   */
  private final Provider<BeldeTecRepository> repositoryProvider;

  private GetBeldeTecInfoFactory(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<BeldeTecRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetBeldeTecInfoFactory create(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<BeldeTecRepository> repositoryProvider) {
    return new GetBeldeTecInfoFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetBeldeTecInfo provideGetBeldeTecInfo(
      TaskBeldeTecModule instance, DataLocker dataLocker,
      BeldeTecRepository repository) {
    // Usable without a factory instance; checkNotNullFromProvides throws if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBeldeTecInfo(dataLocker, repository));
  }

  @Override
  public GetBeldeTecInfo get() {
    // Both providers are asked on every call; the DataLocker comes from AppComponent each time.
    return provideGetBeldeTecInfo(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
