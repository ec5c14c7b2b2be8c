// Stand-in for the ixrevan SNS SDK's applicant data field as its applicant-data screen names it (fields.UserInfoSaver;
// missing from the vendored SDK): a standard field by its name, or a custom one by key with its title; each required or not.
package fields

import com.ixrevan.sns.core.data.model.FieldName

sealed class UserInfoSaver {
    abstract val isRequired: Boolean

    data class Field(val fieldName: FieldName, override val isRequired: Boolean) : UserInfoSaver()

    data class CustomField(val key: String, val title: String, override val isRequired: Boolean) : UserInfoSaver()
}
