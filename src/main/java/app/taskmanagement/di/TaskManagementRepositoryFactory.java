/*
 * Makes the TaskManagementRepositoryImpl from a RepositoryDelegate through the module's
 * provideTaskManagementRepository, throwing NullPointerException on a null result. The static
 * method is named provideRepository, though it calls provideTaskManagementRepository on the
 * module. In the component this factory is wrapped in DoubleCheck, so one repository serves the
 * reducer and both load interactors.
 */
package app.taskmanagement.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskManagement.data.TaskManagementRepositoryImpl;

public final class TaskManagementRepositoryFactory implements Factory<TaskManagementRepositoryImpl> {
    private final TaskManagementBottomSheetModule module;
    /**
     * In the component this is fed from the AppComponent's getRepositoryDelegate accessor; here it
     * is asked once per get().
     */
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TaskManagementRepositoryFactory(TaskManagementBottomSheetModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TaskManagementRepositoryFactory create(TaskManagementBottomSheetModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TaskManagementRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static TaskManagementRepositoryImpl provideRepository(TaskManagementBottomSheetModule instance,
            RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementRepository(repositoryDelegate));
    }

    @Override
    public TaskManagementRepositoryImpl get() {
        return provideRepository(module, repositoryDelegateProvider.get());
    }
}
