/*
 * Holds mutable job-offer state: the recommended executors still available to invite, and whether
 * a job was offered.
 */
package zalbeRen

data class JobOffer(
    var availableToInviteRecommendedExecutors: Int,
    var jobOffered: Boolean,
)
