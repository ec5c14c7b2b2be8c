/*
 * Supplies a TariffsRequest straight from the module's provideRequest. It has no injected inputs,
 * so get() only needs the stored module.
 */
package tariffs.di;

import com.zalmefen.tariffs.TariffsRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TariffsRequestFactory implements Factory<TariffsRequest> {
    private final TariffsModule component;

    private TariffsRequestFactory(final TariffsModule component) {
        this.component = component;
    }

    public static TariffsRequestFactory create(final TariffsModule component) {
        return new TariffsRequestFactory(component);
    }

    /**
     * A null from provideRequest throws a NullPointerException from checkNotNullFromProvides.
     */
    public static TariffsRequest provideTariffsRequest(final TariffsModule component) {
        return Preconditions.checkNotNullFromProvides(component.provideRequest());
    }

    @Override
    public TariffsRequest get() {
        // Queries the module on every call.
        return provideTariffsRequest(component);
    }
}
