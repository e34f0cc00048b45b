package app.net.connection

import http.Address
import http.Call
import http.EventListener
import http.HttpUrl
import http.Route
import route.RouteDatabase
import util.immutableList
import util.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: EventListener
) {
    /* State for negotiating the next proxy to use. */
    private var proxies = emptyList<Proxy>()
    /**
     * Index into proxies; reset to 0 whenever the list is rebuilt.
     */
    private var nextProxyIndex: Int = 0

    /* State for negotiating the next socket address to use. */
    private var inetSocketAddresses = emptyList<InetSocketAddress>()

    /* State for negotiating failed routes */
    private val rejectedRoutes = mutableListOf<Route>()

    /** Returns true if there's another route to attempt.  */
    operator fun hasNext(): Boolean {
        // True while proxies remain or earlier rejected routes still wait for a retry.
        return hasNextProxy() || rejectedRoutes.isNotEmpty()
    }

    private fun hasNextProxy(): Boolean {
        return nextProxyIndex < proxies.size
    }


    /** Routes to attempt in order, with the index of the next one.  */
    class Selection(
        val routes: List<Route>
    ) {
        var nextRouteIndex: Int = 0

        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }

        operator fun next(): Route {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            // Returns the current route, then advances. Example: index 0 of two routes yields
            // routes[0], and the index becomes 1.
            return routes[nextRouteIndex++]
        }

    }

    init {
        // The proxy list is built once, up front, from the address.
        resetNextProxy(address.url, address.proxy)
    }

    /** Resets the next proxy to attempt.  */
    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        proxies = when {
            proxy != null -> {
                // If the user specifies a proxy, try that and only that.
                listOf(proxy)
            }
            else -> {
                val uri = url.toUri()
                // If the URI lacks a host, use no proxy.
                when (uri.host) {
                    null -> {
                        immutableList(Proxy.NO_PROXY)
                    }
                    else -> {
                        // Ask the ProxySelector, falling back to no proxy when it offers none.
                        val proxiesOrNull = address.proxySelector.select(uri)
                        // A null or empty selector result falls back to NO_PROXY, so proxies is
                        // never empty after a reset.
                        if (proxiesOrNull?.isNotEmpty() == true)
                            proxiesOrNull.toImmutableList()
                        else
                            immutableList(Proxy.NO_PROXY)
                    }
                }
            }
        }
        nextProxyIndex = 0
    }


}
