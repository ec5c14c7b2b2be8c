/*
 * Supplies a RejectPresenterFactory by passing the reducer from its single provider to
 * RejectPageFactory.createRejectPresenter.
 */
package reject;

import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenterFactory;

import app.jalvovel.RejectComponent;
import app.jalvovel.RejectPageFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a RejectPresenterFactory from the RejectReducer this provider supplies. Nothing is cached, so
 * each get() goes back to RejectPageFactory.
 */
public final class RejectPresenterFactory_Factory implements Factory<RejectPresenterFactory> {
    private final Provider<RejectReducer> interactorProvider;

    private RejectPresenterFactory_Factory(Provider<RejectReducer> interactor) {
        this.interactorProvider = interactor;
    }

    /**
     * Takes no module: the work is done by a static call on RejectPageFactory.
     */
    public static RejectPresenterFactory_Factory create(Provider<RejectReducer> interactor) {
        return new RejectPresenterFactory_Factory(interactor);
    }

    /**
     * Throws a NullPointerException if RejectPageFactory returns null, so get never yields null.
     */
    public static RejectPresenterFactory provideRejectPresenter(RejectReducer interactor) {
        return Preconditions.checkNotNullFromProvides(RejectPageFactory.createRejectPresenter(interactor));
    }

    @Override
    public RejectPresenterFactory get() {
        // Reads the reducer provider on every call, so whether the reducer is shared depends on
        // that provider.
        return provideRejectPresenter(this.interactorProvider.get());
    }
}
