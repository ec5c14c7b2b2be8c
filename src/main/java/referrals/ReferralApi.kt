package referrals

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The referral programme: the signed-in user joins as the referral of the user whose token the
 * install came with, or becomes a referrer and gets the link to invite others.
 */
interface ReferralApi {

    @POST("userreferrals/createreferral")
    fun createReferral(@Body body: CreateReferralRequest): CoroutineCall<Unit>

    @POST("userreferrals/createreferrer")
    fun createReferrer(): CoroutineCall<ReferrerDto>
}
