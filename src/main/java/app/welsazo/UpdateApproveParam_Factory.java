/*
 * Dagger factory for UpdateApproveParam, built from a DataLocker and a ValidationParamsRepository.
 * create stores both providers. get() reads the data locker first, then the repository, and passes
 * them to newUpdateApproveParam, which calls DalbeDexModule.provideUpdateApproveParam and throws
 * NullPointerException if that returns null.
 */
package app.welsazo;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParam;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import validationparams.ValidationParamsRepository;

public final class UpdateApproveParam_Factory implements Factory<UpdateApproveParam> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<ValidationParamsRepository> repositoryProvider;

    private UpdateApproveParam_Factory(Provider<DataLocker> dataLockerProvider, Provider<ValidationParamsRepository> repositoryProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateApproveParam_Factory create(Provider<DataLocker> dataLockerProvider, Provider<ValidationParamsRepository> repositoryProvider) {
        return new UpdateApproveParam_Factory(dataLockerProvider, repositoryProvider);
    }

    public static UpdateApproveParam newUpdateApproveParam(DataLocker dataLocker, ValidationParamsRepository validationParamsRepository) {
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.provideUpdateApproveParam(dataLocker, validationParamsRepository));
    }

    @Override
    public UpdateApproveParam get() {
        // Both providers are asked again on every call. If the data locker provider throws, the
        // repository provider is never called.
        return newUpdateApproveParam(this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
