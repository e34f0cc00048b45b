package app.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * ネットワークの状態を監視するコールバック処理をコルーチンとして処理する拡張関数
 */
fun ConnectivityProvider.observe(): Flow<NetworkState> =
    callbackFlow {

        //The listener receives notifications of various connectivity changes via its overridden callback methods as listed below.
        val callback = object : ConnectivityManager.NetworkCallback() {
            //Called when the framework connects and has declared a new network ready for use.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // send suspends and callbacks cannot, so each event is sent from its own coroutine
                // in the flow's scope.
                launch { send(NetworkState.Available) }
            }

            //Called when the framework has a hard loss of the network or when the graceful failure ends.
            override fun onLost(network: Network) {
                super.onLost(network)
                launch { send(NetworkState.Lost) }
            }

            //Called if no network is found in the given timeout time.
            override fun onUnavailable() {
                super.onUnavailable()
                launch { send(NetworkState.Unavailable) }
            }

            //Called when the network is about to be lost.
            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                launch { send(NetworkState.Losing) }
            }
        }

        //接続状態の変化をリッスンし、コールバックを受け取る
        connectivityManager.registerDefaultNetworkCallback(callback)

        // Suspends until the collector cancels; callbackFlow throws IllegalStateException if the
        // block ends without awaitClose.
        awaitClose {
            //Flowの終了時にコールバックの登録を解除する
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
