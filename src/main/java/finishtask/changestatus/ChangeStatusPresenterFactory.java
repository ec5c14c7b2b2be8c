/*
 * Supplies a LifecycleNoOpListener: each get() calls the module's createChangeStatusState, with no
 * providers involved. checkNotNullFromProvides rejects a null result.
 */
package finishtask.changestatus;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.LifecycleNoOpListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeStatusPresenterFactory implements Factory<LifecycleNoOpListener> {
    private final ChangeStatusModule component;

    private ChangeStatusPresenterFactory(ChangeStatusModule module) {
        this.component = module;
    }

    @Override
    public LifecycleNoOpListener get() {
        return provideChangeStatusPresenter(component);
    }

    public static ChangeStatusPresenterFactory create(ChangeStatusModule module) {
        return new ChangeStatusPresenterFactory(module);
    }

    /**
     * The module method takes no arguments, so the result depends only on the module stored by
     * create.
     */
    public static LifecycleNoOpListener provideChangeStatusPresenter(ChangeStatusModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createChangeStatusState());
    }
}
