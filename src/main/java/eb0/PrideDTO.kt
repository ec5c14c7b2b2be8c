package eb0

import dh.c_2

/**
 * All counters are nullable Longs, so an absent count is not the same as zero.
 */
data class PrideDTO(
    @c_2("Tasks") val tasks: Long?,
    @c_2("JobsFinished") val jobsFinished: Long?,
    @c_2("Drafts") val drafts: Long?,
    @c_2("Friends") val friends: Long?
)
