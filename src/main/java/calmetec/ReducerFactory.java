/*
 * Supplies the onboarding start page's reducer by passing a data locker and the two onboarding
 * repositories, each from its own provider, to the module's reducer method. The static create
 * builds the factory over the providers. get resolves them and delegates to the static
 * provideReducer, which callers that already hold the instances can also use. Nothing is cached
 * here, and the module constructs a new reducer each time, so every get yields a fresh reducer.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingReducer;
import com.zalmefen.data.repositories.DataLocker;
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository;
import data.onboarding.StartCreatingWithOnboardingRepository;

public final class ReducerFactory implements dagger.internal.Factory<StartCreatingWithOnboardingReducer> {
    /**
     * The reducer method uses only its arguments, so the module's job, paint and request play no
     * part in this binding.
     */
    private final TaskCreationModule module;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider;

    private ReducerFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider) {
        this.module = taskCreationModule;
        this.dataLockerProvider = dataLockerProvider;
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    public static ReducerFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider) {
        return new ReducerFactory(taskCreationModule, dataLockerProvider, placeholderRepositoryProvider, onboardingRepositoryProvider);
    }

    public static StartCreatingWithOnboardingReducer provideReducer(TaskCreationModule taskCreationModule, DataLocker dataLocker, StartCreatingWithOnboardingPlaceholderRepository placeholderRepository, StartCreatingWithOnboardingRepository onboardingRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null reducer fails at provision instead of being passed on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.reducer(dataLocker, placeholderRepository, onboardingRepository));
    }

    @Override
    public StartCreatingWithOnboardingReducer get() {
        // The three providers are asked in argument order, data locker first. Every call repeats
        // all three lookups, so whether instances are shared depends on how those providers
        // behave.
        return provideReducer(this.module, this.dataLockerProvider.get(), this.placeholderRepositoryProvider.get(), this.onboardingRepositoryProvider.get());
    }
}
