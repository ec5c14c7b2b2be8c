/*
 * Supplies InitUserComplaint by passing the DataLocker and UserComplaintRepository from its two
 * providers to UserComplaintModule.provideInitUserComplaint. create only stores the module and the
 * providers, and nothing is built until get runs. get reads both providers and calls the static
 * provideInitUserComplaint, which rejects a null result from the module.
 */
package app.complaint.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.InitUserComplaint;
import app.complaint.data.UserComplaintRepository;

/**
 * <p>Factory of {@link com.zalmefen.userProfileImpl.features.userComplaint.interactors.InitUserComplaint}</p>
 */
public final class InitUserComplaintFactory implements dagger.internal.Factory<InitUserComplaint> {
    private final UserComplaintModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider;

    private InitUserComplaintFactory(UserComplaintModule module,
                                     dagger.internal.Provider<DataLocker> dataLockerProvider,
                                     dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.userComplaintRepositoryProvider = userComplaintRepositoryProvider;
    }

    /**
     * Stores the providers without calling them, so they can be lazy or memoized wrappers whose
     * values are resolved only when get runs.
     */
    public static InitUserComplaintFactory create(
            UserComplaintModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider) {
        return new InitUserComplaintFactory(module, dataLockerProvider, userComplaintRepositoryProvider);
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides throws if the module method
     * returns null, so get does not yield null.
     */
    public static InitUserComplaint provideInitUserComplaint(UserComplaintModule instance, DataLocker dataLocker, UserComplaintRepository userComplaintRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitUserComplaint(dataLocker, userComplaintRepository));
    }

    @Override
    public InitUserComplaint get() {
        // Nothing is cached here: each call asks both providers and the module again, which is why
        // the component wraps this factory in DoubleCheck.
        return provideInitUserComplaint(module, dataLockerProvider.get(), userComplaintRepositoryProvider.get());
    }
}
