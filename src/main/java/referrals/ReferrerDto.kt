package referrals

import com.google.gson.annotations.SerializedName

/** The signed-in user as a referrer: the link that invites others. */
data class ReferrerDto(
    @SerializedName("InviteReferralUrl") val inviteReferralUrl: String
)
