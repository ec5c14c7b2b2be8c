/*
 * A single finish call takes an integer result code and a non-null Serializable result.
 */
package navigation

import java.io.Serializable

interface ResultReceiver {

    fun finish(resultCode: Int, result: Serializable)

}
