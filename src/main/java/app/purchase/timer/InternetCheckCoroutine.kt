package app.purchase.timer

import app.network.NetworkState
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
* Reacts to the network status: when it is available, starts a waiting job
* that saves the files once it completes
* */
class InternetCheckCoroutine(
    val activity: SplashActivity
) {
    /**
     * openNext is handed over by the collector but not called here.
     */
    fun updateInternet(State: NetworkState, openNext: () -> Unit) {
        // Only a status whose string form is "Available" starts the wait; any other status returns
        // without doing anything.
        if (State.toString() == "Available") {
            // The waiting job runs InternetCheckWaitCoroutine, and CheckFailureHandler is attached
            // to it so the file save can start with this activity.
            val initJob = CoroutineScope(Dispatchers.IO).launch { InternetCheckWaitCoroutine().wait() }
            initJob.invokeOnCompletion(CheckFailureHandler(activity))
        }
    }

    /*
    * Waits for the delay scheduled on the coroutine's dispatcher
    * */
    class InternetCheckWaitCoroutine {
        suspend fun wait() {
            delay(1000)
        }
    }

    /*
    * Saves the files once the waiting job completes
    * */
    class CheckFailureHandler(
        val activity: SplashActivity
    ) : (Throwable?) -> Unit {
        /**
         * The cause is ignored, so the save starts however the waiting job ended.
         */
        override fun invoke(cause: Throwable?) {
            CoroutineScope(Dispatchers.IO).launch { SaveFilesCoroutine(activity).run() }
        }
    }
}
