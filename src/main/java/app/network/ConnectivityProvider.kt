package app.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * ネットワークの接続状態にアクセスするためのクラス
 */
class ConnectivityProvider(context: Context) {

    /**
     * 現在の接続状態の取得に使用
     */
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
