/*
 * Builds the StartCreatingWithOnboardingGetTaskDraft interactor by passing a DataLocker and an
 * IxsaRaInitInfoRepository, both resolved when get() runs, to TaskCreationModule.getTaskDraft. The
 * call goes through the static provideGetTaskDraft, which rejects a null result with
 * NullPointerException.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskDraft;
import com.zalmefen.data.repositories.DataLocker;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class GetTaskDraftFactory implements dagger.internal.Factory<StartCreatingWithOnboardingGetTaskDraft> {
    private final TaskCreationModule module;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    /**
     * In ComponentImpl this receives the same memoized repository provider as
     * ClearTaskDraftFactory, so the interactor that reads the draft and the one that clears it
     * work on one repository instance.
     */
    private final dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider;

    private GetTaskDraftFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider) {
        this.module = taskCreationModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskDraftRepositoryProvider = taskDraftRepositoryProvider;
    }

    public static GetTaskDraftFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider) {
        return new GetTaskDraftFactory(taskCreationModule, dataLockerProvider, taskDraftRepositoryProvider);
    }

    public static StartCreatingWithOnboardingGetTaskDraft provideGetTaskDraft(TaskCreationModule taskCreationModule, DataLocker dataLocker, IxsaRaInitInfoRepository ixsaRaInitInfoRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.getTaskDraft(dataLocker, ixsaRaInitInfoRepository));
    }

    /**
     * Each call resolves both providers again; ComponentImpl's DoubleCheck wrapper keeps this to a
     * single call per component.
     */
    @Override
    public StartCreatingWithOnboardingGetTaskDraft get() {
        return provideGetTaskDraft(this.module, this.dataLockerProvider.get(), this.taskDraftRepositoryProvider.get());
    }
}
