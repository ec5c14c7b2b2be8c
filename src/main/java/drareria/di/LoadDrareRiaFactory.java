/*
 * Supplies LoadDrareRia: get reads a DataLocker, the DrareRiaRepository and GetAllTemplates from
 * providers, in that order, and hands them to DrareRiaModule.createLoadDrareRia.
 */
package drareria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.drareRia.GetAllTemplates;
import com.zalmefen.drareRiaImpl.list.interactors.LoadDrareRia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

/**
 * Builds LoadDrareRia through the module. Caches nothing itself, and each get() runs
 * createLoadDrareRia again unless it is wrapped.
 */
public final class LoadDrareRiaFactory implements Factory<LoadDrareRia> {
  private final DrareRiaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<DrareRiaRepository> gatewayProvider;

  /**
   * In the component this provider calls the AppComponent's getAllTemplates on each get and caches
   * nothing itself.
   */
  private final Provider<GetAllTemplates> getAllTemplatesProvider;

  private LoadDrareRiaFactory(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider,
      Provider<GetAllTemplates> getAllTemplatesProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
    this.getAllTemplatesProvider = getAllTemplatesProvider;
  }

  public static LoadDrareRiaFactory create(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider,
      Provider<GetAllTemplates> getAllTemplatesProvider) {
    return new LoadDrareRiaFactory(module, dataLockerProvider, gatewayProvider,
        getAllTemplatesProvider);
  }

  public static LoadDrareRia provideLoad(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository gateway, GetAllTemplates getAllTemplates) {
    // A null from createLoadDrareRia throws NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.createLoadDrareRia(dataLocker, gateway, getAllTemplates));
  }

  @Override
  public LoadDrareRia get() {
    // If the GetAllTemplates provider throws, the DataLocker and repository have already been
    // resolved, but createLoadDrareRia is not called.
    return provideLoad(module, dataLockerProvider.get(), gatewayProvider.get(),
        getAllTemplatesProvider.get());
  }
}
