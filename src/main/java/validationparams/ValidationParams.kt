package validationparams

/**
 * The documents check's stored state: the SDK's launch data, whether the SDK is required (the
 * server asked for a citizenship, money or the charge's approval), and whether the user approved
 * the charge (sent as `approved` when the launch data is asked for again).
 */
class ValidationParams(
    private var validationParamsEntity: ValidationParamsEntity,
    private var isSdkRequired: Boolean,
    private var isAcceptCharge: Boolean
) {

    fun isValidationRequired(): Boolean = isAcceptCharge

    fun setSdkRequired(isSdkRequired: Boolean) {
        this.isSdkRequired = isSdkRequired
    }

    fun setAcceptCharge(isAcceptCharge: Boolean) {
        this.isAcceptCharge = isAcceptCharge
    }

    fun setValidationParamsEntity(validationParamsEntity: ValidationParamsEntity) {
        this.validationParamsEntity = validationParamsEntity
    }
}
