/*
 * Exposes the WorkersModule cache, work manager and gateway factories as static Java-callable
 * functions. Each call passes its arguments through unchanged and returns what WorkersModule
 * returns.
 */
package app.di5

import android.annotation.SuppressLint
import android.content.Context
import analytics.core.LocationCallback
import androidx.work.b_2
import app.workers.scheduling.Cache
import app.workers.scheduling.DelegatingWorkerFactory
import com.zalmefen.network.interactors.service.TrackLocation
import com.zalmefen.workers.data.WorkersGateway

object WorkersFacade {

    init {
        // Makes sure the module is initialized before the facade is used
        WorkersModule.Companion
    }

    @JvmStatic
    fun getCache(context: Context): Cache {
        return WorkersModule.getCache(context)
    }

    /**
     * The RestrictedApi lint check is silenced for this function only; the b_2 comes straight from
     * WorkersModule.createWorkManager.
     */
    @JvmStatic
    @SuppressLint("RestrictedApi")
    fun createWorkManager(workerFactory: DelegatingWorkerFactory, locationCallback: LocationCallback): b_2 {
        return WorkersModule.createWorkManager(workerFactory, locationCallback)
    }

    @JvmStatic
    fun createWorkersGateway(location: TrackLocation): WorkersGateway {
        return WorkersModule.createWorkersGateway(location)
    }
}
