/*
 * Creates InitFinishingByCreator from three inputs and forwards them to the module's
 * createInitFinishingByCreator. The inputs are a DataLocker, the FinishingByCreatorRepository and
 * the FinishingByCreatorGateway type built by TaskFinishingInfoFactory. Unlike the get and edit
 * factories it also needs the gateway, so resolving it can pull in the task and undone-reasons
 * lookups that the gateway is built from.
 */
package app.pellerix.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.InitFinishingByCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishTask.finishingByCreator.data.FinishingByCreatorGateway;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

public final class InitFinishingByCreatorFactory implements Factory<InitFinishingByCreator> {
    private final FinishingByCreatorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<FinishingByCreatorRepository> repositoryProvider;

    /**
     * Holds the gateway provider under the name taskInfoProvider; its value is passed as the
     * module's third argument.
     */
    private final Provider<FinishingByCreatorGateway> taskInfoProvider;

    private InitFinishingByCreatorFactory(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider, Provider<FinishingByCreatorGateway> taskInfoProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.taskInfoProvider = taskInfoProvider;
    }

    public static InitFinishingByCreatorFactory create(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider, Provider<FinishingByCreatorGateway> taskInfoProvider) {
        return new InitFinishingByCreatorFactory(module, dataLockerProvider, repositoryProvider, taskInfoProvider);
    }

    /**
     * Arguments go in the order locker, repository, gateway; a NullPointerException is thrown if
     * the module returns null.
     */
    public static InitFinishingByCreator provideInitFinishingByCreator(FinishingByCreatorModule instance, DataLocker dataLocker, FinishingByCreatorRepository repository, FinishingByCreatorGateway taskInfo) {
        return Preconditions.checkNotNullFromProvides(instance.createInitFinishingByCreator(dataLocker, repository, taskInfo));
    }

    @Override
    public InitFinishingByCreator get() {
        // All three providers are resolved before the module call, so a failure in any one of them
        // stops creation.
        return provideInitFinishingByCreator(module, dataLockerProvider.get(), repositoryProvider.get(), taskInfoProvider.get());
    }
}
