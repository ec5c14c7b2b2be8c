/*
 * Holds the response that grants a file upload: the target url plus the signed values that the
 * upload form must carry, which it turns into named multipart form parts.
 */
package com.fensanix.sdk.model.pojo.file

import com.fensanix.sdk.model.pojo.response.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Moshi generates AccessResponseJsonAdapter for this class; "ok" defaults to false when absent,
 * and every other field is required.
 */
@JsonClass(generateAdapter = true)
data class AccessResponse(
    @Json(name = "ok") override val isOk: Boolean = false,
    @Json(name = "url") val url: String,
    @Json(name = "date") val date: String,
    @Json(name = "policy") val policy: String,
    @Json(name = "credential") val credential: String,
    @Json(name = "algorithm") val algorithm: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "key") val key: String
) : Response() {

    /**
     * Builds one FORM-typed RequestBody per form field, keyed by the field name; the acl is fixed
     * to public-read and the file name follows the UTF-8'' prefix of the filename* syntax, and
     * since the result is a HashMap, iterating it does not follow the order written here.
     */
    fun requestBody(fileName: String, mimeType: String) = hashMapOf(
        "X-Amz-Date" to date.toRequestBody(MultipartBody.FORM),
        "X-Amz-Signature" to signature.toRequestBody(MultipartBody.FORM),
        "X-Amz-Credential" to credential.toRequestBody(MultipartBody.FORM),
        "X-Amz-Algorithm" to algorithm.toRequestBody(MultipartBody.FORM),
        "Policy" to policy.toRequestBody(MultipartBody.FORM),
        "acl" to "public-read".toRequestBody(MultipartBody.FORM),
        "key" to key.toRequestBody(MultipartBody.FORM),
        "Content-Disposition" to "attachment; filename*=UTF-8''$fileName".toRequestBody(MultipartBody.FORM),
        "Content-Type" to mimeType.toRequestBody(MultipartBody.FORM)
    )
}
