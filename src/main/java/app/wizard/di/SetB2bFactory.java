/*
 * create stores the step module and three providers and does nothing else. Each get resolves those
 * providers in the order locker, repository, errors and hands the values to newInstance.
 * newInstance needs no factory object, so callers that already hold the three values can call it
 * directly. It turns a null returned by provideSetB2b into a NullPointerException.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetB2b;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds SetB2b through the step module from a DataLocker, the wizard repository and the errors
 * repository passed as dataSourceAlt (written in the form of SetSbrFactory: DaggerWizardStepComponent
 * names it and it had no file).
 */
public final class SetB2bFactory implements Factory<SetB2b> {
    /**
     * The module is held as a plain instance, not a provider, so every SetB2b this factory yields
     * comes from the same module object.
     */
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    private final Provider<IxsaRaErrorsRepository> dataSourceAltProvider;

    private SetB2bFactory(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider,
            Provider<IxsaRaErrorsRepository> dataSourceAltProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataSourceAltProvider = dataSourceAltProvider;
    }

    @Override
    public SetB2b get() {
        // Nothing is cached here: two get calls make two provideSetB2b calls. Whether callers
        // share one SetB2b depends on the providers and on how the graph scopes this factory.
        return newInstance(
                module,
                dataLockerProvider.get(),
                dataSourceProvider.get(),
                dataSourceAltProvider.get());
    }

    public static SetB2bFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider,
            Provider<IxsaRaErrorsRepository> dataSourceAltProvider) {
        return new SetB2bFactory(module, dataLockerProvider, dataSourceProvider, dataSourceAltProvider);
    }

    public static SetB2b newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource,
            IxsaRaErrorsRepository dataSourceAlt) {
        return Preconditions.checkNotNullFromProvides(instance.provideSetB2b(dataLocker, dataSource, dataSourceAlt));
    }
}
