/*
 * Builds an OfferedTasksInfoEntity from the DTO, copying its counters and flags and rebuilding the
 * nested last offered task.
 */
package app.mapper.network

import app.dto.OfferedTasksInfo
import app.task.entity.LastOfferedTask
import app.task.entity.OfferedTasksInfoEntity

object ScheduleMapper {

    fun toSchedule(dto: OfferedTasksInfo): OfferedTasksInfoEntity {
        return OfferedTasksInfoEntity(
            lastOfferedTask = dto.lastOfferedTask?.let {
                LastOfferedTask(
                    id = it.id,
                    name = it.name,
                    category = it.category
                )
            },
            notViewedCount = dto.notViewedCount,
            lastOfferHidden = dto.lastOfferHidden,
            moreNotViewedOffers = dto.moreNotViewedOffers
        )
    }
}
