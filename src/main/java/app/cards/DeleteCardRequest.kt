/*
 * Request body for CardsApi.deleteCard. Gson writes the private serviceType as ServiceType, and
 * equality and hash rest on that one integer, so the hash is the value itself.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class DeleteCardRequest(@SerializedName("ServiceType") private val serviceType: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteCardRequest) return false

        if (serviceType != other.serviceType) return false

        return true
    }

    override fun hashCode(): Int {
        return serviceType
    }

    override fun toString(): String {
        return "DeleteExecutorCardRequestDTO(serviceType=$serviceType)"
    }
}
