/*
 * Fetches one map task by id through GetMapTasks and converts the network model into a
 * TaskInfoResult. The coordinates go into the request unchanged, and a successful response is
 * reduced to its first task. That task's budget, dates, cargo grade and tags are mapped into flat
 * fields. Network failures and an empty task list both come back as TaskInfoError rather than as
 * exceptions, but malformed budget or tag data can still throw.
 */
package com.zalmefen.torteDor.pages.map.data

import android.graphics.Color
import app.time.Limit
import app.time.TimeValue
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TimeType
import errors2.NetworkError

class LansaTorGateway(private val getMapTasks: GetMapTasks) {

    /**
     * Wraps the id in a one-element list; latitude and longitude may be null and are forwarded as
     * given.
     */
    suspend fun getTaskInfo(taskId: Long, latitude: Double?, longitude: Double?): TaskInfoResult {
        return when (val result = getMapTasks.execute(listOf(taskId), latitude, longitude)) {
            is GetMapTasks.Result2.Success -> {
                // Only the first returned task is used; an empty list falls through to the elvis
                // below and yields a generic error built with null. For the price, a budget of min
                // 500 and max 1000 gives Limit.Min(500); no min and max 1000 gives
                // Limit.Max(1000); a budget with neither throws IllegalStateException; no budget
                // uses Limit.Precise of the total price.
                result.lansaTor.firstOrNull()?.let {
                    // A budget range takes precedence over the fixed price
                    val price = it.budget?.let { budget ->
                        budget.min?.let { min -> Limit.Min(min) }
                            ?: budget.max?.let { max -> Limit.Max(max) }
                            ?: throw IllegalStateException("")
                    } ?: Limit.Precise(it.priceDetails.totalPrice)
                    // Read once and used for both dates. BEGIN_AND_END_TIME marks both dates as
                    // carrying a time, BEGIN_TIME only the begin date, END_TIME only the end date,
                    // and any other value neither. Its numeric code is stored separately.
                    val taskTimeType = it.taskTimeType
                    // Missing bonuses become 0 and missing tags become an empty list. Only MEDIUM
                    // or LARGE cargo grades set isParcelWorth, and Color.parseColor throws
                    // IllegalArgumentException for a tag color it cannot parse.
                    TaskInfoResult.TaskInfoSuccess(
                        title = it.name,
                        stateCode = it.stateCode,
                        categoryCode = it.categoryCode,
                        isRegular = it.isRegular,
                        beginDate = it.dateNeedBegin?.let { date ->
                            TimeValue(
                                containsTime = taskTimeType == TimeType.BEGIN_AND_END_TIME || taskTimeType == TimeType.BEGIN_TIME,
                                value = date.toLong()
                            )
                        },
                        taskTimeType = taskTimeType.code,
                        endDate = it.dateNeedEnd?.let { date ->
                            TimeValue(
                                containsTime = taskTimeType == TimeType.BEGIN_AND_END_TIME || taskTimeType == TimeType.END_TIME,
                                value = date.toLong()
                            )
                        },
                        hideTime = it.hideTime,
                        price = price,
                        bonuses = it.bonusAmountForSbrExecution ?: 0,
                        address = it.location?.address,
                        distance = it.distance,
                        isSbr = it.isSbr,
                        isRecommended = it.isRecommended,
                        isParcelWorth = it.courierCargoCostGrade == TaskCourierCargoCostGrade.MEDIUM
                                || it.courierCargoCostGrade == TaskCourierCargoCostGrade.LARGE,
                        isB2b = it.isB2B,
                        isPreferInsuredExecutor = it.isPreferInsuredExecutor,
                        tags = it.tags?.map { tag ->
                            TaskInfoResult.TaskInfoSuccess.Tag(tag.text, Color.parseColor(tag.color))
                        } ?: emptyList(),
                        isOffered = it.isOffered
                    )
                } ?: TaskInfoResult.TaskInfoError(NetworkError.GenericNetworkError(null))
            }
            is GetMapTasks.Result2.Error -> {
                // The error from the interactor is passed through unchanged.
                TaskInfoResult.TaskInfoError(result.networkError)
            }
        }
    }

    sealed class TaskInfoResult {
        data class TaskInfoSuccess(
            val title: String,
            val stateCode: Int,
            val categoryCode: Long,
            val isRegular: Boolean,
            val beginDate: TimeValue?,
            val taskTimeType: Int,
            val endDate: TimeValue?,
            val hideTime: Boolean,
            val price: Limit,
            val bonuses: Int,
            val address: String?,
            val distance: Double?,
            val isSbr: Boolean,
            val isRecommended: Boolean,
            val isParcelWorth: Boolean,
            val isB2b: Boolean,
            val isPreferInsuredExecutor: Boolean,
            val tags: List<Tag>,
            val isOffered: Boolean
        ) : TaskInfoResult() {
            data class Tag(
                val text: String,
                val color: Int
            )

            /**
             * Prints under the short name Success instead of the class name, listing every field.
             */
            override fun toString(): String =
                "Success(title=$title, stateCode=$stateCode, categoryCode=$categoryCode, isRegular=$isRegular, " +
                    "beginDate=$beginDate, taskTimeType=$taskTimeType, endDate=$endDate, hideTime=$hideTime, " +
                    "price=$price, bonuses=$bonuses, address=$address, distance=$distance, isSbr=$isSbr, " +
                    "isRecommended=$isRecommended, isParcelWorth=$isParcelWorth, isB2b=$isB2b, " +
                    "isPreferInsuredExecutor=$isPreferInsuredExecutor, tags=$tags, isOffered=$isOffered)"
        }

        data class TaskInfoError(
            val networkError: NetworkError
        ) : TaskInfoResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }
}
