/*
 * Builds a localized executors-count sentence: the count selects two plural strings, which fill
 * the two format arguments of the textAfterCountExecutors string resource.
 */
package executors

import androidx.annotation.PluralsRes
import formatting.CategoryNames
import app.resources.ResourceProvider
import res.Plurals

fun formatExecutorsCount(
    executorsCount: Long,
    textAfterCountExecutors: Int,
    @PluralsRes canPlurals: Int,
    resourcesManager: ResourceProvider
): String {
    // CategoryNames.name's result becomes the format argument of the executorsCount plural.
    val name = CategoryNames.name(executorsCount.toInt())
    val nameCount = resourcesManager.getQuantityString2(
        Plurals.executorsCount,
        executorsCount.toInt(),
        name
    )
    val countExecutorsText: String =
        resourcesManager.getQuantityString2(canPlurals, executorsCount.toInt())
    return resourcesManager.getString(
        textAfterCountExecutors,
        nameCount,
        countExecutorsText
    )
}
