/*
 * Provides FinishingByCreatorActions by passing a FinishingByCreatorController to the module's
 * providePresenter. The actions object is therefore built on top of the controller type that
 * FinishingByCreatorControllerFactory produces, and that controller is resolved from its provider
 * on each get call.
 */
package app.pellerix.di;

import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FinishingViewFactory implements Factory<FinishingByCreatorActions> {
    private final FinishingByCreatorModule module;

    private final Provider<FinishingByCreatorController> controllerProvider;

    private FinishingViewFactory(FinishingByCreatorModule module, Provider<FinishingByCreatorController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    public static FinishingViewFactory create(FinishingByCreatorModule module, Provider<FinishingByCreatorController> controllerProvider) {
        return new FinishingViewFactory(module, controllerProvider);
    }

    /**
     * The module method is named providePresenter but returns FinishingByCreatorActions; a null
     * result throws NullPointerException.
     */
    public static FinishingByCreatorActions provideFinishingView(FinishingByCreatorModule instance, FinishingByCreatorController controller) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(controller));
    }

    @Override
    public FinishingByCreatorActions get() {
        // Requesting the actions resolves the controller first, so every dependency that the
        // controller's provider needs must be available at this point.
        return provideFinishingView(module, controllerProvider.get());
    }
}
