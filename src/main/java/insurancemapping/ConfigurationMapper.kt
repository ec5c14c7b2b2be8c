package insurancemapping

import insurance.Configuration
import insurance.data.ApiConfigDto

/**
 * Maps insurance/configuration to the purchase settings; an address the server left out is empty.
 */
object ConfigurationMapper {

    fun map(dto: ApiConfigDto): Configuration = Configuration(
        urls = Configuration.Urls(
            defaultUrl = dto.insurance.orEmpty(),
            categoryUrl = dto.categoryBuyTemplate.orEmpty(),
            subcategoryUrl = dto.subCategoryBuyTemplate.orEmpty(),
            paySuccessUrl = dto.paySuccess.orEmpty(),
            payFailUrl = dto.payFail.orEmpty(),
            verificationUrl = dto.verification.orEmpty(),
            acquireUrl = dto.acquire.orEmpty()
        )
    )
}
