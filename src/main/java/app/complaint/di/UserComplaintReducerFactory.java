/*
 * Supplies UserComplaintReducer by passing the DataLocker and UserComplaintRepository from its
 * providers to UserComplaintModule.provideUserComplaintReducer. create only stores the module and
 * the providers. On each call, get resolves both providers and delegates to the static
 * provideReducer, which throws if the module returns null.
 */
package app.complaint.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer;
import app.complaint.data.UserComplaintRepository;

/**
 * <p>Factory of {@link com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer}</p>
 */
public final class UserComplaintReducerFactory implements dagger.internal.Factory<UserComplaintReducer> {
    private final UserComplaintModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider;

    private UserComplaintReducerFactory(UserComplaintModule module,
                                        dagger.internal.Provider<DataLocker> dataLockerProvider,
                                        dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.userComplaintRepositoryProvider = userComplaintRepositoryProvider;
    }

    /**
     * Stores the providers without calling them, so building this factory inside initialize
     * triggers no repository or DataLocker lookup.
     */
    public static UserComplaintReducerFactory create(
            UserComplaintModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider) {
        return new UserComplaintReducerFactory(module, dataLockerProvider, userComplaintRepositoryProvider);
    }

    /**
     * Callable without a factory instance; checkNotNullFromProvides converts a null module result
     * into an exception.
     */
    public static UserComplaintReducer provideReducer(UserComplaintModule instance, DataLocker dataLocker, UserComplaintRepository userComplaintRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserComplaintReducer(dataLocker, userComplaintRepository));
    }

    @Override
    public UserComplaintReducer get() {
        // Creates a new reducer on every call; the single shared reducer in the component comes
        // from wrapping this factory in DoubleCheck.
        return provideReducer(module, dataLockerProvider.get(), userComplaintRepositoryProvider.get());
    }
}
