package sharing

/** Keeps the time left of the one-hour offer countdown that PriceCountdownLabel shows. */
interface ShareTextHost {
    var remainingMillis: Long
}
