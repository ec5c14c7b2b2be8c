/*
 * Wires the create-flow step interactor PutStepIxsaRa from the lock, the entity helper, the legacy
 * PutStep, the errors and wizard repositories, and the EventController. create stores providers
 * only. get() turns them into instances and hands them to the static providePutStepIxsaRa, which
 * asks the module for the interactor and rejects null.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds PutStepIxsaRa through the module. The factory caches nothing: each get()
 * resolves all six dependencies and calls the module again. The component wraps it in DoubleCheck
 * to get one instance.
 */
public final class PutStepIxsaRaFactory implements Factory<PutStepIxsaRa> {
    private final IxsaRaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaEntityHelper> entityHelperProvider;

    /**
     * Holds the legacy interactor PutStep, not the network one; the component passes the memoized
     * wrapper that it builds around the network PutStep.
     */
    private final Provider<PutStep> putStepProvider;

    private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

    private final Provider<IxsaRaRepository> ixsaRaRepositoryProvider;

    /**
     * Resolving this in get() builds the EventController if nothing has built it yet, so the step
     * interactor and the main controller end up sharing it.
     */
    private final Provider<EventController> eventControllerProvider;

    private PutStepIxsaRaFactory(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaEntityHelper> entityHelperProvider,
            Provider<PutStep> putStepProvider,
            Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
            Provider<IxsaRaRepository> ixsaRaRepositoryProvider,
            Provider<EventController> eventControllerProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.entityHelperProvider = entityHelperProvider;
        this.putStepProvider = putStepProvider;
        this.errorsRepositoryProvider = errorsRepositoryProvider;
        this.ixsaRaRepositoryProvider = ixsaRaRepositoryProvider;
        this.eventControllerProvider = eventControllerProvider;
    }

    /**
     * Stores the providers without resolving them. The errors-repository provider comes before the
     * wizard-repository provider, the same order the module method uses.
     */
    public static PutStepIxsaRaFactory create(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaEntityHelper> entityHelperProvider,
            Provider<PutStep> putStepProvider,
            Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
            Provider<IxsaRaRepository> ixsaRaRepositoryProvider,
            Provider<EventController> eventControllerProvider) {
        return new PutStepIxsaRaFactory(
                module,
                dataLockerProvider,
                entityHelperProvider,
                putStepProvider,
                errorsRepositoryProvider,
                ixsaRaRepositoryProvider,
                eventControllerProvider);
    }

    /**
     * A null from module.providePutStepIxsaRa throws NullPointerException through
     * checkNotNullFromProvides rather than handing null to callers.
     */
    public static PutStepIxsaRa providePutStepIxsaRa(
            IxsaRaModule module,
            DataLocker dataLocker,
            IxsaRaEntityHelper entityHelper,
            PutStep putStep,
            IxsaRaErrorsRepository errorsRepository,
            IxsaRaRepository ixsaRaRepository,
            EventController eventController) {
        return Preconditions.checkNotNullFromProvides(module.providePutStepIxsaRa(dataLocker, entityHelper, putStep, errorsRepository, ixsaRaRepository, eventController));
    }

    @Override
    public PutStepIxsaRa get() {
        // Each call resolves the providers in parameter order and asks the module for a new
        // interactor.
        return providePutStepIxsaRa(
                module,
                dataLockerProvider.get(),
                entityHelperProvider.get(),
                putStepProvider.get(),
                errorsRepositoryProvider.get(),
                ixsaRaRepositoryProvider.get(),
                eventControllerProvider.get());
    }
}
