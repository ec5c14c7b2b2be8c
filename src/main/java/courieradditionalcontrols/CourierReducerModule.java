/*
 * Puts CourierAdditionalControlsModule.provideReducer behind Dagger's Factory, reading the data
 * locker and the edit task gateway from their providers on each get().
 */
package courieradditionalcontrols;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

/**
 * Builds the courier page's reducer through CourierAdditionalControlsModule.provideReducer, in the form of its siblings.
 */
public final class CourierReducerModule implements Factory<CourierAdditionalControlsReducer> {
    private final CourierAdditionalControlsModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EditTaskGateway> repositoryProvider;

    private CourierReducerModule(CourierAdditionalControlsModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CourierReducerModule create(CourierAdditionalControlsModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        return new CourierReducerModule(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * This is static so a caller holding plain values can build the reducer; a null from the
     * module throws a NullPointerException.
     */
    public static CourierAdditionalControlsReducer provide(CourierAdditionalControlsModule module, DataLocker dataLocker, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, repository));
    }

    @Override
    public CourierAdditionalControlsReducer get() {
        // Every call builds a new reducer, because provideReducer constructs one each time. The
        // controller and the presenter factory share a reducer only if the graph hands them one
        // kept instance.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
