package app.welsazo

import app.di.presentation.FeedbackComponent
import app.di2.AppComponent
import app.di6.ScreenComponent
import app.jalvovel.RejectComponent
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenterFactory
import photo.PhotoComponent
import dalbedex.DataComponent
import review.ReviewComponent
import kotlin.coroutines.CoroutineContext

interface DalbeDexComponent {

    /**
     * Per-screen inputs. DalbeDexModule unpacks both fields into the DalbeDexController
     * constructor.
     */
    data class Dependency(
        val context: CoroutineContext,
        val request: DalbeDexRequest
    )

    fun inject(fragment: DalbeDexFragment)

    fun getPaymentComponent(): RejectComponent.PaymentComponent

    fun getDataComponent(): DataComponent

    fun getPresentationComponent(): DalbeDexPresenterFactory

    fun getScoringComponent(): ScreenComponent.Factory

    fun getFeedbackComponent(): FeedbackComponent

    fun getPhotoComponent(): PhotoComponent

    fun getReviewComponent(): ReviewComponent

    interface Factory {

        /**
         * Combines the app-level component with this screen's Dependency, which must be supplied
         * at creation.
         */
        fun create(
            dependencies: AppComponent,
            componentDependency: Dependency
        ): DalbeDexComponent
    }
}
