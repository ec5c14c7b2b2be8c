package finishtaskcontract

/**
 * The uncompleted flow's steps as its pages ask for them; the flow's main controller opens each page.
 */
interface FinishTaskUncompletedRepository {
    fun showScore()
    fun showReview()
}
