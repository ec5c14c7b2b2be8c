/*
 * Picks a random cached placeholder text whose measured width fits a pixel limit, or returns an
 * empty string when none fits.
 */
package com.zalmefen.createTaskImpl.startCreating.padges.placeholder.interactors

import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.presentation.SuggestPlaceholdersWidthCalculator
import com.zalmefen.utils.logError
import kotlin.random.Random

class GetRandomSuggestPlaceholder(
    private val suggestPlaceholdersWidthCalculator: SuggestPlaceholdersWidthCalculator,
    private val getCachedSuggestPlaceholders: GetCachedSuggestPlaceholders,
) {

    suspend fun execute(maxWidth: Int): String {
        val data = getCachedSuggestPlaceholders.execute()
        // The check is inclusive: with maxWidth 368, a text measuring exactly 368 is kept.
        val fittingTexts = data.placeholders.filter { text ->
            suggestPlaceholdersWidthCalculator.calculateWidth(text) <= maxWidth
        }

        // An empty cache also ends here: the miss is logged and an empty string is returned.
        return if (fittingTexts.isEmpty()) {
            logError("Couldn't find a text that fits $maxWidth px")
            ""
        } else {
            // Every fitting text is equally likely to be chosen.
            fittingTexts[Random.nextInt(fittingTexts.size)]
        }
    }

}
