package calmetec

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragment
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingPresenterFactory

/**
 * The task-creation start page with onboarding (StartCreatingComponents builds it): the
 * fragment's controller and its presenter factory.
 */
interface TaskCreationComponent {

    fun presentation(): StartCreatingWithOnboardingPresenterFactory

    fun inject(startCreatingWithOnboardingFragment: StartCreatingWithOnboardingFragment)

    interface Factory {
        fun create(
            module: TaskCreationModule,
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
        ): TaskCreationComponent
    }
}
