/*
 * Observes MellaRioReducer state for the given lifecycle owner and maps Success states into view
 * paragraphs that share one link style.
 */
package app.balance.about2

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.balance.about.MellaRioReducer
import app.res.refs.ButtonIds
import com.zalmefen.utils.LinkStyle
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class MellaRioPresenter(
    reducer: MellaRioReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: MellaRioView,
    private val context: Context
) : ReducerObserver<MellaRioReducer.MellaRioState>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    private fun renderResult(result: MellaRioReducer.MellaRioState.Success) {
        // A new LinkStyle is built on every render. Its color is resolved through the context from
        // ButtonIds.buttonLabelId, and the same instance is shared by all paragraphs.
        val linkStyle = LinkStyle(
            linkType = LinkStyle.LinkType.NORMAL,
            linkColor = ContextCompat.getColor(context, ButtonIds.buttonLabelId)
        )
        // Each source paragraph maps one-to-one in list order, and its info field becomes the
        // description. An empty list reaches the view as an empty list.
        val paragraphs = result.paragraphs.map { paragraph ->
            MellaRioView.Paragraph(
                title = paragraph.title,
                description = paragraph.info,
                linkStyle = linkStyle
            )
        }
        view.showParagraphs(paragraphs)
    }

    override fun onResultUpdated(result: MellaRioReducer.MellaRioState, updateReason: UpdateReason2) {
        // Only Success is rendered, by delegating to renderResult.
        when (result) {
            is MellaRioReducer.MellaRioState.Success -> renderResult(result)
        }
    }
}
