/*
 * Supplies UpdateUserComplaint by passing the DataLocker and UserComplaintRepository from its two
 * providers to UserComplaintModule.provideUpdateUserComplaint. create only records the module and
 * the providers. get resolves both providers on each call and goes through the static
 * provideUpdateUserComplaint, which throws if the module returns null.
 */
package app.complaint.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UpdateUserComplaint;
import app.complaint.data.UserComplaintRepository;

/**
 * <p>Factory of {@link com.zalmefen.userProfileImpl.features.userComplaint.interactors.UpdateUserComplaint}</p>
 */
public final class UpdateUserComplaintFactory implements dagger.internal.Factory<UpdateUserComplaint> {
    private final UserComplaintModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider;

    private UpdateUserComplaintFactory(UserComplaintModule module,
                                       dagger.internal.Provider<DataLocker> dataLockerProvider,
                                       dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.userComplaintRepositoryProvider = userComplaintRepositoryProvider;
    }

    /**
     * Keeps the provider references without resolving them, so memoized wrappers passed in stay
     * shared with other consumers.
     */
    public static UpdateUserComplaintFactory create(
            UserComplaintModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider) {
        return new UpdateUserComplaintFactory(module, dataLockerProvider, userComplaintRepositoryProvider);
    }

    /**
     * Static so that callers with already-resolved values can build the interactor directly; the
     * null check applies only to the module's result.
     */
    public static UpdateUserComplaint provideUpdateUserComplaint(UserComplaintModule instance, DataLocker dataLocker, UserComplaintRepository userComplaintRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdateUserComplaint(dataLocker, userComplaintRepository));
    }

    @Override
    public UpdateUserComplaint get() {
        // Builds a fresh interactor on every call; the component wraps this factory in DoubleCheck
        // to keep one instance.
        return provideUpdateUserComplaint(module, dataLockerProvider.get(), userComplaintRepositoryProvider.get());
    }
}
