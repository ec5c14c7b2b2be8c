/*
 * Supplies the send-SMS page's init interactor, built from a DataLocker and the SMS-code
 * repository. It also supplies a state reducer that needs no dependencies.
 */
package phoneverification.sendsms

import app.verifyphone.cache.VerifySmsCodeRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors.InitSendSms
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.SendSmsStateReducer

class SendSmsModule {

    fun provideInitSendSms(
        dataLocker: DataLocker,
        repository: VerifySmsCodeRepository,
    ): InitSendSms {
        return InitSendSms(
            dataLocker,
            repository
        )
    }

    /**
     * Despite its name, this returns a SendSmsStateReducer, and a new one on each call.
     */
    fun provideSendSmsViewModelFactory(): SendSmsStateReducer {
        return SendSmsStateReducer()
    }
}
