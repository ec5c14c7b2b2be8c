/*
 * Supplies the FinishingByCreatorReducer through the module's createFinishingByCreatorReducer,
 * which takes no other dependencies, so the factory holds only the module.
 */
package app.pellerix.di;

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.FinishingByCreatorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinishingInteractorsFactory implements Factory<FinishingByCreatorReducer> {
    private final FinishingByCreatorModule module;

    private FinishingInteractorsFactory(FinishingByCreatorModule module) {
        this.module = module;
    }

    public static FinishingInteractorsFactory create(FinishingByCreatorModule module) {
        return new FinishingInteractorsFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static FinishingByCreatorReducer provideFinishingInteractors(FinishingByCreatorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createFinishingByCreatorReducer());
    }

    @Override
    public FinishingByCreatorReducer get() {
        // The module is asked again on every call, because this factory stores no reducer of its
        // own.
        return provideFinishingInteractors(module);
    }
}
