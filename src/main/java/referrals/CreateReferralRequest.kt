package referrals

import com.google.gson.annotations.SerializedName

/** Body of the call that makes the signed-in user the referral of the token's owner. */
data class CreateReferralRequest(
    @SerializedName("ReferrerToken") val referrerToken: String
)
