/*
 * Binds IxsaRaModule's PutStepMineRioEdit to Dagger. create captures the module and providers,
 * get() resolves them, and the static provideMineRioEdit forwards the values. A null result from
 * the module becomes a NullPointerException through checkNotNullFromProvides. The static method's
 * name differs from the module method it calls, so search for both names when tracing this
 * binding.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutEditStep;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Builds PutStepMineRioEdit by passing six resolved dependencies to the module's
 * providePutStepMineRioEdit. Only providers are held, so each is read on every get().
 */
public final class PutStepMineRioEditFactory implements Factory<PutStepMineRioEdit> {
    private final IxsaRaModule component;

    private final Provider<DataLocker> dataLocker;

    private final Provider<IxsaRaEntityHelper> entityHelper;

    private final Provider<PutEditStep> putEditStep;

    /**
     * Supplies the MineRioEditInitInfoRepository, passed as the fourth dependency.
     */
    private final Provider<MineRioEditInitInfoRepository> editProvider;

    /**
     * Supplies the IxsaRaErrorsRepository, passed fifth.
     */
    private final Provider<IxsaRaErrorsRepository> dataSource;

    /**
     * Supplies the IxsaRaRepository, passed last.
     */
    private final Provider<IxsaRaRepository> dataMapper;

    private PutStepMineRioEditFactory(IxsaRaModule module, Provider<DataLocker> dataLocker, Provider<IxsaRaEntityHelper> entityHelper, Provider<PutEditStep> putEditStep, Provider<MineRioEditInitInfoRepository> editProvider, Provider<IxsaRaErrorsRepository> dataSource, Provider<IxsaRaRepository> dataMapper) {
        this.component = module;
        this.dataLocker = dataLocker;
        this.entityHelper = entityHelper;
        this.putEditStep = putEditStep;
        this.editProvider = editProvider;
        this.dataSource = dataSource;
        this.dataMapper = dataMapper;
    }

    @Override
    public PutStepMineRioEdit get() {
        // Arguments are passed by position in the same order as provideMineRioEdit's
        // parameters. Go by the provider types, not the field names, to see which value fills
        // which parameter.
        return provideMineRioEdit(component, dataLocker.get(), entityHelper.get(), putEditStep.get(), editProvider.get(), dataSource.get(), dataMapper.get());
    }

    /**
     * Stores its arguments without reading any provider, so a failing provider surfaces only on
     * the first get().
     */
    public static PutStepMineRioEditFactory create(IxsaRaModule module, Provider<DataLocker> dataLocker, Provider<IxsaRaEntityHelper> entityHelper, Provider<PutEditStep> putEditStep, Provider<MineRioEditInitInfoRepository> editProvider, Provider<IxsaRaErrorsRepository> dataSource, Provider<IxsaRaRepository> dataMapper) {
        return new PutStepMineRioEditFactory(module, dataLocker, entityHelper, putEditStep, editProvider, dataSource, dataMapper);
    }

    /**
     * The module must be non-null since its method is called on it. The six values are forwarded
     * unchanged and in the same order.
     */
    public static PutStepMineRioEdit provideMineRioEdit(IxsaRaModule instance, DataLocker dataLocker, IxsaRaEntityHelper entityHelper, PutEditStep putEditStep, MineRioEditInitInfoRepository editProvider, IxsaRaErrorsRepository dataSource, IxsaRaRepository dataMapper) {
        return Preconditions.checkNotNullFromProvides(instance.providePutStepMineRioEdit(dataLocker, entityHelper, putEditStep, editProvider, dataSource, dataMapper));
    }
}
