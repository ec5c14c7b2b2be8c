/*
 * Supplies UpdateCloseTask by resolving a DataLocker and a CloseTaskInfoRepository and passing
 * both to the module's provideUpdateCloseTask. It uses the same two dependencies as the
 * SetReasonsError and GetSelectedReasonType factories. Instances come only from create, and get
 * delegates to the static provide method on every call.
 */
package elroNix;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.UpdateCloseTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskclose.CloseTaskInfoRepository;

public final class UpdateCloseTaskFactory implements Factory<UpdateCloseTask> {
    private final CloseTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> repositoryProvider;

    private UpdateCloseTaskFactory(CloseTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateCloseTaskFactory create(CloseTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> repositoryProvider) {
        return new UpdateCloseTaskFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateCloseTask provideUpdateCloseTask(CloseTaskModule module, DataLocker dataLocker, CloseTaskInfoRepository repository) {
        // A null result from provideUpdateCloseTask makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUpdateCloseTask(dataLocker, repository));
    }

    @Override
    public UpdateCloseTask get() {
        // Both providers are resolved afresh on each call, locker first, so each result reflects
        // what the providers return at that moment.
        return provideUpdateCloseTask(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
