/*
 * Supplies an EmptyStateReducer straight from the module's provideReducer. It has no injected
 * inputs, so get() needs nothing but the stored module.
 */
package tariffs.di;

import com.zalmefen.tariffsImpl.interactor.EmptyStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TariffsInteractorFactory implements Factory<EmptyStateReducer> {
    private final TariffsModule component;

    private TariffsInteractorFactory(final TariffsModule component) {
        this.component = component;
    }

    public static TariffsInteractorFactory create(final TariffsModule component) {
        return new TariffsInteractorFactory(component);
    }

    /**
     * Static form of the same call; a null from provideReducer throws a NullPointerException from
     * checkNotNullFromProvides.
     */
    public static EmptyStateReducer provideTariffsInteractor(final TariffsModule component) {
        return Preconditions.checkNotNullFromProvides(component.provideReducer());
    }

    @Override
    public EmptyStateReducer get() {
        // Asks the module again on every call.
        return provideTariffsInteractor(component);
    }
}
