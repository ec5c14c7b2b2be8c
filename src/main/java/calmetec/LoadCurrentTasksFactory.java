/*
 * Builds the interactor that loads the user's current tasks for the onboarding start of task
 * creation, for dependency injection. It combines the onboarding repository, the data locker and
 * the GetUserTasks interactor, holding each as a provider until get(). get() resolves the three
 * providers and passes the instances through the static provide method to the module's
 * loadCurrentTasks, turning a null result into an exception.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingLoadCurrentTasks;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetUserTasks;
import data.onboarding.StartCreatingWithOnboardingRepository;

public final class LoadCurrentTasksFactory implements dagger.internal.Factory<StartCreatingWithOnboardingLoadCurrentTasks> {
    /**
     * The module whose loadCurrentTasks builds the interactor, shared by every get().
     */
    private final TaskCreationModule module;
    private final dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    /**
     * Supplies the task-fetching interactor that loadCurrentTasks receives as its third argument.
     */
    private final dagger.internal.Provider<GetUserTasks> getUserTasksProvider;

    /**
     * Only stores its arguments, so no provider is asked before get().
     */
    private LoadCurrentTasksFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<GetUserTasks> getUserTasksProvider) {
        this.module = taskCreationModule;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.getUserTasksProvider = getUserTasksProvider;
    }

    /**
     * Wiring entry point that passes the module and the three providers to the constructor.
     */
    public static LoadCurrentTasksFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<GetUserTasks> getUserTasksProvider) {
        return new LoadCurrentTasksFactory(taskCreationModule, onboardingRepositoryProvider, dataLockerProvider, getUserTasksProvider);
    }

    public static StartCreatingWithOnboardingLoadCurrentTasks provideLoadCurrentTasks(TaskCreationModule taskCreationModule, StartCreatingWithOnboardingRepository onboardingRepository, DataLocker dataLocker, GetUserTasks getUserTasks) {
        // The arguments follow loadCurrentTasks' parameter order. checkNotNullFromProvides throws
        // a NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.loadCurrentTasks(onboardingRepository, dataLocker, getUserTasks));
    }

    @Override
    public StartCreatingWithOnboardingLoadCurrentTasks get() {
        // Resolves all three providers on each call, in field order, and asks the module again
        // each time.
        return provideLoadCurrentTasks(this.module, this.onboardingRepositoryProvider.get(), this.dataLockerProvider.get(), this.getUserTasksProvider.get());
    }
}
