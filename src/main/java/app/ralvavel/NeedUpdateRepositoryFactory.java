/*
 * Builds a NeedUpdateTemplatesRepository from a RepositoryDelegate through the module's
 * createNeedUpdateTemplatesRepository. Each get() resolves the delegate and calls the module again
 * rather than reusing an earlier result.
 */
package app.ralvavel;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.templates2.NeedUpdateTemplatesRepository;

public final class NeedUpdateRepositoryFactory implements dagger.internal.Factory<NeedUpdateTemplatesRepository> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

  private NeedUpdateRepositoryFactory(DrareRiaModule module,
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public NeedUpdateTemplatesRepository get() {
    return provideNeedUpdateRepository(module, repositoryDelegateProvider.get());
  }

  public static NeedUpdateRepositoryFactory create(DrareRiaModule module,
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new NeedUpdateRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static NeedUpdateTemplatesRepository provideNeedUpdateRepository(
      DrareRiaModule instance, RepositoryDelegate repositoryDelegate) {
    // This repository type is what GetNeedUpdateInfoFactory and SetNeedUpdateInfoFactory take as
    // their repository input, alongside the DataLocker.
    return dagger.internal.Preconditions.e(instance.createNeedUpdateTemplatesRepository(repositoryDelegate));
  }
}
