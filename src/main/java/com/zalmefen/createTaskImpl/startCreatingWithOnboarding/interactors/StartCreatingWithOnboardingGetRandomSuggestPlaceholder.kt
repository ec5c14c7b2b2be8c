/*
 * Picks a random cached suggestion placeholder whose formatted text fits within a given pixel
 * width. Each candidate is placed in the suggestPlaceholderFormat resource, measured with
 * placeholderPaint, and kept only if it fits. One survivor is then chosen at random.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import android.graphics.Paint
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.utils.AppLogger
import kotlin.math.roundToInt
import kotlin.random.Random
import app.resources.ResourceProvider
import app.bootstrap.ResourceKey

class StartCreatingWithOnboardingGetRandomSuggestPlaceholder(
    private val getCachedSuggestPlaceholders: GetCachedSuggestPlaceholders,
    private val placeholderPaint: Paint,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Gets the rendered width of a formatted string in [placeholderPaint]
     */
    private fun measureWidth(placeholder: String): Int {
        // The measured float is rounded to the nearest pixel, so 120.5 becomes 121.
        return placeholderPaint.measureText(
            resourcesManager.getString(ResourceKey.suggestPlaceholderFormat, placeholder)
        ).roundToInt()
    }

    suspend fun execute(maxWidth: Int): String {
        val placeholders = getCachedSuggestPlaceholders.execute()

        val filtered = placeholders.suggestPlaceholders.filter {
            // The bound is inclusive, so a width exactly equal to maxWidth passes.
            measureWidth(it) <= maxWidth
        }

        if (filtered.isEmpty()) {
            AppLogger.error(this, "Couldn't find a text that fits $maxWidth px")
            // When nothing fits, including when the cache is empty, an empty string is returned
            // instead of an exception.
            return ""
        }

        // nextInt(size) gives 0 to size-1, for example 0..2 for three survivors, so each fitting
        // placeholder is equally likely.
        return filtered[Random.nextInt(filtered.size)]
    }
}
