/*
 * Repository for VerifyPhoneNumberEntity built on BaseRepositoryImpl, whose only override returns
 * a fixed key shaped as a JSON path under repositories_cache.
 */
package app.verifyphone.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.phoneVerificationImpl.main.domain.VerifyPhoneNumberEntity

class VerifySmsCodeRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<VerifyPhoneNumberEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return "repositories_cache/verify_phone/verify_sms_code.json"
    }
}
