/*
 * Supplies the CloseTaskReducer through the module's argument-free provideReducer, so this factory
 * holds only the module and no providers, and each get call invokes the module again.
 */
package elroNix;

import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTaskReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloseTaskInteractorFactory implements Factory<CloseTaskReducer> {

    private final CloseTaskModule module;

    private CloseTaskInteractorFactory(CloseTaskModule module) {
        this.module = module;
    }

    public static CloseTaskInteractorFactory create(CloseTaskModule module) {
        return new CloseTaskInteractorFactory(module);
    }

    public static CloseTaskReducer provideCloseTaskInteractor(CloseTaskModule module) {
        // A null reducer is rejected with a NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideReducer());
    }

    @Override
    public CloseTaskReducer get() {
        return provideCloseTaskInteractor(this.module);
    }
}
