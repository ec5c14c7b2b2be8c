/*
 * Builds one Success state holding titled text paragraphs, choosing a one-paragraph default set or
 * a three-paragraph detailed set by asking the request whether it is detailed. Every title and
 * text is looked up through the resource provider on each call.
 */
package app.balance.about

import app.di2.AppComponent
import app.res.refs.MellaRioStrings
import app.resources.ResourceProvider
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.presentation.updater.BaseReducer

class MellaRioReducer(
    private val resourcesManager: ResourceProvider,
    private val request: MellaRioRequest
) : BaseReducer<MellaRioReducer.MellaRioState>() {

    /**
     * No loading or error state is produced here; every call returns Success.
     */
    override suspend fun reduceState(): MellaRioState {
        return MellaRioState.Success(
            paragraphs = if (request.isDetailed()) buildDetailedParagraphs() else buildDefaultParagraphs()
        )
    }

    private fun buildDefaultParagraphs(): List<MellaRioState.Paragraph> {
        return listOf(
            MellaRioState.Paragraph(
                title = resourcesManager.getString(MellaRioStrings.defaultTitle),
                info = resourcesManager.getString(MellaRioStrings.defaultInfo)
            )
        )
    }

    /**
     * The third text is a format string filled by String.format with the base URL from
     * AppComponent.get(), so the URL appears only where that string has a placeholder.
     */
    private fun buildDetailedParagraphs(): List<MellaRioState.Paragraph> {
        return listOf(
            MellaRioState.Paragraph(
                title = resourcesManager.getString(MellaRioStrings.detailedTitle1),
                info = resourcesManager.getString(MellaRioStrings.detailedInfo1)
            ),
            MellaRioState.Paragraph(
                title = resourcesManager.getString(MellaRioStrings.detailedTitle2),
                info = resourcesManager.getString(MellaRioStrings.detailedInfo2)
            ),
            MellaRioState.Paragraph(
                title = resourcesManager.getString(MellaRioStrings.detailedTitle3),
                info = String.format(
                    resourcesManager.getString(MellaRioStrings.detailedInfo3),
                    AppComponent.get().serverUrlResolver.baseUrl()
                )
            )
        )
    }

    /**
     * Paragraph does not extend the sealed class; Success is the only state.
     */
    sealed class MellaRioState {
        data class Paragraph(
            val title: String,
            val info: String
        )

        data class Success(
            val paragraphs: List<Paragraph>
        ): MellaRioState()
    }

}
