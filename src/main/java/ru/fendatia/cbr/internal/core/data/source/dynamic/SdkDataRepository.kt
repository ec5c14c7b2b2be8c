// Stand-in for the fendatia CBR SDK's data repository (the tree's DataRepository, whose implementation the vendored SDK
// lacks in working form; in the app's sources, as it implements the tree's interface): the SDK's data held in memory,
// as the vendor's server (which can't be had) would give it: the applicant, the SDK's texts (bundled with the app: the
// string array cbr_sdk_texts, "key=value" items), an empty configuration; no socket messages.
package ru.fendatia.cbr.internal.core.data.source.dynamic

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import ru.fendatia.cbr.R
import ru.fendatia.cbr.internal.core.data.model.Applicant
import ru.fendatia.cbr.internal.core.data.model.CBRMessage
import ru.fendatia.cbr.internal.core.data.model.ResponseWrapper
import ru.fendatia.cbr.internal.core.data.model.SnsConfig

class SdkDataRepository(private val context: Context) : DataRepository {
    private var applicant = Applicant()
    private val config = SnsConfig()
    private val documentStatus = ResponseWrapper()

    private val data = MutableStateFlow(currentData())

    private fun currentData() = DataRepository.Data(
        applicant = DataResult(applicant),
        applicantAction = null,
        documentStatus = DataResult(documentStatus),
        config = DataResult(config),
        strings = DataResult(texts()),
        featureFlags = DataResult(DataRepository.FeatureFlags(emptyList())),
    )

    private fun texts() = DataRepository.Strings(
        context.resources.getStringArray(R.array.cbr_sdk_texts)
            .mapNotNull { item -> item.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } }
            .toMap()
    )

    override fun observeData(): StateFlow<DataRepository.Data> = data

    override suspend fun loadApplicantState(force: Boolean) = DataResult(applicant)
    override suspend fun loadDocumentStatus(force: Boolean) = DataResult(documentStatus)
    override suspend fun loadConfigResult(force: Boolean) = DataResult(config)
    override suspend fun loadStrings() = DataResult(texts())
    override suspend fun loadApplicantAction(id: String, force: Boolean) = DataResult(applicant)

    override suspend fun refreshDataState() {
        data.value = currentData()
    }

    override fun observeMessages(): Flow<CBRMessage.ServerMessage> = emptyFlow()

    override suspend fun fetchStrings() = texts()

    override suspend fun getCurrentApplicant(force: Boolean): Applicant? = applicant
    override suspend fun fetchApplicant(id: String, force: Boolean): Applicant? = applicant

    override suspend fun updateApplicant(applicant: Applicant) {
        this.applicant = applicant
        refreshDataState()
    }

    override suspend fun loadApplicant(id: String, force: Boolean) = DataResult(applicant)
    override suspend fun fetchApplicantAction(id: String?, force: Boolean): Applicant? = applicant
    override suspend fun loadConfig(force: Boolean) = config
}
