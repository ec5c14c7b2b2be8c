package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.LoadDrareRia;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.drareRia.GetAllTemplates;
import app.templates2.DrareRiaRepository;

/**
 * Unlike the other template interactors, LoadDrareRia also takes the network GetAllTemplates
 * interactor alongside the DataLocker and DrareRiaRepository. This makes it the only
 * template interactor in this module wired to fetch templates.
 */
public final class LoadDrareRiaFactory implements dagger.internal.Factory<LoadDrareRia> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider;

  private final dagger.internal.Provider<GetAllTemplates> getAllTemplatesProvider;

  private LoadDrareRiaFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider,
      dagger.internal.Provider<GetAllTemplates> getAllTemplatesProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.drareRiaRepositoryProvider = drareRiaRepositoryProvider;
    this.getAllTemplatesProvider = getAllTemplatesProvider;
  }

  @Override
  public LoadDrareRia get() {
    // The locker, repository and GetAllTemplates providers resolve in that order on every call.
    // Argument positions must match createLoadDrareRia. The three types differ, so a swap
    // fails to compile.
    return provideLoadDrareRia(module, dataLockerProvider.get(), drareRiaRepositoryProvider.get(), getAllTemplatesProvider.get());
  }

  public static LoadDrareRiaFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider,
      dagger.internal.Provider<GetAllTemplates> getAllTemplatesProvider) {
    return new LoadDrareRiaFactory(module, dataLockerProvider, drareRiaRepositoryProvider, getAllTemplatesProvider);
  }

  public static LoadDrareRia provideLoadDrareRia(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository drareRiaRepository,
      GetAllTemplates getAllTemplates) {
    return dagger.internal.Preconditions.e(instance.createLoadDrareRia(dataLocker, drareRiaRepository, getAllTemplates));
  }
}
