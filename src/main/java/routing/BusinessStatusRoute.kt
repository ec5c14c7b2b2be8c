package routing

/**
 * The pages the business status screen goes to from its pages.
 */
sealed class BusinessStatusRoute {
    /** The legal entity's OGRN page. */
    data object UrPerson : BusinessStatusRoute()

    /** The self-employed check page. */
    data object SelfEmployedChecking : BusinessStatusRoute()

    /** The OGRN was saved: the success step. */
    data object OgrnUploaded : BusinessStatusRoute()
}
