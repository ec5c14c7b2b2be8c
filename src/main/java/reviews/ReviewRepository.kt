package reviews

/**
 * Holds the review list of the open screen; the interactors read and write it under the data lock.
 */
interface ReviewRepository {
    fun load(): ReviewList?

    fun save(reviewList: ReviewList)
}
