package app.net.connection

import concurrent.Task
import util.closeQuietly

class IdleConnectionCleaner(
    private val pool: ConnectionPool,
    suffix: String,
) : Task(suffix, true) {
    /**
     * Evicts at most one connection per pass. Returns nanoseconds until the next run: 0 to run
     * again at once, -1 when the pool holds nothing.
     */
    override fun cleanup(): Long {
        val now = System.nanoTime()

        // Starts at MIN_VALUE so the first idle connection found always becomes the candidate.
        var longestIdleDurationNs: Long = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null
        var inUseConnectionCount = 0
        var idleConnectionCount = 0

        for (connection in pool.connections) {
            synchronized(connection) {
                when {
                    // Counted under the connection's lock so its allocations cannot change during
                    // the check.
                    pool.pruneAndGetAllocationCount(connection, now) > 0 -> {
                        // If the connection is in use, keep searching.
                        inUseConnectionCount++
                    }
                    else -> {
                        idleConnectionCount++

                        // Track the connection that has been idle the longest.
                        val idleDurationNs = now - connection.idleAtNs
                        if (idleDurationNs > longestIdleDurationNs) {
                            longestIdleDurationNs = idleDurationNs
                            longestIdleConnection = connection
                        }
                    }
                }
            }

        }

        when {
            // Evicts when the longest-idle connection reached the keep-alive, or when too many are
            // idle, even if none is old yet.
            longestIdleDurationNs >= pool.keepAliveDurationNs ||
                idleConnectionCount > pool.maxIdleConnections -> {
                // We've chosen a connection to evict. Confirm it's still okay to be evict, then close it.
                val longestIdleConnection2 = longestIdleConnection!!
                synchronized(longestIdleConnection2) {
                    if (longestIdleConnection2.allocations.isNotEmpty()) {
                        // We lost the race to a connection acquisition.
                        return 0L
                    }
                    // The sum equals now only if idleAtNs is unchanged since the scan. Example:
                    // idleAt 100, now 700, idle 600; if idleAt became 650, 650 + 600 ≠ 700.
                    if (longestIdleConnection2.idleAtNs + longestIdleDurationNs != now) {
                        // A race where the connection stopped being idle and then became idle again.
                        return 0L
                    }
                    // Marked and removed while still holding the lock, so no new exchange can pick
                    // it up.
                    longestIdleConnection2.noNewExchanges = true
                    pool.connections.remove(longestIdleConnection2)
                }

                // The socket is closed after the lock is released, and close errors are ignored.
                longestIdleConnection2.socket()!!.closeQuietly()
                if (pool.connections.isEmpty()) {
                    pool.cleanupTask.cleanup() // Clean up the now-empty pool.
                }

                // Zero asks for an immediate rerun, which may evict another connection.
                return 0L
            }

            // Example: keep-alive 300 s with the oldest idle at 120 s returns 180 s.
            idleConnectionCount > 0 -> {
                // A connection will be ready to evict soon.
                return pool.keepAliveDurationNs - longestIdleDurationNs
            }

            inUseConnectionCount > 0 -> {
                // All connections are in use. It'll be at least the keep alive duration 'til we run again.
                return pool.keepAliveDurationNs
            }

            else -> {
                // No connections, idle or in use.
                return -1
            }
        }
    }
}
