/*
 * Produces the StartCreatingWithOnboardingGetCurrentTasks interactor by passing a DataLocker and a
 * StartCreatingWithOnboardingRepository to TaskCreationModule.getCurrentTasks. The providers are
 * stored at creation and resolved only inside get(), which then delegates to the static
 * provideGetCurrentTasks. If the module returns null, checkNotNullFromProvides throws
 * NullPointerException.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetCurrentTasks;
import com.zalmefen.data.repositories.DataLocker;
import data.onboarding.StartCreatingWithOnboardingRepository;

public final class GetCurrentTasksFactory implements dagger.internal.Factory<StartCreatingWithOnboardingGetCurrentTasks> {
    private final TaskCreationModule module;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    /**
     * In ComponentImpl this is the memoized onboarding repository. The same instance is handed to
     * the reducer and to the push, init and load interactors, so any state the repository keeps is
     * seen by all of them.
     */
    private final dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider;

    private GetCurrentTasksFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider) {
        this.module = taskCreationModule;
        this.dataLockerProvider = dataLockerProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    public static GetCurrentTasksFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider) {
        return new GetCurrentTasksFactory(taskCreationModule, dataLockerProvider, onboardingRepositoryProvider);
    }

    public static StartCreatingWithOnboardingGetCurrentTasks provideGetCurrentTasks(TaskCreationModule taskCreationModule, DataLocker dataLocker, StartCreatingWithOnboardingRepository startCreatingWithOnboardingRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.getCurrentTasks(dataLocker, startCreatingWithOnboardingRepository));
    }

    @Override
    public StartCreatingWithOnboardingGetCurrentTasks get() {
        return provideGetCurrentTasks(this.module, this.dataLockerProvider.get(), this.onboardingRepositoryProvider.get());
    }
}
