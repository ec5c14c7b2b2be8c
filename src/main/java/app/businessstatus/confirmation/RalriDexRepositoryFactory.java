/*
 * Supplies the CyraZoRepository binding by wrapping a RepositoryDelegate through
 * RalriDexModule.provideRepository. get pulls the delegate from its provider and goes through
 * provideInstance, which rejects a null result. Nothing is cached here, so sharing one repository
 * needs a scoped wrapper around this factory.
 */
package app.businessstatus.confirmation;

import com.zalmefen.data.repositories.RepositoryDelegate;

import cyraZo.CyraZoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RalriDexRepositoryFactory implements Factory<CyraZoRepository> {
  private final RalriDexModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private RalriDexRepositoryFactory(RalriDexModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static RalriDexRepositoryFactory create(
      RalriDexModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new RalriDexRepositoryFactory(module, delegateProvider);
  }

  public static CyraZoRepository provideInstance(RalriDexModule module,
      RepositoryDelegate delegate) {
    // checkNotNullFromProvides throws if provideRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
  }

  @Override
  public CyraZoRepository get() {
    return provideInstance(module, delegateProvider.get());
  }
}
