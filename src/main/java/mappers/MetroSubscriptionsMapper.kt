package mappers

import com.zalmefen.network.domain.users.entities.MetroSubscriptionsResponseEntity
import eb0.MetroSubscriptionsResponseDTO
import subscriptions.MetroSubscriptionEntity

/**
 * The server's metro subscription in its domain form. The type codes are those the app sends back
 * (UploadMetroSubscriptionRequestMapper): 1 none, 2 selective, 3 full; another code is UNKNOWN.
 */
object MetroSubscriptionsMapper {
    fun map(dto: MetroSubscriptionsResponseDTO) = MetroSubscriptionsResponseEntity(
        items = dto.items?.map { MetroSubscriptionEntity(it.id, it.name, it.color, it.selected) },
        subscriptionType = dto.subscriptionType?.let {
            when (it) {
                1 -> MetroSubscriptionsResponseEntity.SubscriptionType.NONE
                2 -> MetroSubscriptionsResponseEntity.SubscriptionType.SELECTIVE
                3 -> MetroSubscriptionsResponseEntity.SubscriptionType.FULL
                else -> MetroSubscriptionsResponseEntity.SubscriptionType.UNKNOWN
            }
        }
    )
}
