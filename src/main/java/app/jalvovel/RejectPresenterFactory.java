package app.jalvovel;

import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a RejectPresenter from the RejectReducer this provider supplies. Nothing is cached, so
 * each get() goes back to RejectModule.
 */
public final class RejectPresenterFactory implements Factory<RejectPresenter> {
    private final Provider<RejectReducer> interactorProvider;

    private RejectPresenterFactory(Provider<RejectReducer> interactor) {
        this.interactorProvider = interactor;
    }

    public static RejectPresenterFactory create(Provider<RejectReducer> interactor) {
        return new RejectPresenterFactory(interactor);
    }

    public static RejectPresenter provideRejectPresenter(RejectReducer interactor) {
        return Preconditions.e(RejectModule.provideRejectPresenter(interactor));
    }

    @Override
    public RejectPresenter get() {
        return provideRejectPresenter(this.interactorProvider.get());
    }
}
