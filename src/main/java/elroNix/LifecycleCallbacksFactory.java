/*
 * Exposes a close-task controller as LifecycleCallbacks: it resolves a CloseTaskController from
 * its provider and passes it to the module's provideControllerContract, which returns the
 * callbacks. Every get call asks the controller provider again, so whether the callbacks wrap the
 * same controller each time depends on that provider.
 */
package elroNix;

import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.lifecycle.LifecycleCallbacks;

public final class LifecycleCallbacksFactory implements Factory<LifecycleCallbacks> {
    private final CloseTaskModule module;
    private final Provider<CloseTaskController> closeTaskControllerProvider;

    private LifecycleCallbacksFactory(CloseTaskModule module, Provider<CloseTaskController> closeTaskControllerProvider) {
        this.module = module;
        this.closeTaskControllerProvider = closeTaskControllerProvider;
    }

    public static LifecycleCallbacksFactory create(CloseTaskModule module, Provider<CloseTaskController> closeTaskControllerProvider) {
        return new LifecycleCallbacksFactory(module, closeTaskControllerProvider);
    }

    public static LifecycleCallbacks provideCloseTaskPresenter(CloseTaskModule module, CloseTaskController closeTaskController) {
        // Although this method is named provideCloseTaskPresenter, it calls the module's
        // provideControllerContract, and a null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideControllerContract(closeTaskController));
    }

    @Override
    public LifecycleCallbacks get() {
        // Resolving the controller here pulls in everything its own provider needs before the
        // module is called.
        return provideCloseTaskPresenter(this.module, this.closeTaskControllerProvider.get());
    }
}
