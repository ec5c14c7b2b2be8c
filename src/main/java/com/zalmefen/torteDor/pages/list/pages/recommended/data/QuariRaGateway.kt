/*
 * Fetches one page of recommended tasks from the API and turns the reply into domain tasks, or
 * wraps the network error. loadSoldeFen asks for the page with a fixed size of 50 and an optional
 * search UUID. It suspends until the call completes, then maps each item through mapTask.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.data

import android.graphics.Color
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenApi.RecommendedTaskItemList.RecommendedTaskItem
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import errors2.NetworkError
import app.tasklist.model.QuariRa
import java.util.UUID

internal class QuariRaGateway(
    private val apiInterface: SoldeFenApi
) {

    suspend fun loadSoldeFen(
        page: Int,
        searchUUID: UUID?
    ): LoadResult {

        val call = apiInterface.fetchSoldeFen(page, 50, searchUUID)

        return when (val result = call.await()) {
            is CoroutineResult.Success ->
                LoadResult.Success(result.value.items.map { it.mapTask() })
            is CoroutineResult.Error -> LoadResult.Error(result.error)
        }
    }

    /**
     * A null stateCode falls back to 2, a null taskTimeType to 4 and a null hideTime to false. A
     * null amount throws NullPointerException, and a tag color that Color.parseColor cannot read
     * throws IllegalArgumentException; both escape loadSoldeFen instead of becoming
     * LoadResult.Error. isParcelWorth is true for every cargo cost grade except NONE.
     */
    private fun RecommendedTaskItem.mapTask(): QuariRa.Task =
        QuariRa.Task(
            id = this.id,
            isVisited = this.isViewed,
            name = this.name,
            taskCategoryId = this.categoryCode,
            address = this.location.address,
            taskState = TaskState.fromValue(this.stateCode ?: 2),
            isRegular = this.isRegular,
            startTime = this.dateNeedBegin?.toLong(),
            endTime = this.dateNeedEnd?.toLong(),
            taskTimeType = this.taskTimeType ?: 4,
            budget = QuariRa.Budget(
                amount = this.amount!!,
                budgetMin = this.budget?.minPrice,
                budgetMax = this.budget?.maxPrice
            ),
            isSbr = this.isSbr,
            isB2b = this.isB2b,
            isParcelWorth = TaskCourierCargoCostGrade.fromValue(this.courierCargoCostGrade)
                    != TaskCourierCargoCostGrade.NONE,
            tags = this.tags?.map { QuariRa.Tag(it.text, Color.parseColor(it.color)) }
                ?: emptyList(),
            isHideTime = this.hideTime ?: false
        )

    /**
     * Callers branch on Success, which carries the mapped tasks, or Error, which carries the
     * NetworkError from the failed call.
     */
    sealed class LoadResult {
        data class Success(val items: List<QuariRa.Task>) : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }
}
