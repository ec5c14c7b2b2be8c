/*
 * Creates a DesignAdditionalControlsReducer by calling
 * DesignAdditionalControlsModule.provideReducer with a DataLocker and an EditTaskGateway, and
 * fetches both only when get is called.
 */
package editTask.designControls.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import edittaskdata.EditTaskGateway;

/**
 * Has the same layout as CargoParametersReducerFactory, with EditTaskGateway in place of
 * CargoParametersRepository.
 */
public final class DesignAdditionalControlsReducerFactory implements Factory<DesignAdditionalControlsReducer> {
    private final DesignAdditionalControlsModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Supplies the EditTaskGateway that is passed as the module's second argument.
     */
    private final Provider<EditTaskGateway> repositoryProvider;

    private DesignAdditionalControlsReducerFactory(DesignAdditionalControlsModule module,
                                                   Provider<DataLocker> dataLockerProvider,
                                                   Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DesignAdditionalControlsReducerFactory create(DesignAdditionalControlsModule module,
                                                                Provider<DataLocker> dataLockerProvider,
                                                                Provider<EditTaskGateway> repositoryProvider) {
        return new DesignAdditionalControlsReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static DesignAdditionalControlsReducer provide(DesignAdditionalControlsModule module,
                                                          DataLocker dataLocker, EditTaskGateway repository) {
        // checkNotNullFromProvides throws a NullPointerException if provideReducer returns null.
        return checkNotNullFromProvides(module.provideReducer(dataLocker, repository));
    }

    @Override
    public DesignAdditionalControlsReducer get() {
        // Reads the data locker first, then the gateway; with no caching here, each call returns
        // whatever provideReducer produces for the two freshly read values.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
