package mappers

import api.dto2.DistrictSubscriptionResponseDto
import com.zalmefen.network.domain.users.entities.DistrictSubscriptionsResponseEntity
import subscriptions.DistrictSubscriptionEntity

/**
 * The server's district subscription in its domain form, with the type codes of the metro
 * subscription: 1 none, 2 selective, 3 full; another code is UNKNOWN.
 */
object DistrictSubscriptionsMapper {
    fun map(dto: DistrictSubscriptionResponseDto) = DistrictSubscriptionsResponseEntity(
        items = dto.items?.map { DistrictSubscriptionEntity(it.id, it.name, it.selected) },
        subscriptionType = dto.subscriptionType?.let {
            when (it) {
                1 -> DistrictSubscriptionsResponseEntity.SubscriptionType.NONE
                2 -> DistrictSubscriptionsResponseEntity.SubscriptionType.SELECTIVE
                3 -> DistrictSubscriptionsResponseEntity.SubscriptionType.FULL
                else -> DistrictSubscriptionsResponseEntity.SubscriptionType.UNKNOWN
            }
        }
    )
}
