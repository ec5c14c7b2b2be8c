package cardentities

import com.zalmefen.types.BankCardSystem

/**
 * A card bound for payouts or deals: its system, the service it serves, the owner, the masked
 * number, its id and the kind of card the user bound.
 */
data class CardItem(
    val cardSystem: BankCardSystem,
    val serviceType: Int,
    val userId: Long,
    val mask: String,
    val id: Long,
    val userCardType: Int
)
