/*
 * Produces SetMultiSelectValue objects for a Dagger graph by passing a DataLocker, an
 * IxsaRaRepository and an IxsaRaErrorsRepository to the step module's provideSetMultiSelectValue
 * method. create stores the module and three providers. get() resolves those providers on every
 * call and delegates to newInstance, which makes the module call and rejects null. The fields are
 * final, so the factory itself holds no changing state.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetMultiSelectValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetMultiSelectValueFactory implements Factory<SetMultiSelectValue> {
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    /**
     * Third dependency, an IxsaRaErrorsRepository. It is passed after dataSource, matching the
     * last parameter of provideSetMultiSelectValue.
     */
    private final Provider<IxsaRaErrorsRepository> dataSourceAltProvider;

    private SetMultiSelectValueFactory(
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
    public SetMultiSelectValue get() {
        // Providers are resolved left to right in argument order on each call. If one throws, the
        // later ones are not resolved and no object is built.
        return newInstance(
                module,
                dataLockerProvider.get(),
                dataSourceProvider.get(),
                dataSourceAltProvider.get());
    }

    public static SetMultiSelectValueFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider,
            Provider<IxsaRaErrorsRepository> dataSourceAltProvider) {
        // Each provider has a distinct type argument, so passing them in the wrong order fails to
        // compile instead of wiring the wrong repository.
        return new SetMultiSelectValueFactory(
                module, dataLockerProvider, dataSourceProvider, dataSourceAltProvider);
    }

    public static SetMultiSelectValue newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource,
            IxsaRaErrorsRepository dataSourceAlt) {
        // checkNotNullFromProvides turns a null from provideSetMultiSelectValue into a
        // NullPointerException, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSetMultiSelectValue(dataLocker, dataSource, dataSourceAlt));
    }
}
