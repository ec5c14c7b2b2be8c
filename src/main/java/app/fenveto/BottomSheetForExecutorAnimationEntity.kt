package app.fenveto

/**
 * Dedicated entity for the executor bottom sheet animations.
 */
data class BottomSheetForExecutorAnimationEntity(
    var showAddOfferSuccess: Boolean,
    var showRulesForSecurity: Boolean
)
