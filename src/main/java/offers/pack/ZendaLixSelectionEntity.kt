/*
 * Holds the choice between an unlimited and a limited offer package. Either info block may be
 * null, and selectedPackageType records which kind is picked. selectedPackageType and each
 * isSelected are vars, so changing the selection mutates these objects in place.
 */
package offers.pack

import com.zalmefen.types.PackageType

data class ZendaLixSelectionEntity(
    val unlimInfo: UnlimInfo?,
    val limitedInfo: LimitedInfo?,
    var selectedPackageType: PackageType,
) {
    /**
     * Each limited variant carries an offer count limit, a discounted total and a per-offer price.
     */
    data class LimitedInfo(
        val categoryName: String,
        val categoryId: Long,
        val limitedVariants: List<LimitedVariant>
    ) {
        data class LimitedVariant(
            val offerCountLimit: Int,
            val priceWithDiscount: Int,
            val priceForOneOffer: Int,
            var isSelected: Boolean,
            val sizeTypeId: Long,
            val cityId: Long,
            val tempId: String
        )
    }

    data class UnlimInfo(
        val subcategoryName: String,
        val subcategoryId: Long,
        val unlimVariants: List<UnlimVariant>,
        val discountPercent: Int?
    ) {
        /**
         * Unlimited variants are priced by day count, and discountPercent can be null both here
         * and at subcategory level.
         */
        data class UnlimVariant(
            val days : Int,
            val originPrice: Int,
            val priceWithDiscount: Int,
            val priceWithDiscountByDay: Int,
            val discountId: Long?,
            val discountPercent: Int?,
            var isSelected: Boolean,
            val sizeTypeId: Long,
            val cityId: Long,
            val tempId: String
        )
    }
}
