/*
 * Supplies SetReasonsError by resolving a DataLocker and a CloseTaskInfoRepository and passing
 * both to the module's provideSetReasonsRepository. It uses the same two dependencies as the
 * GetSelectedReasonType and UpdateCloseTask factories. Each get call resolves both providers again
 * and keeps nothing between calls.
 */
package elroNix;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskclose.CloseTaskInfoRepository;

public final class SetReasonsErrorFactory implements Factory<SetReasonsError> {
    private final CloseTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> repositoryProvider;

    private SetReasonsErrorFactory(CloseTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SetReasonsErrorFactory create(CloseTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> repositoryProvider) {
        return new SetReasonsErrorFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static SetReasonsError provideSetReasonsError(CloseTaskModule module, DataLocker dataLocker, CloseTaskInfoRepository repository) {
        // The module method is provideSetReasonsRepository, yet its result is returned as a
        // SetReasonsError; a null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSetReasonsRepository(dataLocker, repository));
    }

    @Override
    public SetReasonsError get() {
        // The locker is resolved before the repository, and an exception from either provider
        // propagates out unchanged.
        return provideSetReasonsError(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
