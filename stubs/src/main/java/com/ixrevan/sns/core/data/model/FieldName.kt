// Stand-in for the ixrevan SNS SDK's applicant data field names (com.ixrevan.sns.core.data.model.FieldName; missing from
// the vendored SDK): the standard fields its applicant-data screen builds, each by the name the API gives it.
package com.ixrevan.sns.core.data.model

@Suppress("EnumEntryName")
enum class FieldName(val value: String) {
    firstName("firstName"), middleName("middleName"), lastName("lastName"), legalName("legalName"),
    gender("gender"), dob("dob"), placeOfBirth("placeOfBirth"), stateOfBirth("stateOfBirth"), countryOfBirth("countryOfBirth"),
    nationality("nationality"), country("country"), state("state"), town("town"), street("street"), subStreet("subStreet"),
    postCode("postCode"), tin("tin"), phone("phone"), email("email");

    companion object {
        /** The field of name; null for a name that isn't a standard field. */
        fun of(name: String): FieldName? = entries.firstOrNull { it.value == name }
    }
}
