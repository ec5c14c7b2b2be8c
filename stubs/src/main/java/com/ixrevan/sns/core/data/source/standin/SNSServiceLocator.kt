// Stand-in for the ixrevan SNS SDK's services of one launch (the vendored SDK's ServiceLocator has no implementation in the
// tree): its repositories are the SDK's server stand-in (SNSServer); the settings name the applicant of the session's flow.
package com.ixrevan.sns.core.data.source.standin

import com.google.gson.Gson
import com.ixrevan.sns.core.SdkConfig
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import java.util.Locale
import settings.SettingsRepository

class SNSServiceLocator(private val session: SNSSession) : ServiceLocator {
    private val gson = Gson()

    override fun getCommonRepository(): CommonRepository = SNSServer

    override fun getDataRepository(): CommonRepository = SNSServer

    override fun getSettingsRepository(): SettingsRepository =
        SettingsRepository { SNSServer.configs[session.flowName.orEmpty()]?.applicantId }

    override fun getApplicantRepository(): ApplicantRepository = SNSServer

    override fun getSdkConfig(): SdkConfig = SdkConfig(session.flowName, Locale.forLanguageTag(session.locale))

    override fun getGson(): Gson = gson

    override fun getFlowName(): String? = session.flowName
}
