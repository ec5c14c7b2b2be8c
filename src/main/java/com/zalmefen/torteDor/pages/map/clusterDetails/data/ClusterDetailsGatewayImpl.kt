package com.zalmefen.torteDor.pages.map.clusterDetails.data

import android.graphics.Color
import app.cluster.ClusterDataSource
import app.cluster.ClusterDataSource.ClusterResult
import app.cluster.ClusterDataSource.ClusterResult.ClusterError
import app.cluster.ClusterDataSource.ClusterResult.ClusterSuccess
import app.cluster.ClusterDetailsEntity
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.types.TimeType
import app.time.Limit
import app.time.TimeValue

/**
 * Turns the tasks returned by GetMapTasks into cluster detail entities, one per task.
 */
class ClusterDetailsGatewayImpl(
  private val mapTasks: GetMapTasks
) : ClusterDataSource {

  override suspend fun getClusterDetailsTasks(
    clusterItemsIds: List<Long>,
    latitude: Double?,
    longitude: Double?
  ): ClusterResult {
    // A network failure becomes ClusterError. On success every returned task is mapped, in the
    // order received.
    return when (val result = mapTasks.execute(ids = clusterItemsIds, latitude = latitude, longitude = longitude)) {
      is GetMapTasks.Result.Success -> {
        val clusters = result.lansaTor.map { task ->

          // Without a budget the exact price is used; otherwise the budget's min or max bound
          val budget = task.budget
          // Min is checked before max, so a budget with both bounds yields MinLimit. A budget with
          // neither bound throws, which aborts mapping of the whole list.
          val limit = when {
            budget == null -> {
              Limit.PreciseLimit(limit = task.priceDetails.price)
            }
            budget.min != null -> {
              Limit.MinLimit(limit = budget.min)
            }
            budget.max != null -> {
              Limit.MaxLimit(limit = budget.max)
            }
            else -> error("")
          }

          // beginTime sets isLimitStart for BEGIN_TIME or BEGIN_AND_END_TIME, endTime for END_TIME
          // or BEGIN_AND_END_TIME. Null tags give an empty list. Color.parseColor throws on an
          // unparsable color.
          @Suppress("DuplicatedCode")
          ClusterDetailsEntity.Task(
            id = task.id,
            title = task.name,
            stateCode = task.stateCode,
            categoryCode = task.categoryCode,
            regionCode = task.location.address,
            distance = task.distance,
            beginTime = task.dateNeedBegin
              ?.let { TimeValue(millis = it.toLong(), isLimitStart = task.taskTimeType == TimeType.BEGIN_AND_END_TIME || task.taskTimeType == TimeType.BEGIN_TIME) },
            endTime = task.dateNeedEnd
              ?.let { TimeValue(millis = it.toLong(), isLimitStart = task.taskTimeType == TimeType.BEGIN_AND_END_TIME || task.taskTimeType == TimeType.END_TIME) },
            isHideTime = task.isHideTime,
            taskTimeTypeCode = task.taskTimeType.code,
            limit = limit,
            bonuses = task.priceDetails.bonuses,
            isRegular = task.isRegular,
            parcelWorth = task.courierCargoCostGrade,
            isSbr = task.isSbr,
            isRecommended = task.isRecommended,
            isB2B = task.isB2B,
            isPreferInsuredExecutor = task.isPreferInsuredExecutor,
            tags = task.tags?.map { tag ->
              ClusterDetailsEntity.Task.Tag(text = tag.text, tintColor = Color.parseColor(tag.color))
            } ?: emptyList(),
            isOffered = task.isOffered
          )
        }
        ClusterSuccess(clusters = clusters)
      }
      is GetMapTasks.Result.Error -> {
        ClusterError(result.networkError)
      }
    }
  }
}
