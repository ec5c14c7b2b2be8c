/*
 * Holds a limited package purchase selection: the offer count, the categories, whether it recurs,
 * and a message.
 */
package offers.buylimited

data class BuyLimitedPackageEntity(
    var selectedOffersCount: Int,
    val selectedCategories: Set<Long>,
    var isRecurrentPackage: Boolean,
    var message: String?
)
