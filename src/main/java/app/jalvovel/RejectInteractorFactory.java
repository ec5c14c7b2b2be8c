package app.jalvovel;

import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejectInteractorFactory implements Factory<RejectReducer> {
    public static RejectInteractorFactory create() {
        return RejectInteractorFactory.InstanceHolder.INSTANCE;
    }

    public static RejectReducer provideInteractor() {
        return Preconditions.e(RejectModule.provideInteractor());
    }

    @Override
    public RejectReducer get() {
        return provideInteractor();
    }

    /**
     * Holder idiom: the single shared factory is created lazily, and safely across threads, the
     * first time create() touches this class.
     */
    private static final class InstanceHolder {
        static final RejectInteractorFactory INSTANCE = new RejectInteractorFactory();
    }
}
