package app.network

/**
 * ネットワークの状態を示すクラス
 * @property Available 利用可
 * @property Unavailable 利用不可
 * @property Losing 間もなく接続が切れる
 * @property Lost 接続が切れた
 */
enum class NetworkState {
    /**
     * Losing still means connected for now; Lost and Unavailable mean no connection.
     */
    Available,
    Unavailable,
    Losing,
    Lost
}
