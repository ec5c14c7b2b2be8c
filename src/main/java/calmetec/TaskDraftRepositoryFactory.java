/*
 * Provides the IxsaRaInitInfoRepository by passing a RepositoryDelegate to
 * TaskCreationModule.taskDraftRepository. The delegate provider is stored at creation and resolved
 * only in get(), and a null repository from the module raises NullPointerException.
 */
package calmetec;

import com.zalmefen.data.repositories.RepositoryDelegate;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class TaskDraftRepositoryFactory implements dagger.internal.Factory<IxsaRaInitInfoRepository> {
    private final TaskCreationModule module;
    private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TaskDraftRepositoryFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = taskCreationModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TaskDraftRepositoryFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TaskDraftRepositoryFactory(taskCreationModule, repositoryDelegateProvider);
    }

    public static IxsaRaInitInfoRepository provideTaskDraftRepository(TaskCreationModule taskCreationModule, RepositoryDelegate repositoryDelegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.taskDraftRepository(repositoryDelegate));
    }

    /**
     * ComponentImpl memoizes this factory, so get() runs at most once per component, and the
     * resulting repository is shared by the clear-draft and get-draft interactors.
     */
    @Override
    public IxsaRaInitInfoRepository get() {
        return provideTaskDraftRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
