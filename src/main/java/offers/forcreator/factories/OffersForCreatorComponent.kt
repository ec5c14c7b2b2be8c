/*
 * Declares the offers-for-creator component, which exposes the presenter factory and fragment
 * injection. Its factory needs the task-card component, the app component, the FCM dependencies
 * and a Dependencies value, which bundles the screen's Job with its InitInfo.
 */
package offers.forcreator.factories

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragment
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.InitInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorPresenterFactory
import kotlinx.coroutines.Job
import quavero.TaskCardComponent

interface OffersForCreatorComponent {
    fun getPresenter(): OffersForCreatorPresenterFactory

    fun inject(fragment: OffersForCreatorFragment)

    interface OffersForCreatorComponentFactory {
        fun create(
            taskCardDependencies: TaskCardComponent,
            appDependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            dependencies: Dependencies
        ): OffersForCreatorComponent
    }

    /**
     * As a data class, two Dependencies with equal job and initInfo compare equal and share a hash
     * code.
     */
    data class Dependencies(val job: Job, val initInfo: InitInfo)
}
