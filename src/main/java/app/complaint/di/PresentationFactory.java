/*
 * Supplies UserComplaintPresenterFactory by passing the reducer from its provider to
 * UserComplaintModule.provideControllerFactory, and that result must be non-null. create stores
 * the module and the provider; the reducer is requested only when get runs.
 */
package app.complaint.di;

import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer;
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenterFactory;

/**
 * <p>Factory of {@link com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenterFactory}</p>
 */
public final class PresentationFactory implements dagger.internal.Factory<UserComplaintPresenterFactory> {
    private final UserComplaintModule module;

    private final dagger.internal.Provider<UserComplaintReducer> reducerProvider;

    private PresentationFactory(UserComplaintModule module, dagger.internal.Provider<UserComplaintReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static PresentationFactory create(UserComplaintModule module, dagger.internal.Provider<UserComplaintReducer> reducerProvider) {
        return new PresentationFactory(module, reducerProvider);
    }

    public static UserComplaintPresenterFactory providePresenter(UserComplaintModule instance, UserComplaintReducer reducer) {
        // The result comes from the module method provideControllerFactory; if it returns null,
        // this throws instead of handing the null on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideControllerFactory(reducer));
    }

    @Override
    public UserComplaintPresenterFactory get() {
        // Each call builds a new presenter factory; the reducer is shared between calls only if
        // its provider is memoized.
        return providePresenter(module, reducerProvider.get());
    }
}
