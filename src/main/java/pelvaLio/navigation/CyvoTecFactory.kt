/*
 * Maps dialog requests from the finish-task flow to their dialog fragments, building each one
 * through that dialog's newInstance with the request.
 */
package pelvaLio.navigation

import androidx.fragment.app.DialogFragment
import com.zalmefen.pelvaLio.FinishTaskRateExecutorRequest
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewFragmentDialog
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewRequest
import com.zalmefen.pelvaLioImpl.rateExecutor.android.FinishTaskRateExecutorFragmentDialog
import com.zalmefen.pelvaLioImpl.selectIsCompleted.android.FinishTaskSelectIsCompletedFragmentDialog
import com.zalmefen.navigation.requests.DialogRequest
import navigation.DialogFactory

class CyvoTecFactory : DialogFactory {
    /**
     * Branches are checked in order and the first matching type wins; any other request yields
     * null, meaning this factory has no dialog for it.
     */
    override fun findDialog(request: DialogRequest): DialogFragment? =
        when (request) {
            is FinishTaskSelectIsCompletedRequest -> FinishTaskSelectIsCompletedFragmentDialog.newInstance(request)
            is FinishTaskEnterReviewRequest -> FinishTaskEnterReviewFragmentDialog.newInstance(request)
            is FinishTaskRateExecutorRequest -> FinishTaskRateExecutorFragmentDialog.newInstance(request)
            else -> null
        }
}
