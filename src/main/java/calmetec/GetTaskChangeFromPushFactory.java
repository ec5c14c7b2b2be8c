/*
 * Wires the StartCreatingWithOnboardingGetTaskChangeFromPush interactor from three inputs: an
 * ApplicationEventSource, a DataLocker and the StartCreatingWithOnboardingRepository. get()
 * resolves the three providers in that order and passes them through the static
 * provideGetTaskChangeFromPush to TaskCreationModule.getTaskChangeFromPush.
 * provideGetTaskChangeFromPush throws NullPointerException if the module returns null.
 */
package calmetec;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskChangeFromPush;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.fcm.domain.ApplicationEventSource;
import data.onboarding.StartCreatingWithOnboardingRepository;

public final class GetTaskChangeFromPushFactory implements dagger.internal.Factory<StartCreatingWithOnboardingGetTaskChangeFromPush> {
    private final TaskCreationModule module;
    /**
     * The other two inputs trace back to AppComponent, but this one is supplied in ComponentImpl
     * from FcmDependencies.getFcmRegistration. A null there surfaces as NullPointerException from
     * checkNotNullFromComponent when get() first runs, not when the component is created.
     */
    private final dagger.internal.Provider<ApplicationEventSource> fcmDomainProvider;
    private final dagger.internal.Provider<DataLocker> dataLockerProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider;

    private GetTaskChangeFromPushFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<ApplicationEventSource> fcmDomainProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider) {
        this.module = taskCreationModule;
        this.fcmDomainProvider = fcmDomainProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    public static GetTaskChangeFromPushFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<ApplicationEventSource> fcmDomainProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider) {
        return new GetTaskChangeFromPushFactory(taskCreationModule, fcmDomainProvider, dataLockerProvider, onboardingRepositoryProvider);
    }

    /**
     * The argument order mirrors TaskCreationModule.getTaskChangeFromPush; since all three types
     * differ, a swap does not compile.
     */
    public static StartCreatingWithOnboardingGetTaskChangeFromPush provideGetTaskChangeFromPush(TaskCreationModule taskCreationModule, ApplicationEventSource applicationEventSource, DataLocker dataLocker, StartCreatingWithOnboardingRepository startCreatingWithOnboardingRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.getTaskChangeFromPush(applicationEventSource, dataLocker, startCreatingWithOnboardingRepository));
    }

    @Override
    public StartCreatingWithOnboardingGetTaskChangeFromPush get() {
        return provideGetTaskChangeFromPush(this.module, this.fcmDomainProvider.get(), this.dataLockerProvider.get(), this.onboardingRepositoryProvider.get());
    }
}
