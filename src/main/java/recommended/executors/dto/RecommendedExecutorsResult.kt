/*
 * Holds one Gson-parsed page of recommended executors, with its page number, page size and whether
 * another page can be requested. Equality and hash cover all four fields and read the lateinit
 * executors, so the reply must carry "Executors".
 */
package recommended.executors.dto

import com.google.gson.annotations.SerializedName
class RecommendedExecutorsResult {
    @SerializedName("Executors")
    lateinit var executors: List<RecommendedExecutor>
        private set

    @SerializedName("Page")
    var page: Int = 0
        private set

    @SerializedName("PageSize")
    var pageSize: Int = 0
        private set

    /**
     * Defaults to false when the key is absent, so such a reply reads as having no further page.
     */
    @SerializedName("CanLoadMore")
    var canLoadMore: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedExecutorsResult) return false

        if (executors != other.executors) return false
        if (page != other.page) return false
        if (pageSize != other.pageSize) return false
        if (canLoadMore != other.canLoadMore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = executors.hashCode()
        result = 31 * result + page
        result = 31 * result + pageSize
        result = 31 * result + canLoadMore.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecommendedExecutorsResultDTO(executors=$executors, page=$page, pageSize=$pageSize, canLoadMore=$canLoadMore)"
    }
}
