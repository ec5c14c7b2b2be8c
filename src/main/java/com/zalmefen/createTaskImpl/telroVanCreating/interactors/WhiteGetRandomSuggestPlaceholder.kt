/*
 * Picks one random cached suggestion whose rendered width fits within a pixel limit. Each
 * suggestion is put into the placeholder template resource, measured with the placeholder paint
 * and rounded to whole pixels, and wider ones are dropped.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import android.graphics.Paint
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.utils.AppLogger
import kotlin.math.roundToInt
import kotlin.random.Random
import app.bootstrap.ResourceKey
import app.resources.ResourceProvider

class WhiteGetRandomSuggestPlaceholder(
    private val getCachedSuggestPlaceholders: GetCachedSuggestPlaceholders,
    private val placeholderPaint: Paint,
    private val resourcesManager: ResourceProvider
) {

    // Width in pixels of the placeholder as it is rendered with the placeholder paint.
    private fun measurePlaceholderWidth(placeholder: String): Int {
        val text = resourcesManager.getString(ResourceKey.placeholderTemplate, placeholder)
        return placeholderPaint.measureText(text).roundToInt()
    }

    suspend fun execute(maxWidth: Int): String {
        val suggestList = getCachedSuggestPlaceholders.execute().suggestPlaceholders
        val filteredSuggestList = suggestList.filter {
            // A width exactly equal to maxWidth still counts as fitting.
            measurePlaceholderWidth(it) <= maxWidth
        }
        // When nothing fits, the method logs an error and returns an empty string instead of
        // throwing.
        if (filteredSuggestList.isEmpty()) {
            AppLogger.error(this, "Couldn't find a text that fits $maxWidth px")
            return ""
        }
        // nextInt(size) yields 0 to size minus 1. With three fitting items, each has a one in
        // three chance.
        return filteredSuggestList[Random.nextInt(filteredSuggestList.size)]
    }
}
