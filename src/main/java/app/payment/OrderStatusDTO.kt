package app.payment

import com.google.gson.annotations.SerializedName

//  {
//      "Status": 0,
//      "ObjectType": 0,
//      "ObjectId": 0,
//      "Message": ""
//  }

data class OrderStatusDTO(
    @SerializedName("Status")
    var statusCode: Int = 0,
    @SerializedName("ObjectType")
    var objectType: Int = 0,
    @SerializedName("ObjectId")
    var objectId: Long = 0L,
    @SerializedName("Message")
    var message: String? = null
)
