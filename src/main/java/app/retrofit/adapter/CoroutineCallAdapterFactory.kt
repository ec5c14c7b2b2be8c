/*
 * Plugs two coroutine call types into Retrofit. When a service method returns SimpleCoroutineCall
 * or CoroutineCall, get builds the matching adapter for the declared response type. For any other
 * return type it returns null, so Retrofit asks the next registered factory. The three constructor
 * dependencies are only passed through to the adapters it creates.
 */
package app.retrofit.adapter

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.zalmefen.data.retrofit.coroutines.CoroutineCallAdapter
import com.zalmefen.data.retrofit.coroutines.CoroutineErrorHandler
import com.zalmefen.data.retrofit.coroutines.SimpleCoroutineCall
import com.zalmefen.data.retrofit.coroutines.SimpleCoroutineCallAdapter
import com.zalmefen.os.NetworkConnectivityChecker
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.resources.ResourceProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CoroutineCallAdapterFactory(
	private val resourcesManager: ResourceProvider,
	private val connectivityManager: NetworkConnectivityChecker,
	private val coroutineErrorHandler: CoroutineErrorHandler
) : CallAdapter.Factory() {

	override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
		val rawType = getRawType(returnType)
		// Any other raw type returns null so that other factories can handle it.
		return when (rawType) {
			SimpleCoroutineCall::class.java -> {
				// Takes the upper bound of the first type argument, e.g.
				// SimpleCoroutineCall<List<Item>> gives List<Item>. The return type must be
				// declared with a type argument, since a raw SimpleCoroutineCall is not a
				// ParameterizedType and the cast throws.
				val callType = getParameterUpperBound(0, returnType as ParameterizedType)
				SimpleCoroutineCallAdapter(callType, connectivityManager)
			}
			CoroutineCall::class.java -> {
				val callType = getParameterUpperBound(0, returnType as ParameterizedType)
				// Besides the connectivity checker, this adapter also receives the resource
				// provider and the error handler, which the simple adapter does not get.
				CoroutineCallAdapter(callType, resourcesManager, connectivityManager, coroutineErrorHandler)
			}
			else -> null
		}
	}
}
