package docvalidationapi

import com.google.gson.annotations.SerializedName

/**
 * The answer of dalbedex/paramsForSdk: the verification SDK's address, token and flow on success;
 * the missing amount when the balance is short, or the charge to accept.
 */
data class DalbeDexParamsDTO(
    @SerializedName("SumsubUrl")
    val sumsubUrl: String? = null,
    @SerializedName("SumsubToken")
    val sumsubToken: String? = null,
    @SerializedName("SumsubFlowName")
    val sumsubFlowName: String? = null,
    @SerializedName("DeficitAmount")
    val deficitAmount: Int = 0,
    @SerializedName("Amount")
    val amount: Int = 0
)
