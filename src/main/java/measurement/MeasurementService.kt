/*
 * Declares suspend operations for attribution measurement and implements them over the platform
 * MeasurementManager. Each call hands the manager an OutcomeReceiver made by asOutcomeReceiver
 * inside suspendCancellableCoroutine. The coroutine stays suspended until the manager reports a
 * result, then returns that result or throws the reported exception. The executor runs each
 * callback directly on whatever thread the manager uses to deliver it.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {

    abstract suspend fun registerSource(sourceUri: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(attributionSource: Uri)

    abstract suspend fun getApiStatus(): Int

    /**
     * NewApi is suppressed, so nothing here checks the API level; callers must only use this on
     * devices that provide MeasurementManager.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementServiceImpl(context: Context) : MeasurementService() {
        /**
         * getSystemService returns a platform type, so a null result fails with an exception when
         * the object is built.
         */
        val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        /**
         * Returns the status code the manager reports, or throws if it reports an error.
         */
        override suspend fun getApiStatus(): Int =
            suspendCancellableCoroutine {  cont->
                manager.getMeasurementApiStatus(Executor { it.run() }, cont.asOutcomeReceiver())
            }

        /**
         * The result value is discarded; the call returns normally only after the manager reports
         * success.
         */
        override suspend fun registerSource(sourceUri: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine { cont ->
                val callback: OutcomeReceiver<Any, Exception> = cont.asOutcomeReceiver()
                manager.registerSource(sourceUri, inputEvent, Executor { it.run() }, callback)
            }
            }

        override suspend fun registerTrigger(attributionSource: Uri) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(attributionSource, Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }

        suspend fun registerWebSource(request: WebSourceRequestParams) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerWebSource(createWebSourceRequest(), Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerRequestParams) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerWebTrigger(createWebTriggerRequest(), Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }

        suspend fun deleteRegistrations(request: DeletionRequestParams) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.deleteRegistrations(createDeletionRequest(), Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }

        fun createDeletionRequest(): DeletionRequest {
            DeletionRequest.Builder()
            throw NullPointerException()
        }

        fun createWebSourceRequest(): WebSourceRegistrationRequest {
            throw NullPointerException()
        }

        fun createWebTriggerRequest(): WebTriggerRegistrationRequest {
            throw NullPointerException()
        }
    }
}
