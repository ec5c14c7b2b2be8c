/*
 * Builds the StartCreatingWithOnboardingClearTaskDraft interactor by handing a DataLocker and an
 * IxsaRaInitInfoRepository to TaskCreationModule.clearTaskDraft. Both come from providers that are
 * resolved only when get() runs. The static provideClearTaskDraft does the call and the null
 * check, so it can also be used with values already in hand; get() only resolves the providers and
 * delegates to it.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingClearTaskDraft;
import com.zalmefen.data.repositories.DataLocker;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class ClearTaskDraftFactory implements dagger.internal.Factory<StartCreatingWithOnboardingClearTaskDraft> {
    private final TaskCreationModule module;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    /**
     * Stored as a provider, not a value, so the repository is not looked up until get() runs.
     * ComponentImpl passes its memoized draft repository here, so this interactor and the draft
     * reader work on one repository instance.
     */
    private final dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider;

    private ClearTaskDraftFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider) {
        this.module = taskCreationModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskDraftRepositoryProvider = taskDraftRepositoryProvider;
    }

    public static ClearTaskDraftFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider) {
        return new ClearTaskDraftFactory(taskCreationModule, dataLockerProvider, taskDraftRepositoryProvider);
    }

    public static StartCreatingWithOnboardingClearTaskDraft provideClearTaskDraft(TaskCreationModule taskCreationModule, DataLocker dataLocker, IxsaRaInitInfoRepository ixsaRaInitInfoRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.clearTaskDraft(dataLocker, ixsaRaInitInfoRepository));
    }

    @Override
    public StartCreatingWithOnboardingClearTaskDraft get() {
        return provideClearTaskDraft(this.module, this.dataLockerProvider.get(), this.taskDraftRepositoryProvider.get());
    }
}
