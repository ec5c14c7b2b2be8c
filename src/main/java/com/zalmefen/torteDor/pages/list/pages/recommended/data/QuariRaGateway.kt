package com.zalmefen.torteDor.pages.list.pages.recommended.data

import android.graphics.Color
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenApi.RecommendedTaskItemList.RecommendedTaskItem
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import errors.NetworkError
import app.tasklist.model.QuariRa
import java.util.UUID

internal class QuariRaGateway(
    private val apiInterface: SoldeFenApi
) {

    suspend fun loadSoldeFen(
        page: Int,
        searchUUID: UUID?
    ): LoadResult {

        // Requests 50 tasks per page; a null searchUUID is passed through unchanged.
        val call = apiInterface.fetchSoldeFen(page, 50, searchUUID)

        return when (val result = call.await()) {
            is CoroutineResult.Success ->
                LoadResult.Success(result.value.items.map { it.mapTask() })
            is CoroutineResult.Error -> LoadResult.Error(result.error)
        }
    }

    private fun RecommendedTaskItem.mapTask(): QuariRa.Task =
        QuariRa.Task(
            id = this.id,
            viewed = this.isViewed,
            description = this.name,
            categoryId = this.categoryCode,
            location = this.location.address,
            state = TaskState.fromValue(this.stateCode ?: 2),
            isRegular = this.isRegular,
            dateNeedBegin = this.dateNeedBegin?.toLong(),
            dateNeedEnd = this.dateNeedEnd?.toLong(),
            timeType = this.taskTimeType?.value ?: 4,
            budget = QuariRa.Budget(
                amount = this.amount!!,
                minPrice = this.budget?.minPrice,
                maxPrice = this.budget?.maxPrice
            ),
            isSbr = this.isSbr,
            isB2b = this.isB2b,
            hasDeliveryCost = TaskCourierCargoCostGrade.fromValue(this.courierCargoCostGrade)
                    != TaskCourierCargoCostGrade.NONE,
            tags = this.tags?.map { QuariRa.Tag(it.text, Color.parseColor(it.color)) }
                ?: emptyList(),
            hideTime = this.hideTime ?: false
        )

    sealed class LoadResult {
        data class Success(val items: List<QuariRa.Task>) : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }
}
