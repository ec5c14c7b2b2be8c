package businessstatuspresentation

import actions.ViewAction

/**
 * The pages' effects on the business status screen.
 */
sealed class BusinessStatusEffect : ViewAction {
    data object InputOgrn : BusinessStatusEffect()
    data object CheckSelfEmployed : BusinessStatusEffect()
    data class Success(val mainButtonText: String) : BusinessStatusEffect()
    data object Close : BusinessStatusEffect()
}
