/*
 * Runs a filtered, paged task search through TaskApi.getTasks and converts the awaited response
 * into a sealed Result. The whole response goes to TaskItemListMapper.toTaskItemListEntity as one
 * list entity, while a failed call yields its NetworkError.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import mapper.TaskItemListMapper
import app.task.entity.TaskItemListEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import java.util.UUID

class GetTasks(private val apiInterface: TaskApi) {

    suspend fun execute(
        page: Int?,
        pageSize: Int?,
        q: String?,
        onlySbr: Boolean,
        onlyB2B: Boolean,
        onlyVirtual: Boolean,
        onlyVacancies: Boolean?,
        noOffers: Boolean,
        city: Long?,
        sub: Collection<Long>?,
        category: Long,
        status: String?,
        minPrice: Int?,
        latitude: Double?,
        longitude: Double?,
        radius: Float?,
        searchRequestId: UUID?
    ): Result {
        // Arguments are forwarded by position in declaration order, so adding or reordering a
        // parameter here or in TaskApi.getTasks must keep both lists aligned. Nullable filters are
        // handed over as given, and category is the only id that cannot be null.
        return when (val result = apiInterface.getTasks(
            page,
            pageSize,
            q,
            onlySbr,
            onlyB2B,
            onlyVirtual,
            onlyVacancies,
            noOffers,
            city,
            sub,
            category,
            status,
            minPrice,
            latitude,
            longitude,
            radius,
            searchRequestId
        ).await()) {
            is CoroutineResult.Success -> Result.Success(entity = TaskItemListMapper.toTaskItemListEntity(result.value))
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }


    sealed class Result {
        data class Success(val entity: TaskItemListEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
