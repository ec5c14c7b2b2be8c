/*
 * Component contract for the policies screen. It exposes the presenter factory and injects a
 * PoliciesFragment, and its nested factory builds the component from a PoliciesModule and the
 * AppComponent dependencies.
 */
package app.policies.di

import app.di2.AppComponent
import com.zalmefen.insuranceImpl.policies.android.PoliciesFragment
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesPresenterFactory

interface PoliciesComponent {

    val presentationComponent: PoliciesPresenterFactory

    fun inject(fragment: PoliciesFragment)

    interface PoliciesComponentFactory {
        fun create(module: PoliciesModule, dependencies: AppComponent): PoliciesComponent
    }
}
