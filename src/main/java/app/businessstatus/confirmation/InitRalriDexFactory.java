/*
 * Supplies InitRalriDex instances by handing a GetCurrentProfile, a DataLocker and a
 * CyraZoRepository to RalriDexModule.provideInitInteractor. The three providers are stored once in
 * create, and they are only read when get is called. On each get, all three providers are queried,
 * the module builds the object, and the result is checked for null. Any reuse of instances depends
 * on how those providers were wrapped.
 */
package app.businessstatus.confirmation;

import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex;
import com.zalmefen.data.repositories.DataLocker;

import cyraZo.CyraZoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.GetCurrentProfile;

public final class InitRalriDexFactory implements Factory<InitRalriDex> {
  private final RalriDexModule module;

  private final Provider<GetCurrentProfile> statusProvider;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<CyraZoRepository> repositoryProvider;

  private InitRalriDexFactory(RalriDexModule module,
      Provider<GetCurrentProfile> statusProvider, Provider<DataLocker> lockerProvider,
      Provider<CyraZoRepository> repositoryProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitRalriDexFactory create(RalriDexModule module,
      Provider<GetCurrentProfile> statusProvider, Provider<DataLocker> lockerProvider,
      Provider<CyraZoRepository> repositoryProvider) {
    return new InitRalriDexFactory(module, statusProvider, lockerProvider, repositoryProvider);
  }

  public static InitRalriDex provideInstance(RalriDexModule module,
      GetCurrentProfile status, DataLocker locker,
      CyraZoRepository repository) {
    // A null return from the module turns into a NullPointerException here, not later inside the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideInitInteractor(status, locker, repository));
  }

  @Override
  public InitRalriDex get() {
    // Each provider is read once per call, in declaration order. If a dependency's provider is
    // unscoped, a fresh dependency reaches every new InitRalriDex.
    return provideInstance(module, statusProvider.get(), lockerProvider.get(), repositoryProvider.get());
  }
}
