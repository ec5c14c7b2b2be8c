/*
 * Supplies an UploadEditTask interactor by passing a DataLocker, an EditTaskGateway, a
 * DateRangeMask and an UploadTask to EditTaskModule.uploadEditTask. The DateRangeMask is the type
 * AttachmentStorageFactory supplies through the module's dateRangeMask method. Every dependency is
 * resolved inside get() and then handed to the static provide method, which rejects a null result.
 */
package app.di.editTask;

import app.pricerange.DateRangeMask;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.UploadEditTask;
import com.zalmefen.network.interactors.tasks.UploadTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class UploadEditTaskFactory implements Factory<UploadEditTask> {
    private final EditTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<EditTaskGateway> repositoryProvider;

    /**
     * Yields the DateRangeMask passed third to uploadEditTask, where it is named
     * attachmentStorage.
     */
    private final Provider<DateRangeMask> attachmentStorageProvider;

    /**
     * Yields an UploadTask, which is a different type from the UploadEditTask this factory
     * returns; it is passed last.
     */
    private final Provider<UploadTask> uploadTaskProvider;

    private UploadEditTaskFactory(EditTaskModule module, Provider<DataLocker> dataLockerProvider,
                                 Provider<EditTaskGateway> repositoryProvider, Provider<DateRangeMask> attachmentStorageProvider, Provider<UploadTask> uploadTaskProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.attachmentStorageProvider = attachmentStorageProvider;
        this.uploadTaskProvider = uploadTaskProvider;
    }

    public static UploadEditTaskFactory create(EditTaskModule module, Provider<DataLocker> dataLockerProvider,
                                               Provider<EditTaskGateway> repositoryProvider, Provider<DateRangeMask> attachmentStorageProvider, Provider<UploadTask> uploadTaskProvider) {
        return new UploadEditTaskFactory(module, dataLockerProvider, repositoryProvider, attachmentStorageProvider, uploadTaskProvider);
    }

    public static UploadEditTask provideUploadEditTask(EditTaskModule module, DataLocker dataLocker,
                                                       EditTaskGateway repository, DateRangeMask attachmentStorage, UploadTask uploadTask) {
        return Preconditions.checkNotNullFromProvides(
                module.uploadEditTask(dataLocker, repository, attachmentStorage, uploadTask));
    }

    @Override
    public UploadEditTask get() {
        // Resolution order follows the module's parameters: locker, gateway, DateRangeMask, then
        // UploadTask.
        return provideUploadEditTask(module, dataLockerProvider.get(), repositoryProvider.get(), attachmentStorageProvider.get(), uploadTaskProvider.get());
    }
}
