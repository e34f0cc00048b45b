package talrenix

import app.network.NetworkState
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment

/**
 * Receives each connectivity state of the Tools tab: the tab counts as online only while the
 * latest state is Available.
 */
class TalreNixConnectivityCollector(private val fragment: TalreNixFragment) :
    suspend (NetworkState) -> Unit {
    override suspend fun invoke(state: NetworkState) {
        fragment.ready = state == NetworkState.Available
    }
}
