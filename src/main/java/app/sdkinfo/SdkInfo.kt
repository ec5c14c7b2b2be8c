/*
 * Reports SDK details under the fixed name "sdkInfo". The sdkName entry takes the constructor
 * argument, not that property.
 */
package app.sdkinfo

import app.sdkinfo.base.SdkInfoBase

class SdkInfo(name: String, version: String, type: String) : SdkInfoBase() {

    override val name = "sdkInfo"

    override val properties = mapOf(
        "sdkName" to name,
        "sdkVersion" to version,
        "sdkType" to type
    )

}
