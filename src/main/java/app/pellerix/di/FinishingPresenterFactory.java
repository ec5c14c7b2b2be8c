/*
 * Produces the FinishingByCreatorPresenterFactory by resolving the reducer from its provider and
 * passing it to the module's createPresenterFactory. The reducer is fetched only when get is
 * called, and the result is checked for null before it is returned.
 */
package app.pellerix.di;

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.FinishingByCreatorReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FinishingPresenterFactory implements Factory<FinishingByCreatorPresenterFactory> {
    private final FinishingByCreatorModule module;

    /**
     * Same reducer type that FinishingByCreatorControllerFactory consumes, so the presenter
     * factory and the controller each receive whatever this binding yields.
     */
    private final Provider<FinishingByCreatorReducer> interactorsProvider;

    private FinishingPresenterFactory(FinishingByCreatorModule module, Provider<FinishingByCreatorReducer> interactorsProvider) {
        this.module = module;
        this.interactorsProvider = interactorsProvider;
    }

    public static FinishingPresenterFactory create(FinishingByCreatorModule module, Provider<FinishingByCreatorReducer> interactorsProvider) {
        return new FinishingPresenterFactory(module, interactorsProvider);
    }

    /**
     * Usable without a factory instance when the reducer is already in hand; a null module result
     * raises NullPointerException.
     */
    public static FinishingByCreatorPresenterFactory provideFinishingPresenter(FinishingByCreatorModule instance, FinishingByCreatorReducer interactors) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenterFactory(interactors));
    }

    @Override
    public FinishingByCreatorPresenterFactory get() {
        // Each call fetches a reducer and asks the module for a presenter factory.
        return provideFinishingPresenter(module, interactorsProvider.get());
    }
}
