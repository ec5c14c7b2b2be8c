/*
 * Produces GetTaskDraft by resolving a DataLocker and an IxsaRaInitInfoRepository and passing them
 * to TelroVanCreatingModule.provideGetTaskDraft. Its shape mirrors the draft-clearing factory. In
 * the component both factories receive the same DataLocker provider and the same
 * DoubleCheck-wrapped gateway provider, so reading and clearing a draft go through one gateway
 * instance. get resolves both providers on each call, and provide rejects a null module result
 * with NullPointerException.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskDraft;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class GetTaskDraftFactory implements Factory<GetTaskDraft> {

    private final TelroVanCreatingModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<IxsaRaInitInfoRepository> brivoViaInitInfoRepositoryProvider;

    private GetTaskDraftFactory(TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<IxsaRaInitInfoRepository> brivoViaInitInfoRepositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.brivoViaInitInfoRepositoryProvider = brivoViaInitInfoRepositoryProvider;
    }

    public static GetTaskDraftFactory create(TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<IxsaRaInitInfoRepository> brivoViaInitInfoRepositoryProvider) {
        return new GetTaskDraftFactory(module, lockerProvider, brivoViaInitInfoRepositoryProvider);
    }

    public static GetTaskDraft provide(TelroVanCreatingModule module,
            DataLocker locker,
            IxsaRaInitInfoRepository brivoViaInitInfoRepository) {
        GetTaskDraft tmp = module.provideGetTaskDraft(locker, brivoViaInitInfoRepository);
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public GetTaskDraft get() {
        return provide(module, lockerProvider.get(), brivoViaInitInfoRepositoryProvider.get());
    }
}
