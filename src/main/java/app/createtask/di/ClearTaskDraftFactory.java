/*
 * Produces a ClearTaskDraft by pulling a DataLocker and an IxsaRaInitInfoRepository from their
 * providers and handing both to TelroVanCreatingModule.provideClearTaskDraft. create only stores
 * the module and providers. get resolves them and delegates to the static provide, which can also
 * be called directly with ready objects. The factory caches nothing, so repeated get calls run the
 * module method again unless the caller wraps it in DoubleCheck, as the component does.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.ClearTaskDraft;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class ClearTaskDraftFactory implements Factory<ClearTaskDraft> {

    private final TelroVanCreatingModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<IxsaRaInitInfoRepository> brivoViaInitInfoRepositoryProvider;

    private ClearTaskDraftFactory(TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<IxsaRaInitInfoRepository> brivoViaInitInfoRepositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.brivoViaInitInfoRepositoryProvider = brivoViaInitInfoRepositoryProvider;
    }

    public static ClearTaskDraftFactory create(TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<IxsaRaInitInfoRepository> brivoViaInitInfoRepositoryProvider) {
        return new ClearTaskDraftFactory(module, lockerProvider, brivoViaInitInfoRepositoryProvider);
    }

    public static ClearTaskDraft provide(TelroVanCreatingModule module,
            DataLocker locker,
            IxsaRaInitInfoRepository brivoViaInitInfoRepository) {
        ClearTaskDraft tmp = module.provideClearTaskDraft(locker, brivoViaInitInfoRepository);
        // Throws NullPointerException if the module method returned null, so a null interactor is
        // never handed out.
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public ClearTaskDraft get() {
        return provide(module, lockerProvider.get(), brivoViaInitInfoRepositoryProvider.get());
    }
}
