/*
 * Assembles the template-list RemoveTemplate interactor through the module's createRemoveTemplate.
 * Its inputs are a DataLocker, an DrareRiaRepository and a network-layer RemoveTemplate. Each
 * get() resolves all three providers and calls the static provideRemoveTemplate, so the module is
 * asked for a new interactor every time. Apart from LoadDrareRiaFactory, this is the only factory
 * here that takes an input from the network interactors package.
 */
package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.RemoveTemplate;
import com.zalmefen.data.repositories.DataLocker;
import app.templates2.DrareRiaRepository;

public final class RemoveTemplateFactory implements dagger.internal.Factory<RemoveTemplate> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider;

  /**
   * Two types share the simple name RemoveTemplate. The imported one is what get() returns, and
   * this network one is an input, so it is written fully qualified throughout.
   */
  private final dagger.internal.Provider<com.zalmefen.network.interactors.drareRia.RemoveTemplate> removeTemplateInteractorProvider;

  private RemoveTemplateFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider,
      dagger.internal.Provider<com.zalmefen.network.interactors.drareRia.RemoveTemplate> removeTemplateInteractorProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.drareRiaRepositoryProvider = drareRiaRepositoryProvider;
    this.removeTemplateInteractorProvider = removeTemplateInteractorProvider;
  }

  @Override
  public RemoveTemplate get() {
    // Arguments go locker, then repository, then network interactor, matching
    // createRemoveTemplate.
    return provideRemoveTemplate(module, dataLockerProvider.get(), drareRiaRepositoryProvider.get(), removeTemplateInteractorProvider.get());
  }

  public static RemoveTemplateFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider,
      dagger.internal.Provider<com.zalmefen.network.interactors.drareRia.RemoveTemplate> removeTemplateInteractorProvider) {
    return new RemoveTemplateFactory(module, dataLockerProvider, drareRiaRepositoryProvider, removeTemplateInteractorProvider);
  }

  public static RemoveTemplate provideRemoveTemplate(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository drareRiaRepository,
      com.zalmefen.network.interactors.drareRia.RemoveTemplate removeTemplateInteractor) {
    return dagger.internal.Preconditions.e(instance.createRemoveTemplate(dataLocker, drareRiaRepository, removeTemplateInteractor));
  }
}
