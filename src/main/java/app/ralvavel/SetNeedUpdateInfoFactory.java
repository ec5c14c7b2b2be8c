/*
 * Produces a SetNeedUpdateInfo from a DataLocker and a NeedUpdateTemplatesRepository through the
 * module's createSetNeedUpdateInfo. Its inputs have the same types as GetNeedUpdateInfoFactory's.
 * create stores them, and each get() resolves both providers before delegating to the static
 * provideSetNeedUpdateInfo.
 */
package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo;
import com.zalmefen.data.repositories.DataLocker;
import app.templates2.NeedUpdateTemplatesRepository;

public final class SetNeedUpdateInfoFactory implements dagger.internal.Factory<SetNeedUpdateInfo> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider;

  private SetNeedUpdateInfoFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.needUpdateRepositoryProvider = needUpdateRepositoryProvider;
  }

  @Override
  public SetNeedUpdateInfo get() {
    // Both providers are called on every get(), locker before repository, so this class reuses
    // nothing it resolved on an earlier call.
    return provideSetNeedUpdateInfo(module, dataLockerProvider.get(), needUpdateRepositoryProvider.get());
  }

  public static SetNeedUpdateInfoFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider) {
    return new SetNeedUpdateInfoFactory(module, dataLockerProvider, needUpdateRepositoryProvider);
  }

  public static SetNeedUpdateInfo provideSetNeedUpdateInfo(DrareRiaModule instance,
      DataLocker dataLocker, NeedUpdateTemplatesRepository needUpdateRepository) {
    // A null module throws a NullPointerException here, before Preconditions.e is reached.
    return dagger.internal.Preconditions.e(instance.createSetNeedUpdateInfo(dataLocker, needUpdateRepository));
  }
}
