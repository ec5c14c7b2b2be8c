package validationparams

/**
 * What the verification SDK is started with: the service's address, the user's token and the flow.
 */
data class ValidationParamsEntity(
    val sumsubUrl: String,
    val sumsubToken: String,
    val sumsubFlowName: String
)
