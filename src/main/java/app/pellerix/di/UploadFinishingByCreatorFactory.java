/*
 * Assembles UploadFinishingByCreator from a DataLocker, the FinishingByCreatorRepository, and the
 * ApproveExecution and DeclineExecution network interactors. All four are resolved from providers
 * when get is called and forwarded to the module's createUploadFinishingByCreator, whose result is
 * checked for null. FinishingByCreatorControllerFactory takes this interactor type through its
 * upload provider.
 */
package app.pellerix.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.UploadFinishingByCreator;
import com.zalmefen.network.interactors.solutions.ApproveExecution;
import com.zalmefen.network.interactors.solutions.DeclineExecution;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

public final class UploadFinishingByCreatorFactory implements Factory<UploadFinishingByCreator> {
    private final FinishingByCreatorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<FinishingByCreatorRepository> repositoryProvider;

    /**
     * Approve interactor, passed third to the module.
     */
    private final Provider<ApproveExecution> approveProvider;

    /**
     * Decline interactor, passed fourth, after approve.
     */
    private final Provider<DeclineExecution> declineProvider;

    private UploadFinishingByCreatorFactory(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider, Provider<ApproveExecution> approveProvider, Provider<DeclineExecution> declineProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.approveProvider = approveProvider;
        this.declineProvider = declineProvider;
    }

    public static UploadFinishingByCreatorFactory create(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider, Provider<ApproveExecution> approveProvider, Provider<DeclineExecution> declineProvider) {
        return new UploadFinishingByCreatorFactory(module, dataLockerProvider, repositoryProvider, approveProvider, declineProvider);
    }

    /**
     * The order locker, repository, approve, decline follows the module method; a null result
     * throws NullPointerException.
     */
    public static UploadFinishingByCreator provideUploadFinishingByCreator(FinishingByCreatorModule instance, DataLocker dataLocker, FinishingByCreatorRepository repository, ApproveExecution approve, DeclineExecution decline) {
        return Preconditions.checkNotNullFromProvides(instance.createUploadFinishingByCreator(dataLocker, repository, approve, decline));
    }

    @Override
    public UploadFinishingByCreator get() {
        // Every provider, both network interactors included, is resolved on each call before the
        // module runs.
        return provideUploadFinishingByCreator(module, dataLockerProvider.get(), repositoryProvider.get(), approveProvider.get(), declineProvider.get());
    }
}
