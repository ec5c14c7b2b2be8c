package successdi

import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessFragment
import presentation.observer.ScreenLifecycle

/**
 * Builds the success page's presenter for the given fragment.
 */
interface FinishedByCreatorSuccessPresenterFactory {
    fun create(fragment: FinishedByCreatorSuccessFragment): ScreenLifecycle
}
