// Stand-in for the fendatia CBR SDK's applicant field name (ru.fendatia.cbr.internal.core.data.model.FieldName; missing from the vendored SDK): the key its strings and values are looked up by.
package ru.fendatia.cbr.internal.core.data.model

data class FieldName(val value: String)
