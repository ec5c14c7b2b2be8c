package solutions

/**
 * Only the data in FillCourtFormRequestData may be null; title, description, header and case are
 * always set.
 */
data class TaskFinishingResponseDTO(
    @dh.c_2("Title")
    val title: String,
    @dh.c_2("Description")
    val description: String,
    @dh.c_2("FillCourtFormRequestData")
    val fillCourtFormRequestData: OfferPresenter?,
    @dh.c_2("Case")
    val case: Int,
    @dh.c_2("Header")
    val header: String
)
