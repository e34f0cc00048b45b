package app.net.connection

import java.io.IOException

/**
 * An exception thrown when connecting a route fails.
 */
class RouteException(val firstException: IOException) : RuntimeException(firstException) {
    /**
     * Starts equal to firstException.
     */
    private var lastException: IOException

    init {
        this.lastException = firstException
    }

}
