/*
 * Removes event parameters that an on-device model flags, classifying each key and value with
 * ModelManager.predict on the MTML_INTEGRITY_DETECT task. initialize must run first, because
 * processParameters leaves the map unchanged until isCheckInit is set. Removed entries are
 * collected into a JSON string under "_onDeviceParams". That JSON holds either the original values
 * or empty strings, depending on enableSwiftCheck. Each method returns early when mc.a_2.d returns
 * true and passes any Throwable to mc.a_2.b.
 */
package integrity

import com.facebook.appevents.ml.ModelManager
import org.json.JSONObject

object IntegrityChecker {
    private var isCheckInit = false
    /**
     * When true, removed values are copied into the JSON unchanged; otherwise each one becomes the
     * empty placeholder.
     */
    private var enableSwiftCheck = false

    @JvmStatic
    fun initialize() {
        if (mc.a_2.d(IntegrityChecker::class.java)) return
        try {
            // Set before the flag lookup, so a throw there still leaves checking on with
            // enableSwiftCheck false.
            isCheckInit = true
            enableSwiftCheck = hc.o_2.d("FBSDKFeatureIntegritySample", sb.x_2.m(), false)
        } catch (t: Throwable) {
            mc.a_2.b(t, IntegrityChecker::class.java)
        }
    }

    /**
     * Passes the text with a zero-filled dense array of 30 floats. A null result or null first
     * entry maps to "none" (not flagged), and a throw returns null.
     */
    private fun classifyText(textFeature: String): String? {
        if (mc.a_2.d(this)) return null
        return try {
            val floatArray = FloatArray(MODEL_OUTPUT_SIZE)
            for (i in 0 until MODEL_OUTPUT_SIZE) {
                floatArray[i] = 0.0f
            }
            val res = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, arrayOf(floatArray), arrayOf(textFeature))
            if (res == null || res[0] == null) {
                NO_TYPE
            } else res[0]
        } catch (t: Throwable) {
            mc.a_2.b(t, this)
            null
        }
    }

    @JvmStatic
    fun processParameters(parameters: MutableMap<String, String>) {
        if (mc.a_2.d(IntegrityChecker::class.java)) return
        try {
            if (!isCheckInit) return
            if (parameters.isEmpty()) return
            try {
                // The keys are copied so that removing entries inside the loop does not change the
                // key set being iterated.
                val keys: List<String> = ArrayList(parameters.keys)
                val paramsJSON = JSONObject()
                for (key in keys) {
                    val value = checkNotNull(parameters[key])
                    if (isFlagged(key) || isFlagged(value)) {
                        parameters.remove(key)
                        var restricted = REDACTED_BY_SERVER
                        if (enableSwiftCheck) {
                            restricted = value
                        }
                        paramsJSON.put(key, restricted)
                    }
                }
                // Example: {"a":"x","b":"y"} with only b flagged and the switch off becomes
                // {"a":"x","_onDeviceParams":"{\"b\":\"\"}"}.
                if (paramsJSON.length() != 0) {
                    parameters[APP_EVENT_PREFERENCE_ON_DEVICE_PARAM] = paramsJSON.toString()
                }
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            mc.a_2.b(t, IntegrityChecker::class.java)
        }
    }

    private const val MODEL_OUTPUT_SIZE = 30
    private const val NO_TYPE = "none"
    private const val REDACTED_BY_SERVER = ""
    private const val APP_EVENT_PREFERENCE_ON_DEVICE_PARAM = "_onDeviceParams"
    /**
     * Any result other than "none" counts as flagged, including a null from classifyText.
     */
    private fun isFlagged(featureText: String): Boolean {
        if (mc.a_2.d(this)) return false
        return try {
            val type = classifyText(featureText)
            NO_TYPE != type
        } catch (t: Throwable) {
            mc.a_2.b(t, this)
            false
        }
    }
}
