// Stand-in for the ixrevan SNS SDK's applicant configuration as the vendored files name it (applicant.ApplicantConfig;
// missing from the vendored SDK): the applicant's id, the server's dictionaries (e.g. "countries": code to name) and the
// document types each country accepts, per applicant type, as the server sends them (JSON).
package applicant

data class ApplicantConfig(
    val applicantId: String,
    val dictionaries: Map<String, Map<String, Any?>>? = null,
    val countriesToTypes: String? = null,
)
