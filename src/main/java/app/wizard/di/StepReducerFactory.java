/*
 * Yields the IxsaRaStepReducer that StepPresenterFactory passes to the presenter module method.
 * get() pulls one value from each of the five providers and hands them to the static proxy. The
 * proxy calls IxsaRaStepModule.provideIxsaRaStepReducer and rejects a null result.
 * RemoveImageSchedulerFactory builds the same RemoveImageScheduler type that is consumed here.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles IxsaRaStepReducer from the data locker, both image schedulers, and the
 * step-data and error repositories.
 */
public final class StepReducerFactory implements Factory<IxsaRaStepReducer> {
    private final IxsaRaStepModule module;
    private final Provider<DataLocker> lockerProvider;
    /**
     * Holds the errors repository despite its generic name; stepDataProvider below holds
     * IxsaRaRepository.
     */
    private final Provider<IxsaRaErrorsRepository> storeProvider;
    private final Provider<IxsaRaRepository> stepDataProvider;
    private final Provider<RemoveImageScheduler> removeImageSchedulerProvider;
    /**
     * Field order differs from constructor order. Field declaration order has no effect; only the
     * constructor, create, the proxy and get() must agree.
     */
    private final Provider<UploadImageScheduler> uploadImageSchedulerProvider;

    /**
     * Constructor order is locker, upload, remove, step data, errors. It must stay aligned with
     * create and with provideIxsaRaStepReducer, since get() forwards values in this
     * order.
     */
    private StepReducerFactory(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<UploadImageScheduler> uploadImageSchedulerProvider, Provider<RemoveImageScheduler> removeImageSchedulerProvider, Provider<IxsaRaRepository> stepDataProvider, Provider<IxsaRaErrorsRepository> storeProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.uploadImageSchedulerProvider = uploadImageSchedulerProvider;
        this.removeImageSchedulerProvider = removeImageSchedulerProvider;
        this.stepDataProvider = stepDataProvider;
        this.storeProvider = storeProvider;
    }

    public static StepReducerFactory create(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<UploadImageScheduler> uploadImageSchedulerProvider, Provider<RemoveImageScheduler> removeImageSchedulerProvider, Provider<IxsaRaRepository> stepDataProvider, Provider<IxsaRaErrorsRepository> storeProvider) {
        return new StepReducerFactory(module, lockerProvider, uploadImageSchedulerProvider, removeImageSchedulerProvider, stepDataProvider, storeProvider);
    }

    /**
     * Parameters have distinct types, so swapping the two schedulers or the two repositories fails
     * to compile; checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static IxsaRaStepReducer proxyProvideStepReducer(IxsaRaStepModule module, DataLocker dataLocker, UploadImageScheduler uploadImageScheduler, RemoveImageScheduler removeImageScheduler, IxsaRaRepository ixsaRaRepository, IxsaRaErrorsRepository ixsaRaErrorsRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideIxsaRaStepReducer(dataLocker, uploadImageScheduler, removeImageScheduler, ixsaRaRepository, ixsaRaErrorsRepository));
    }

    @Override
    public IxsaRaStepReducer get() {
        // All five providers are read on every call, left to right in the constructor's order,
        // before the module method runs.
        return proxyProvideStepReducer(this.module, this.lockerProvider.get(), this.uploadImageSchedulerProvider.get(), this.removeImageSchedulerProvider.get(), this.stepDataProvider.get(), this.storeProvider.get());
    }
}
