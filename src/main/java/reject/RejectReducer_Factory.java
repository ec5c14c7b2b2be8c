/*
 * create always returns the holder's one instance, while each get() or provideInteractor() call
 * invokes RejectPageFactory.createRejectInteractor() anew and rejects a null result with an
 * exception.
 */
package reject;

import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;

import app.jalvovel.RejectComponent;
import app.jalvovel.RejectPageFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejectReducer_Factory implements Factory<RejectReducer> {
    public static RejectReducer_Factory create() {
        return RejectReducer_Factory.InstanceHolder.INSTANCE;
    }

    public static RejectReducer provideInteractor() {
        return Preconditions.checkNotNullFromProvides(RejectPageFactory.createRejectInteractor());
    }

    @Override
    public RejectReducer get() {
        return provideInteractor();
    }

    /**
     * The JVM initializes this class on first access to INSTANCE, so the instance is built lazily
     * and once, without explicit locking.
     */
    private static final class InstanceHolder {
        static final RejectReducer_Factory INSTANCE = new RejectReducer_Factory();
    }
}
