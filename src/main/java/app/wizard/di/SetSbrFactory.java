/*
 * Produces SetSbr objects for a Dagger graph by handing a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository to the step module's provideSetSbr method. create keeps the module and
 * the three providers. Each get() resolves all three and calls newInstance, which makes the module
 * call and rejects null. All fields are final, so repeated get() calls differ only in what the
 * providers return.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSbr;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSbrFactory implements Factory<SetSbr> {
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    private final Provider<IxsaRaErrorsRepository> dataSourceAltProvider;

    /**
     * Private and unchecked, so create is the only entry point, and a null argument is noticed
     * only when get() dereferences it.
     */
    private SetSbrFactory(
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
    public SetSbr get() {
        // Resolves every provider on each call, in the listed order. Whether two SetSbr objects
        // share a repository depends on the providers, not on this factory.
        return newInstance(
                module,
                dataLockerProvider.get(),
                dataSourceProvider.get(),
                dataSourceAltProvider.get());
    }

    public static SetSbrFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider,
            Provider<IxsaRaErrorsRepository> dataSourceAltProvider) {
        return new SetSbrFactory(module, dataLockerProvider, dataSourceProvider, dataSourceAltProvider);
    }

    /**
     * Static and independent of the stored providers, so it can build a SetSbr from objects that
     * are already built. The module is used only as the receiver of the call.
     */
    public static SetSbr newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource,
            IxsaRaErrorsRepository dataSourceAlt) {
        // A null returned by provideSetSbr becomes a NullPointerException from
        // checkNotNullFromProvides, so no null SetSbr is handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideSetSbr(dataLocker, dataSource, dataSourceAlt));
    }
}
