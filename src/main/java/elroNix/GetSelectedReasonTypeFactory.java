/*
 * Supplies GetSelectedReasonType by resolving a DataLocker and a CloseTaskInfoRepository and
 * passing both to the module's provideGetSelectedReasonType. The SetReasonsError and
 * UpdateCloseTask factories take the same pair of dependencies, and InitCloseTask takes them plus
 * a ResourceProvider. A change to how the locker or the repository is provided therefore reaches
 * all of them. CloseTaskFactory expects a provider of the type built here.
 */
package elroNix;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskclose.CloseTaskInfoRepository;

public final class GetSelectedReasonTypeFactory implements Factory<GetSelectedReasonType> {
    private final CloseTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> repositoryProvider;

    private GetSelectedReasonTypeFactory(CloseTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetSelectedReasonTypeFactory create(CloseTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> repositoryProvider) {
        return new GetSelectedReasonTypeFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static GetSelectedReasonType provideGetSelectedReasonType(CloseTaskModule module, DataLocker dataLocker, CloseTaskInfoRepository repository) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideGetSelectedReasonType(dataLocker, repository));
    }

    @Override
    public GetSelectedReasonType get() {
        // On every call the locker is resolved first and then the repository.
        return provideGetSelectedReasonType(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
