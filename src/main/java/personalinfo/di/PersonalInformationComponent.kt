/*
 * Declares what the personal information screen's graph hands out: a presenter factory and
 * fragment injection. ComponentFactory builds the graph from the app component and a module.
 */
package personalinfo.di

import app.di2.AppComponent
import com.zalmefen.personalInformationImpl.android.PersonalInformationFragment
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenterFactory

/** The personal information screen's graph (built by [PersonalInformationComponents]). */
interface PersonalInformationComponent {

    val presenter: PersonalInformationPresenterFactory

    fun inject(personalInformationFragment: PersonalInformationFragment)

    interface ComponentFactory {
        // The module carries the screen's job and its request, so a new component is needed for
        // each screen instance.
        fun create(appComponent: AppComponent, personalInformationModule: PersonalInformationModule): PersonalInformationComponent
    }
}
