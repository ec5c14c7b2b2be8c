package addoffer.cache

/**
 * The folder of one task's add-offer cache; the repositories append their file names to it.
 */
class AddOfferCacheDirectory(taskId: Long) {
    val cacheDirectory: String = "repositories_cache/add_offer/task_$taskId/"
}
