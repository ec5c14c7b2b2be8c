/*
 * Produces InitIxsaRa by gathering a DataLocker, the IxsaRaInitInfoRepository, a CategoriesLoader,
 * StartTask, the entity helper and the main and errors repositories, then calling the module's
 * provideInitIxsaRa. create only records the module and the seven providers. Every get resolves
 * them afresh in argument order and goes through the static proxy, which throws instead of
 * returning a null InitIxsaRa.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.StartTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.results.CategoriesLoader;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Dagger factory for InitIxsaRa. It takes StartTask and
 * IxsaRaInitInfoRepository, where InitFlexibleEdit takes CreateEditStep and
 * MineRioEditInitInfoRepository. Confusing the two init-info types fails to compile.
 */
public final class InitIxsaRaFactory implements Factory<InitIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The init-info dependency is IxsaRaInitInfoRepository, supplied by IxsaRaRepositoryFactory,
   * which builds it from a RepositoryDelegate.
   */
  private final Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider;

  private final Provider<CategoriesLoader> categoriesLoaderProvider;

  /**
   * StartTask sits third among the providers, right after the CategoriesLoader. This position must
   * match in create, get and the proxy.
   */
  private final Provider<StartTask> startTaskProvider;

  private final Provider<IxsaRaEntityHelper> entityHelperProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  private InitIxsaRaFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider,
      Provider<CategoriesLoader> categoriesLoaderProvider,
      Provider<StartTask> startTaskProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.initInfoRepositoryProvider = initInfoRepositoryProvider;
    this.categoriesLoaderProvider = categoriesLoaderProvider;
    this.startTaskProvider = startTaskProvider;
    this.entityHelperProvider = entityHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  @Override
  public InitIxsaRa get() {
    // Seven provider calls happen on every get, left to right. An exception from the StartTask
    // provider, for instance, means the entity helper and both repositories are never requested.
    return provideInitIxsaRa(
        module,
        dataLockerProvider.get(),
        initInfoRepositoryProvider.get(),
        categoriesLoaderProvider.get(),
        startTaskProvider.get(),
        entityHelperProvider.get(),
        repositoryProvider.get(),
        errorsRepositoryProvider.get());
  }

  /**
   * Constructs the factory without touching any provider, so dependency failures appear only when
   * get is first called.
   */
  public static InitIxsaRaFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider,
      Provider<CategoriesLoader> categoriesLoaderProvider,
      Provider<StartTask> startTaskProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new InitIxsaRaFactory(
        module,
        dataLockerProvider,
        initInfoRepositoryProvider,
        categoriesLoaderProvider,
        startTaskProvider,
        entityHelperProvider,
        repositoryProvider,
        errorsRepositoryProvider);
  }

  /** Proxies {@link IxsaRaModule#provideInitIxsaRa} */
  public static InitIxsaRa provideInitIxsaRa(
      IxsaRaModule instance,
      DataLocker dataLocker,
      IxsaRaInitInfoRepository initInfoRepository,
      CategoriesLoader categoriesLoader,
      StartTask startTask,
      IxsaRaEntityHelper entityHelper,
      IxsaRaRepository repository,
      IxsaRaErrorsRepository errorsRepository) {
    // The module receives the values in this exact order. Its result is null-checked, so get never
    // hands back null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitIxsaRa(
            dataLocker,
            initInfoRepository,
            categoriesLoader,
            startTask,
            entityHelper,
            repository,
            errorsRepository));
  }
}
