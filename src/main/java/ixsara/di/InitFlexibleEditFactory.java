/*
 * Creates InitFlexibleEdit instances by collecting seven dependencies and passing them to the
 * module's provideInitFlexibleEdit. These are a DataLocker, the edit init-info repository, a
 * CategoriesLoader, the entity helper, the main and errors repositories, and CreateEditStep.
 * create records the module and providers, and get resolves every provider in declaration order
 * and calls the module through the static proxy. The proxy rejects a null result with an
 * exception, so get either returns an instance or throws.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.CreateEditStep;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFlexibleEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.results.CategoriesLoader;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Dagger factory for InitFlexibleEdit. It takes MineRioEditInitInfoRepository and
 * CreateEditStep, where InitIxsaRa takes IxsaRaInitInfoRepository and
 * StartTask. Mixing up the two init-info types fails to compile.
 */
public final class InitFlexibleEditFactory implements Factory<InitFlexibleEdit> {
  /**
   * The module is stored once and reused for each get. Calls into it therefore see whatever state
   * that single module object holds.
   */
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Typed MineRioEditInitInfoRepository, so this factory can only be wired to the edit-specific
   * init-info binding.
   */
  private final Provider<MineRioEditInitInfoRepository> initInfoRepositoryProvider;

  private final Provider<CategoriesLoader> categoriesLoaderProvider;

  private final Provider<IxsaRaEntityHelper> entityHelperProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * CreateEditStep is the last dependency both in the constructor and in the module call. Moving
   * it means changing create, the constructor, get and the proxy together.
   */
  private final Provider<CreateEditStep> createEditStepProvider;

  private InitFlexibleEditFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<MineRioEditInitInfoRepository> initInfoRepositoryProvider,
      Provider<CategoriesLoader> categoriesLoaderProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
      Provider<CreateEditStep> createEditStepProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.initInfoRepositoryProvider = initInfoRepositoryProvider;
    this.categoriesLoaderProvider = categoriesLoaderProvider;
    this.entityHelperProvider = entityHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
    this.createEditStepProvider = createEditStepProvider;
  }

  @Override
  public InitFlexibleEdit get() {
    // Providers are called in argument order, and each get calls every one of them again. If the
    // CategoriesLoader provider throws, for example, the entity helper, repositories and
    // CreateEditStep are never requested.
    return provideInitFlexibleEdit(
        module,
        dataLockerProvider.get(),
        initInfoRepositoryProvider.get(),
        categoriesLoaderProvider.get(),
        entityHelperProvider.get(),
        repositoryProvider.get(),
        errorsRepositoryProvider.get(),
        createEditStepProvider.get());
  }

  /**
   * The only public way to obtain the factory. No provider is invoked here, so a misconfigured
   * binding shows up only on the first get.
   */
  public static InitFlexibleEditFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<MineRioEditInitInfoRepository> initInfoRepositoryProvider,
      Provider<CategoriesLoader> categoriesLoaderProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
      Provider<CreateEditStep> createEditStepProvider) {
    return new InitFlexibleEditFactory(
        module,
        dataLockerProvider,
        initInfoRepositoryProvider,
        categoriesLoaderProvider,
        entityHelperProvider,
        repositoryProvider,
        errorsRepositoryProvider,
        createEditStepProvider);
  }

  /** Proxies {@link IxsaRaModule#provideInitFlexibleEdit} */
  public static InitFlexibleEdit provideInitFlexibleEdit(
      IxsaRaModule instance,
      DataLocker dataLocker,
      MineRioEditInitInfoRepository initInfoRepository,
      CategoriesLoader categoriesLoader,
      IxsaRaEntityHelper entityHelper,
      IxsaRaRepository repository,
      IxsaRaErrorsRepository errorsRepository,
      CreateEditStep createEditStep) {
    // The arguments are forwarded unchanged and in the same order. checkNotNullFromProvides then
    // throws a NullPointerException if the module produced null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitFlexibleEdit(
            dataLocker,
            initInfoRepository,
            categoriesLoader,
            entityHelper,
            repository,
            errorsRepository,
            createEditStep));
  }
}
