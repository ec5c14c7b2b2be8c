/*
 * Builds NeedUpdateTemplatesRepository from a RepositoryDelegate through the module's
 * provideTemplateListRepository. newInstance keeps the module and the delegate provider, and each
 * get() resolves the delegate and calls the static method. The resulting type is the one
 * SetNeedUpdateInfoFactory takes as its template list repository.
 */
package addoffer.templatecreate.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.templates2.NeedUpdateTemplatesRepository;

/**
 * The produced type is named NeedUpdateTemplatesRepository, but the module method and the
 * consuming parameter call it the template list repository.
 */
public final class NeedUpdateTemplatesRepositoryFactory implements Factory<NeedUpdateTemplatesRepository> {
  private final CreateWelroBexModule component;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private NeedUpdateTemplatesRepositoryFactory(CreateWelroBexModule component,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.component = component;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static NeedUpdateTemplatesRepositoryFactory newInstance(CreateWelroBexModule component,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new NeedUpdateTemplatesRepositoryFactory(component, repositoryDelegateProvider);
  }

  /**
   * Called by get(), and also usable directly with a delegate, which skips the provider.
   */
  public static NeedUpdateTemplatesRepository provideTemplateListRepository(
      CreateWelroBexModule component, RepositoryDelegate repositoryDelegate) {
    return Preconditions.e(component.provideTemplateListRepository(repositoryDelegate));
  }

  @Override
  public NeedUpdateTemplatesRepository get() {
    return provideTemplateListRepository(component, repositoryDelegateProvider.get());
  }
}
