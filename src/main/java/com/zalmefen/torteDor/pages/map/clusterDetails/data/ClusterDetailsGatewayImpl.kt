/*
 * Fetches tasks for a map cluster's ids through GetMapTasks and turns the network result into a
 * ClusterResult. On success each network task becomes a ClusterDetailsEntity.Task, with its price
 * collapsed into one Limit, time flags taken from its time type, and its tags' colour strings
 * parsed into colour ints. A network error is passed on unchanged as ClusterResult.Error.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.data

import android.graphics.Color
import app.cluster.ClusterDataSource
import app.cluster.ClusterDataSource.ClusterResult
import app.cluster.ClusterDetailsEntity
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.types.TimeType
import app.time.Limit
import app.time.TimeValue

class ClusterDetailsGatewayImpl(
  private val mapTasks: GetMapTasks
) : ClusterDataSource {

  override suspend fun fetchClusterItems(
    clusterItemsIds: List<Long>,
    latitude: Double?,
    longitude: Double?
  ): ClusterResult {
    // The coordinates are forwarded as given, including null.
    return when (val result = mapTasks.execute(ids = clusterItemsIds, latitude = latitude, longitude = longitude)) {
      is GetMapTasks.Result2.Success -> {
        val clusters = result.lansaTor.map { task ->

          // Without a budget the exact price is used; otherwise the budget's min or max bound
          val budget = task.budget
          val limit = when {
            budget == null -> {
              Limit.Precise(value = task.priceDetails.totalPrice)
            }
            // When both bounds are set, min wins, so min 500 and max 1000 becomes Limit.Min(500).
            budget.min != null -> {
              Limit.Min(value = budget.min)
            }
            budget.max != null -> {
              Limit.Max(value = budget.max)
            }
            else -> error("")
          }

          @Suppress("DuplicatedCode")
          ClusterDetailsEntity.Task(
            id = task.id,
            title = task.name,
            stateCode = task.stateCode,
            categoryCode = task.categoryCode,
            address = task.location?.address,
            distance = task.distance,
            beginDate = task.dateNeedBegin
              ?.let { TimeValue(value = it.toLong(), containsTime = task.taskTimeType == TimeType.BEGIN_AND_END_TIME || task.taskTimeType == TimeType.BEGIN_TIME) },
            endDate = task.dateNeedEnd
              ?.let { TimeValue(value = it.toLong(), containsTime = task.taskTimeType == TimeType.BEGIN_AND_END_TIME || task.taskTimeType == TimeType.END_TIME) },
            hideTime = task.hideTime,
            taskTimeType = task.taskTimeType.code,
            price = limit,
            bonuses = task.bonusAmountForSbrExecution ?: 0,
            isRegular = task.isRegular,
            parcelWorth = task.courierCargoCostGrade,
            isSbr = task.isSbr,
            isRecommended = task.isRecommended,
            isB2b = task.isB2B,
            isPreferInsuredExecutor = task.isPreferInsuredExecutor,
            tags = task.tags?.map { tag ->
              ClusterDetailsEntity.Task.Tag(text = tag.text, color = Color.parseColor(tag.color))
            } ?: emptyList(),
            isOffered = task.isOffered
          )
        }
        // Items keep the order in which the network returned them.
        ClusterResult.Success(items = clusters)
      }
      is GetMapTasks.Result2.Error -> {
        ClusterResult.Error(result.networkError)
      }
    }
  }
}
