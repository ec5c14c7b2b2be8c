/*
 * Provides SetNeedUpdateInfo from a DataLocker and a NeedUpdateTemplatesRepository, which is the
 * type NeedUpdateRepositoryFactory supplies. Like the other factories here, it stores its
 * providers at construction, resolves them only in get(), and then delegates to
 * module.provideSetNeedUpdateInfo.
 */
package addoffer.templateedit.di;

import app.templates2.NeedUpdateTemplatesRepository;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetNeedUpdateInfoFactory implements Factory<SetNeedUpdateInfo> {
    private final EvlaVanModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider;

    private SetNeedUpdateInfoFactory(
            EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.needUpdateRepositoryProvider = needUpdateRepositoryProvider;
    }

    public static SetNeedUpdateInfoFactory create(EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<NeedUpdateTemplatesRepository> needUpdateRepositoryProvider) {
        return new SetNeedUpdateInfoFactory(module, dataLockerProvider, needUpdateRepositoryProvider);
    }

    /**
     * The arguments go to the module in the order data locker, then repository; a null
     * SetNeedUpdateInfo makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static SetNeedUpdateInfo provideSetNeedUpdateInfo(
            EvlaVanModule module, DataLocker dataLocker,
            NeedUpdateTemplatesRepository needUpdateRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSetNeedUpdateInfo(dataLocker, needUpdateRepository));
    }

    @Override
    public SetNeedUpdateInfo get() {
        // Each call builds the result again, so sharing one SetNeedUpdateInfo with the controller
        // needs scoping outside this class.
        return provideSetNeedUpdateInfo(module, dataLockerProvider.get(), needUpdateRepositoryProvider.get());
    }
}
