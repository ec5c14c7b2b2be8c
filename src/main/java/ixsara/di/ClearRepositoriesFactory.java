/*
 * Builds a ClearRepositories from five inputs through IxsaRaModule.provideClearRepositories: a
 * DataLocker, a PhoneRepository, an IxsaRaRepository, an IxsaRaErrorsRepository and an
 * IxsaRaInitInfoRepository. Unlike ClearEditRepositoriesFactory, it takes the phone and wizard
 * stores instead of the MineRio edit store. WizardDraftStoreFactory and WizardCacheFactory in this
 * package bind two of the types it consumes. Each get() resolves all five providers again, and
 * nothing is cached.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearRepositories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * The fields, constructor, create, get and proxy all keep the module method's parameter order.
 * Because the five dependency types differ, the compiler catches a swapped pair instead of it
 * failing at run time.
 */
public final class ClearRepositoriesFactory implements Factory<ClearRepositories> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  /**
   * The field is named wizardCache, but its type is IxsaRaErrorsRepository; when
   * wiring, go by the type.
   */
  private final Provider<IxsaRaErrorsRepository> wizardCacheProvider;

  /**
   * The field is named wizardState, but its type is IxsaRaInitInfoRepository, the
   * new-task init store, not the edit one used by ClearEditRepositories.
   */
  private final Provider<IxsaRaInitInfoRepository> wizardStateProvider;

  private ClearRepositoriesFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardCacheProvider,
      Provider<IxsaRaInitInfoRepository> wizardStateProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.wizardDataProvider = wizardDataProvider;
    this.wizardCacheProvider = wizardCacheProvider;
    this.wizardStateProvider = wizardStateProvider;
  }

  @Override
  public ClearRepositories get() {
    // Providers are resolved in declaration order, with the locker first and the init-info store
    // last. If one throws, the later ones are never requested and no ClearRepositories is built.
    return proxyProvideClearRepositories(module, lockerProvider.get(), phoneRepositoryProvider.get(), wizardDataProvider.get(), wizardCacheProvider.get(), wizardStateProvider.get());
  }

  public static ClearRepositoriesFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardCacheProvider,
      Provider<IxsaRaInitInfoRepository> wizardStateProvider) {
    return new ClearRepositoriesFactory(module, lockerProvider, phoneRepositoryProvider, wizardDataProvider, wizardCacheProvider, wizardStateProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideClearRepositories(DataLocker, PhoneRepository, IxsaRaRepository, IxsaRaErrorsRepository, IxsaRaInitInfoRepository)}.
   */
  public static ClearRepositories proxyProvideClearRepositories(
      IxsaRaModule instance, DataLocker locker, PhoneRepository phoneRepository,
      IxsaRaRepository wizardData,
      IxsaRaErrorsRepository wizardCache,
      IxsaRaInitInfoRepository wizardState) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearRepositories(locker, phoneRepository, wizardData, wizardCache, wizardState));
  }
}
