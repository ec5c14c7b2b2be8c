/*
 * Builds the interactor that sets up the current task for the onboarding start of task creation,
 * for dependency injection. The onboarding repository and the data locker are held as providers
 * and resolved only in get(). get() calls the static provide method, which hands both instances to
 * the module's initCurrentTask and throws if it returns null.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingInitCurrentTask;
import com.zalmefen.data.repositories.DataLocker;
import data.onboarding.StartCreatingWithOnboardingRepository;

public final class InitCurrentTaskFactory implements dagger.internal.Factory<StartCreatingWithOnboardingInitCurrentTask> {
    /**
     * The module whose initCurrentTask builds the interactor; the static method's name differs
     * from the module method's name.
     */
    private final TaskCreationModule module;
    private final dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    /**
     * Stores the module and both providers; nothing is resolved here, and instances come only from
     * create.
     */
    private InitCurrentTaskFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider, dagger.internal.Provider<DataLocker> dataLockerProvider) {
        this.module = taskCreationModule;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
    }

    /**
     * Wiring entry point that passes its arguments unchanged to the private constructor.
     */
    public static InitCurrentTaskFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider, dagger.internal.Provider<DataLocker> dataLockerProvider) {
        return new InitCurrentTaskFactory(taskCreationModule, onboardingRepositoryProvider, dataLockerProvider);
    }

    public static StartCreatingWithOnboardingInitCurrentTask provideInitCurrentTask(TaskCreationModule taskCreationModule, StartCreatingWithOnboardingRepository onboardingRepository, DataLocker dataLocker) {
        // checkNotNullFromProvides throws a NullPointerException if initCurrentTask returns null,
        // so callers always get an interactor.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.initCurrentTask(onboardingRepository, dataLocker));
    }

    @Override
    public StartCreatingWithOnboardingInitCurrentTask get() {
        // The repository provider is asked before the data locker, matching initCurrentTask's
        // parameter order, and the module is asked again on every call.
        return provideInitCurrentTask(this.module, this.onboardingRepositoryProvider.get(), this.dataLockerProvider.get());
    }
}
