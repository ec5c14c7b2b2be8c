/*
 * Supplies the placeholder update interactor. get pulls a data locker and a placeholder repository
 * from their providers and hands them to the module's updatePlaceholders, which builds a new
 * interactor on each call. create wires the providers once, and provideUpdatePlaceholders serves
 * callers that already hold the instances.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingUpdatePlaceholders;
import com.zalmefen.data.repositories.DataLocker;
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository;

public final class UpdatePlaceholdersFactory implements dagger.internal.Factory<StartCreatingWithOnboardingUpdatePlaceholders> {
    /**
     * The module instance whose updatePlaceholders method does the construction.
     */
    private final TaskCreationModule module;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider;

    private UpdatePlaceholdersFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider) {
        this.module = taskCreationModule;
        this.dataLockerProvider = dataLockerProvider;
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    /**
     * The constructor is private, so create is the only way to build this factory.
     */
    public static UpdatePlaceholdersFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider) {
        return new UpdatePlaceholdersFactory(taskCreationModule, dataLockerProvider, placeholderRepositoryProvider);
    }

    public static StartCreatingWithOnboardingUpdatePlaceholders provideUpdatePlaceholders(TaskCreationModule taskCreationModule, DataLocker dataLocker, StartCreatingWithOnboardingPlaceholderRepository placeholderRepository) {
        // Throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.updatePlaceholders(dataLocker, placeholderRepository));
    }

    @Override
    public StartCreatingWithOnboardingUpdatePlaceholders get() {
        // Both providers are asked on every call, data locker first, and no result is kept between
        // calls.
        return provideUpdatePlaceholders(this.module, this.dataLockerProvider.get(), this.placeholderRepositoryProvider.get());
    }
}
