/*
 * Supplies a CloseTaskPresenterFactory by resolving a CloseTaskReducer from its provider and
 * passing it to the module's provideControllerFactory. The reducer provider has the same type that
 * CloseTaskControllerFactory takes, so both can be fed from one source of reducers.
 */
package elroNix;

import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTaskReducer;
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskViewModelFactory implements Factory<CloseTaskPresenterFactory> {

    private final CloseTaskModule module;
    private final Provider<CloseTaskReducer> interactorProvider;

    private CloseTaskViewModelFactory(CloseTaskModule module, Provider<CloseTaskReducer> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static CloseTaskViewModelFactory create(CloseTaskModule module, Provider<CloseTaskReducer> interactorProvider) {
        return new CloseTaskViewModelFactory(module, interactorProvider);
    }

    public static CloseTaskPresenterFactory provideCloseTaskViewModel(CloseTaskModule module, CloseTaskReducer interactor) {
        // The module method called is provideControllerFactory; a null result from it throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideControllerFactory(interactor));
    }

    @Override
    public CloseTaskPresenterFactory get() {
        // The reducer is fetched on each call and passed unchanged to the module.
        return provideCloseTaskViewModel(module, interactorProvider.get());
    }
}
