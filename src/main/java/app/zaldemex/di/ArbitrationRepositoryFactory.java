/*
 * Exposes module.provideReducer() as a SubscriptionReducer provider; it has no inputs besides the
 * module, so get() just calls the module each time.
 */
package app.zaldemex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscription.reducer.SubscriptionReducer;

public final class ArbitrationRepositoryFactory implements Factory<SubscriptionReducer> {
    private final ZaldeMexModule module;

    private ArbitrationRepositoryFactory(ZaldeMexModule module) {
        this.module = module;
    }

    public static ArbitrationRepositoryFactory create(ZaldeMexModule module) {
        return new ArbitrationRepositoryFactory(module);
    }

    /**
     * Returns whatever module.provideReducer() yields; a null result throws a
     * NullPointerException.
     */
    public static SubscriptionReducer provideArbitrationRepository(ZaldeMexModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer());
    }

    @Override
    public SubscriptionReducer get() {
        return provideArbitrationRepository(module);
    }
}
