/*
 * Turns one RepositoryDelegate into IxsaRaErrorsRepository: get() asks the delegate provider, then
 * provideDraftStore calls the module and rejects null. It shares its input type with the other two
 * repository factories, so the module method alone decides which repository a delegate becomes.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IxsaRaErrorsRepository via createIxsaRaErrorsRepository. In
 * this class the "draft store" names refer to that errors repository.
 */
public final class WizardDraftStoreFactory implements Factory<IxsaRaErrorsRepository> {
  private final IxsaRaModule module;

  /**
   * Source of the delegate, asked once per get() and not kept by this factory.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WizardDraftStoreFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static WizardDraftStoreFactory create(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new WizardDraftStoreFactory(module, repositoryDelegateProvider);
  }

  @Override
  public IxsaRaErrorsRepository get() {
    return provideDraftStore(module, repositoryDelegateProvider.get());
  }

  /**
   * The module method's name, not this method's, identifies the product; a null result throws
   * NullPointerException.
   */
  public static IxsaRaErrorsRepository provideDraftStore(IxsaRaModule instance,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.createIxsaRaErrorsRepository(repositoryDelegate));
  }
}
