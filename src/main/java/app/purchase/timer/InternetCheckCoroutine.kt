package app.purchase.timer

import a.a_2
import c3.NetworkStatus
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

/*
* Reacts to the network status: when it is available, starts a waiting job
* that saves the files once it completes
* */
class InternetCheckCoroutine(
    val activity: SplashActivity,
    completion: jj.d_2<in InternetCheckCoroutine>?
) : lj.i_2(2, completion as jj.d_2<Any?>?), qj.p_2<Any?, Any?, Any?> {
    /**
     * Set by k or a before g runs; g casts it to NetworkStatus, so it must hold one.
     */
    var status: Any? = null

    override fun g(result: Any?): Any? {
        ac.t1_2.E(result)
        // Only a status whose string form is "Available" starts the wait; any other status returns
        // without doing anything.
        if ((status as NetworkStatus).toString() == "Available") {
            // The waiting job runs InternetCheckWaitCoroutine, and CheckFailureHandler is attached
            // to it so the file save can start with this activity.
            val initJob = ac.r_2.p(
                zj.w_2.a(zj.f0_2.b),
                null, 0, InternetCheckWaitCoroutine(null), 3
            )
            (initJob as zj.a1_2).R(CheckFailureHandler(activity))
        }
        return gj.u_2.a
    }

    /**
     * A fresh instance is built for each value, so this receiver's status is never changed; the
     * result of g is ignored.
     */
    override fun k(value: Any?, completion: Any?): Any? {
        val coroutine = InternetCheckCoroutine(activity, completion as jj.d_2<in InternetCheckCoroutine>?)
        coroutine.status = value as NetworkStatus
        coroutine.g(gj.u_2.a)
        return gj.u_2.a
    }

    /**
     * Only builds the instance with its status set; unlike k it does not run g.
     */
    override fun a(value: Any?, completion: jj.d_2<*>): jj.d_2<gj.u_2> {
        val coroutine = InternetCheckCoroutine(activity, completion as jj.d_2<in InternetCheckCoroutine>?)
        coroutine.status = value
        return coroutine as jj.d_2<gj.u_2>
    }

    /*
    * Waits for the delay scheduled on the coroutine's dispatcher
    * */
    class InternetCheckWaitCoroutine(
        completion: jj.d_2<in InternetCheckWaitCoroutine>?
    ) : lj.i_2(2, completion as jj.d_2<Any?>?), qj.p_2<Any?, Any?, Any?> {
        /**
         * 0 before the first run and 1 after the delay has been started; any other value makes g
         * throw.
         */
        var label = 0

        override fun g(result: Any?): Any? {
            val suspended = kj.a_2.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ac.t1_2.E(result)
            } else {
                ac.t1_2.E(result)
                // Set before suspending, so the resumed call takes the state-1 branch and
                // finishes.
                label = 1
                val continuation = zj.g_2<gj.u_2>(a_2.w(this), 1)
                continuation.x()
                val interceptor = continuation.n.a(jj.e_2.a_2.j)
                // The interceptor is used as the delay source if it implements c0; otherwise
                // z_2.a_5 is used.
                val delay = interceptor as? zj.c0 ?: zj.z_2.a_5
                delay.t(continuation)
                // If the continuation has not completed yet, g returns the suspension marker and
                // is called again on resume with label 1.
                if (continuation.v() === suspended) {
                    return suspended
                }
            }
            return gj.u_2.a
        }

        override fun k(scope: Any?, completion: Any?): Any? {
            return InternetCheckWaitCoroutine(completion as jj.d_2<in InternetCheckWaitCoroutine>?).g(gj.u_2.a)
        }

        override fun a(value: Any?, completion: jj.d_2<*>): jj.d_2<gj.u_2> {
            return InternetCheckWaitCoroutine(completion as jj.d_2<in InternetCheckWaitCoroutine>?) as jj.d_2<gj.u_2>
        }
    }

    /*
    * Saves the files once the waiting job completes
    * */
    class CheckFailureHandler(
        val activity: SplashActivity
    ) : rj.i_2<Any?>(1), qj.l_2<Any?, Any?> {
        /**
         * The cause is ignored, so the save starts however the waiting job ended.
         */
        override fun invoke(cause: Any?): Any? {
            ac.r_2.p(
                zj.w_2.a(zj.f0_2.b),
                null, 0, SaveFilesCoroutine(activity, null), 3
            )
            return gj.u_2.a
        }
    }
}
