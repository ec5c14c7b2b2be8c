/*
 * Supplies InitCloseTask from a DataLocker, a CloseTaskInfoRepository and a ResourceProvider, each
 * resolved from its provider and handed to the module's provideInitCloseTask. The ResourceProvider
 * is the one dependency it has beyond the other reason-related factories.
 * CloseTaskControllerFactory takes a provider of InitCloseTask, so building the controller depends
 * on this chain succeeding.
 */
package elroNix;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.InitCloseTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import app.taskclose.CloseTaskInfoRepository;

public final class InitCloseTaskFactory implements Factory<InitCloseTask> {
    private final CloseTaskModule module;

    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> repositoryProvider;
    /**
     * This field holds a Provider of ResourceProvider, while the static method's parameter of the
     * same name is the resolved ResourceProvider; get bridges the two by calling get on this
     * field.
     */
    private final Provider<ResourceProvider> resourceProvider;

    private InitCloseTaskFactory(
            CloseTaskModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<CloseTaskInfoRepository> repositoryProvider,
            Provider<ResourceProvider> resourceProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
    }

    public static InitCloseTaskFactory create(
            CloseTaskModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<CloseTaskInfoRepository> repositoryProvider,
            Provider<ResourceProvider> resourceProvider
    ) {
        return new InitCloseTaskFactory(module, dataLockerProvider, repositoryProvider, resourceProvider);
    }

    public static InitCloseTask provideInitCloseTask(
            CloseTaskModule module,
            DataLocker dataLocker,
            CloseTaskInfoRepository repository,
            ResourceProvider resourceProvider
            ) {
        // The three arguments are passed in the order they arrive, and a null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideInitCloseTask(dataLocker, repository, resourceProvider));
    }

    @Override
    public InitCloseTask get() {
        // The locker, repository and resource provider are resolved in that order on each call,
        // with no caching.
        return provideInitCloseTask(module, dataLockerProvider.get(), repositoryProvider.get(), resourceProvider.get());
    }
}
