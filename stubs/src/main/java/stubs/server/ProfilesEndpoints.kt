package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the user profile screen asks
// for beyond the profile itself (the user's last activity), and the reviews summary the profile
// carries, both computed from what the Store holds.

import stubs.server.ServerStandIn.Answer
import java.time.OffsetDateTime

object ProfilesEndpoints {

    fun install(server: ServerStandIn) {
        val store = server.store
        // The time of the user's last activity (their last sign-in, else their registration), in epoch
        // milliseconds.
        server.route("GET", "users/lastactivity") { call ->
            val userId = call.queryLong("userId")
            val account = store.accounts.firstOrNull { it.id == userId }
                ?: return@route Answer.fail(ProfileEndpoints.CODE_OBJECT_NOT_FOUND, "User $userId not found")
            Answer.ok(account.lastActivity?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } ?: account.registeredAt)
        }
    }

    /**
     * The "Reviews" block of a user's profile: the counts of positive and negative reviews about the
     * user and their average score (a review's own score, or 5 for a positive and 1 for a negative
     * one without it). The server keeps no separate aspect scores, so each aspect is the average.
     * Null while the user has no reviews.
     */
    fun reviewsSummary(store: Store, userId: Long): Map<String, Any>? {
        val details = TaskEndpoints.extrasOf(store).reviewDetails
        val reviews = store.reviews.filter { it.userId == userId && details[it.id]?.hidden != true }
        if (reviews.isEmpty()) return null
        val average = reviews.map { details[it.id]?.score ?: if (it.positive) 5 else 1 }.average()
        return mapOf(
            "PositiveReviews" to reviews.count { it.positive },
            "NegativeReviews" to reviews.count { !it.positive },
            "SummaryReviews" to reviews.size,
            "SummaryScore" to average,
            "QualityScore" to average,
            "PolitenessScore" to average,
            "PriceScore" to average,
            "PunctualityScore" to average,
            "AdequacyScore" to average
        )
    }
}
