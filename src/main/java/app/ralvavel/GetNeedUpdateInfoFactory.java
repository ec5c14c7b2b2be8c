/*
 * Produces a GetNeedUpdateInfo by handing a DataLocker and a NeedUpdateTemplatesRepository to the
 * module's createGetNeedUpdateInfo. create stores the module and both providers. Each get()
 * resolves them, locker first, and routes them through the static provideGetNeedUpdateInfo, which
 * can also be called directly.
 */
package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetNeedUpdateInfo;
import com.zalmefen.data.repositories.DataLocker;
import app.templates2.NeedUpdateTemplatesRepository;

public final class GetNeedUpdateInfoFactory implements dagger.internal.Factory<GetNeedUpdateInfo> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider;

  private GetNeedUpdateInfoFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.needUpdateRepositoryProvider = needUpdateRepositoryProvider;
  }

  @Override
  public GetNeedUpdateInfo get() {
    return provideGetNeedUpdateInfo(module, dataLockerProvider.get(), needUpdateRepositoryProvider.get());
  }

  public static GetNeedUpdateInfoFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider) {
    return new GetNeedUpdateInfoFactory(module, dataLockerProvider, needUpdateRepositoryProvider);
  }

  public static GetNeedUpdateInfo provideGetNeedUpdateInfo(DrareRiaModule instance,
      DataLocker dataLocker, NeedUpdateTemplatesRepository needUpdateRepository) {
    // The repository here is the need-update type, not DrareRiaRepository. It matches the input of
    // SetNeedUpdateInfoFactory, so the two interactors see one repository only when that provider
    // returns a shared instance.
    return dagger.internal.Preconditions.e(instance.createGetNeedUpdateInfo(dataLocker, needUpdateRepository));
  }
}
