package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetWelroBexInfo;
import com.zalmefen.data.repositories.DataLocker;
import app.templates2.DrareRiaRepository;

/**
 * Supplies GetWelroBexInfo from the same DataLocker and DrareRiaRepository pair used by
 * the init, reducer and remove factories. It sees their changes only when the repository provider
 * returns one shared instance.
 */
public final class GetWelroBexInfoFactory implements dagger.internal.Factory<GetWelroBexInfo> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider;

  private GetWelroBexInfoFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.drareRiaRepositoryProvider = drareRiaRepositoryProvider;
  }

  @Override
  public GetWelroBexInfo get() {
    // Resolves both providers on each call. The order must match createGetWelroBexInfo:
    // locker, then repository.
    return provideGetWelroBexInfo(module, dataLockerProvider.get(), drareRiaRepositoryProvider.get());
  }

  public static GetWelroBexInfoFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider) {
    return new GetWelroBexInfoFactory(module, dataLockerProvider, drareRiaRepositoryProvider);
  }

  public static GetWelroBexInfo provideGetWelroBexInfo(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository drareRiaRepository) {
    return dagger.internal.Preconditions.e(instance.createGetWelroBexInfo(dataLocker, drareRiaRepository));
  }
}
