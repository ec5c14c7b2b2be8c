package insurancemapping

import insurance.data.PolicyDto
import policy.Policy

/**
 * Maps one of the user's insurance policies; a policy always has its coverage period.
 */
object PolicyMapper {

    fun map(dto: PolicyDto): Policy = Policy(
        fromDate = checkNotNull(dto.fromDate) { "policy without FromDate" },
        toDate = checkNotNull(dto.toDate) { "policy without ToDate" },
        categoryId = dto.categoryId,
        subcategoryId = dto.subcategoryId,
        categoryName = dto.categoryName.orEmpty(),
        subcategoryName = dto.subcategoryName,
        daysLeft = dto.daysLeft
    )
}
