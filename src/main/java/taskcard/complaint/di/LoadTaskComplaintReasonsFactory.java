/*
 * Produces LoadTaskComplaintReasons by calling TaskComplaintModule.provideLoadTaskComplaintReasons
 * with a DataLocker, a TaskComplaintRepository and a ComplaintsReasonsLoader. Each dependency
 * arrives as a provider that is stored at create() time and resolved only when get() runs, so
 * building the factory triggers no lookups.
 */
package taskcard.complaint.di;

import app.data.results.ComplaintsReasonsLoader;
import app.data.taskcomplaint.TaskComplaintRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.complaint.interactors.LoadTaskComplaintReasons;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadTaskComplaintReasonsFactory implements Factory<LoadTaskComplaintReasons> {
    private final TaskComplaintModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskComplaintRepository> repositoryProvider;
    /**
     * Supplies the ComplaintsReasonsLoader that is passed as the last argument to
     * provideLoadTaskComplaintReasons.
     */
    private final Provider<ComplaintsReasonsLoader> interactorProvider;

    private LoadTaskComplaintReasonsFactory(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider, Provider<ComplaintsReasonsLoader> interactorProvider) {
        this.module = taskComplaintModule;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
    }

    public static LoadTaskComplaintReasonsFactory create(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider, Provider<ComplaintsReasonsLoader> interactorProvider) {
        return new LoadTaskComplaintReasonsFactory(taskComplaintModule, dataLockerProvider, repositoryProvider, interactorProvider);
    }

    /**
     * The argument order must match the module method: locker, then repository, then loader.
     * checkNotNullFromProvides turns a null result into a NullPointerException.
     */
    public static LoadTaskComplaintReasons provideLoadReasons(TaskComplaintModule taskComplaintModule, DataLocker dataLocker, TaskComplaintRepository repository, ComplaintsReasonsLoader interactor) {
        return Preconditions.checkNotNullFromProvides(taskComplaintModule.provideLoadTaskComplaintReasons(dataLocker, repository, interactor));
    }

    @Override
    public LoadTaskComplaintReasons get() {
        // Resolves all three providers in declaration order on every call. If an earlier provider
        // throws, the later ones are never queried.
        return provideLoadReasons(module, dataLockerProvider.get(), repositoryProvider.get(), interactorProvider.get());
    }
}
