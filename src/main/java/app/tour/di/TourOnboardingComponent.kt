/*
 * Declares the tour onboarding page's injector. Its factory takes a module and the app component,
 * and the result injects the fragment and exposes a presenter factory.
 */
package app.tour.di

import app.di2.AppComponent
import com.zalmefen.authImpl.tour.pages.onboarding.android.TourOnboardingFragment
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingPresenterFactory

interface TourOnboardingComponent {

    fun getPresenterFactory(): TourOnboardingPresenterFactory

    fun inject(fragment: TourOnboardingFragment)

    interface TourOnboardingComponentFactory {
        fun create(
            module: TourOnboardingModule,
            dependencies: AppComponent,
        ): TourOnboardingComponent
    }
}
