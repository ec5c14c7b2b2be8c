/*
 * Builds the warning screen state from a LorvaRaRequest. The title inserts the executor name, and
 * the details text depends on sbrEnabled. Only when sbrEnabled is true is an extra text built,
 * combining the additional details with the action string and a highlight color. reduceState
 * always returns Success, the only state subclass.
 */
package app.taskcard.sbr

import app.features2.ColorRes
import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.utils.applyColorSpan

class LorvaRaReducer(
    private val request: LorvaRaRequest,
    private val resourcesManager: ResourceProvider
) : BaseReducer<LorvaRaReducer.SbrWarningState>() {

    sealed class SbrWarningState {
        data class Success(
            val title: String,
            val details: String,
            val detailsAdditional: CharSequence?
        ) : SbrWarningState()
    }

    override suspend fun reduceState(): SbrWarningState {
        val title = resourcesManager.getString(StringResources.sbrWarningTitle, request.executorName)
        // The else branch covers every value other than true, so anything but true selects the
        // disabled text.
        val details = when (request.sbrEnabled) {
            true -> resourcesManager.getString(StringResources.sbrWarningDetailsEnabled)
            else -> resourcesManager.getString(StringResources.sbrWarningDetailsDisabled)
        }
        val detailsAdditional = when (request.sbrEnabled) {
            true -> {
                val detailsAdditional = resourcesManager.getString(StringResources.sbrWarningDetailsAdditional)
                val actionsAdditional = resourcesManager.getString(StringResources.sbrWarningAction)
                // The highlight color is fetched and passed with the action text to applyColorSpan
                // on the additional details. When sbrEnabled is not true, detailsAdditional stays
                // null.
                resourcesManager
                    .getColor(ColorRes.highlight)
                    .let { detailsAdditional.applyColorSpan(actionsAdditional, it) }
            }
            else -> null
        }
        return SbrWarningState.Success(title, details, detailsAdditional)
    }
}
