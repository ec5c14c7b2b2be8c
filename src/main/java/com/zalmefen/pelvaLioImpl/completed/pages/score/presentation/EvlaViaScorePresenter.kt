/*
 * Watches EvlaViaScoreReducer state and draws each Success state into EvlaViaScoreView. For each
 * Success it sets the rating, the title, the tag list and two boolean switches. The tag icons and
 * the selected-tag colours depend on whether the rating counts as positive. Other states leave the
 * view as it was.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.presentation

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.pelvaLioImpl.completed.pages.score.interactors.EvlaViaScoreReducer
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import com.zalmefen.presentation.updater.UpdateReason2
import pelvaLio.navigation.ColorRes
import pelvaLio.navigation.StringRes
import presentation.observer.ReducerObserver

class EvlaViaScorePresenter(
    reducer: EvlaViaScoreReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: EvlaViaScoreView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<EvlaViaScoreReducer.State>(
    reducer,
    lifecycleOwner
) {

    override fun onResultUpdated(
        result: EvlaViaScoreReducer.State,
        updateReason: UpdateReason2
    ) {
        // Non-Success states are ignored, so the view keeps whatever it last showed.
        if (result is EvlaViaScoreReducer.State.Success) {
            renderResult(result)
        }
    }

    private fun renderResult(result: EvlaViaScoreReducer.State.Success) = with(result) {
        view.showRating(rating)

        // A missing rating (0) is shown like a positive one
        val isPositiveRating = rating == 0 || rating > 3

        // For example, ratings 0, 4 and 5 get the positive title, while ratings 1, 2 and 3 get the
        // negative one.
        val textTitle = if (isPositiveRating) {
            resourcesManager.getString(
                StringRes.score_title_positive
            )
        } else {
            resourcesManager.getString(
                StringRes.score_title_negative
            )
        }

        view.setTitle(textTitle)

        view.showTags(
            scoreTags.map { tag ->
                EvlaViaScoreView.TagItem(
                    type = tag.type,
                    iconEmoji = when (tag.type) {
                        // Only QUALITY changes its icon with the rating's mood. The other tags
                        // always show the same icon.
                        TagType.QUALITY -> if (isPositiveRating) "👍" else "👎"
                        TagType.PUNCTUALITY -> "⏰"
                        TagType.PRICE -> "💰"
                        TagType.POLITENESS -> "🎩"
                    },
                    title = tag.title,
                    backgroundColor = if (tag.isSelected) {
                        // Only selected tags change colour with the rating: positive ratings use
                        // the selected resource colour, and negative ratings use a fixed parsed
                        // colour. Unselected tags use tag_background whatever the rating.
                        if (isPositiveRating) {
                            resourcesManager.getColor(ColorRes.tag_background_selected)
                        } else {
                            Color.parseColor("#FFF2F2")
                        }
                    } else {
                        resourcesManager.getColor(ColorRes.tag_background)
                    }
                )
            }
        )
        view.setSubmitEnabled(notRecommendedSelected)
        view.setTagsVisible(wasAnotherExecutorSelected)
    }
}
