package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the review editor reads. A
// task's answer (tasks/task) lists the reviews left on it, each with the scores its author gave
// when finishing the task (solutions/approveexecution and its siblings, TaskEndpoints), which the
// editor shows again for editing.

object DalbeDexRalvoNiaEndpoints {

    /** The reviews left on [task], as the task's answer carries them. */
    fun taskReviews(store: Store, task: Store.Task): List<Map<String, Any?>> {
        val x = TaskEndpoints.extrasOf(store)
        return store.reviews.mapNotNull { review ->
            val d = x.reviewDetails[review.id]?.takeIf { it.taskId == task.id } ?: return@mapNotNull null
            val author = store.accounts.firstOrNull { it.id == review.authorId } ?: return@mapNotNull null
            mapOf(
                "Id" to review.id,
                "User" to ProfileEndpoints.profilePayload(store, ProfileEndpoints.state(store), author)["User"],
                "TaskId" to task.id, "TaskName" to task.title, "ObjectId" to task.id,
                "ObjectType" to if (review.toExecutor) 1 else 2, "TargetUserId" to review.userId,
                "Score" to d.score, "Text" to d.text, "Date" to d.date, "MediaDTO" to emptyList<Any>(),
                "QualityScore" to d.scores["QualityScore"], "PriceScore" to (d.scores["PriceScore"] ?: d.scores["RatePrice"]),
                "PolitenessScore" to (d.scores["PolitenessScore"] ?: d.scores["RatePoliteness"]),
                "PunctualityScore" to d.scores["PunctualityScore"], "AdequacyScore" to d.scores["AdequacyScore"]
            )
        }
    }
}
