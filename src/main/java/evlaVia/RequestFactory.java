/*
 * Supplies the EvlaViaRequest from the module's provideRequest, with no inputs. Each get asks the
 * module again, and a null result raises NullPointerException.
 */
package evlaVia;

import com.zalmefen.pelvaLio.EvlaViaRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestFactory implements Factory<EvlaViaRequest> {
    private final EvlaViaModule module;

    private RequestFactory(EvlaViaModule module) {
        this.module = module;
    }

    @Override
    public EvlaViaRequest get() {
        return provideRequest(module);
    }

    public static RequestFactory create(EvlaViaModule module) {
        return new RequestFactory(module);
    }

    public static EvlaViaRequest provideRequest(EvlaViaModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRequest());
    }
}
