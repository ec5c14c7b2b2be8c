package finishtask.executor.entity

/**
 * Mutable holder for one integer rating, which can be reassigned after construction.
 */
data class FinishTaskRateExecutorEntity(
    var rating: Int
)
