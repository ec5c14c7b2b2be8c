/*
 * Hands out the teaching page's reducer. create keeps the data locker and gateway providers
 * unread, get reads both once per call, and the static provide builds the reducer through the
 * module's provideReducer and refuses a null.
 */
package teachingadditionalcontrols;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors.TeachingAdditionalControlsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

/**
 * Builds the teaching page's reducer through TeachingAdditionalControlsModule.provideReducer, in the form of its siblings.
 */
public final class TeachingReducerModule implements Factory<TeachingAdditionalControlsReducer> {
    private final TeachingAdditionalControlsModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EditTaskGateway> repositoryProvider;

    private TeachingReducerModule(TeachingAdditionalControlsModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TeachingReducerModule create(TeachingAdditionalControlsModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        return new TeachingReducerModule(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Callable on its own with a locker and gateway already resolved, bypassing the providers
     * entirely.
     */
    public static TeachingAdditionalControlsReducer provide(TeachingAdditionalControlsModule module, DataLocker dataLocker, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, repository));
    }

    @Override
    public TeachingAdditionalControlsReducer get() {
        // Nothing is cached, so two get calls yield two reducers. Sharing one between the
        // controller and the presenter factory depends on how the graph wraps this factory.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
