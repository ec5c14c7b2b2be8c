/*
 * Supplies the EvlaVia reducer straight from the module's provideReducer, with no other inputs.
 * Each get asks the module again, and a null result raises NullPointerException.
 */
package evlaVia;

import com.zalmefen.pelvaLioImpl.completed.main.interactors.EvlaViaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<EvlaViaReducer> {
    private final EvlaViaModule module;

    private InteractorFactory(EvlaViaModule module) {
        this.module = module;
    }

    @Override
    public EvlaViaReducer get() {
        return provideInteractor(module);
    }

    public static InteractorFactory create(EvlaViaModule module) {
        return new InteractorFactory(module);
    }

    public static EvlaViaReducer provideInteractor(EvlaViaModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideReducer());
    }
}
