/*
 * Dagger factory that yields an Action from the module's provideActions, given an
 * EvlaViaController. get() pulls the controller from its provider on every call and caches
 * nothing.
 */
package evlaVia;

import app.callback.Action;
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EvlaViaPresenterFactory implements Factory<Action> {
    private final EvlaViaModule module;
    private final Provider<EvlaViaController> controllerProvider;

    private EvlaViaPresenterFactory(EvlaViaModule module, Provider<EvlaViaController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    public static EvlaViaPresenterFactory create(EvlaViaModule module, Provider<EvlaViaController> controllerProvider) {
        return new EvlaViaPresenterFactory(module, controllerProvider);
    }

    /**
     * Static, so generated code can call the module directly. checkNotNullFromProvides throws
     * NullPointerException if provideActions returns null.
     */
    public static Action providePresenter(EvlaViaModule module, EvlaViaController controller) {
        return Preconditions.checkNotNullFromProvides(module.provideActions(controller));
    }

    @Override
    public Action get() {
        return providePresenter(module, this.controllerProvider.get());
    }
}
