package buffer

import bytes.BufferSegment
import bytes.BufferedSource
import bytes.SelectOptions
import java.io.EOFException

/**
 * Lowercase ASCII hex digits indexed by nibble value, so index 10 holds 'a' and index 15 holds
 * 'f'.
 */
@JvmField
val HEX_DIGITS =
        "0123456789abcdef".toByteArray()


/**
 * Reads the next `byteCount` bytes of `source` as a UTF-8 string and then skips the `\n` that
 * follows them. A `\r` right before the `\n` is dropped from the result and skipped as well.
 */
@Throws(EOFException::class)
fun readUtf8Line(source: BufferedSource, byteCount: Long): String {
    // The byteCount > 0 check keeps index -1 from being read. With byteCount 0 the result is empty
    // and only the '\n' is skipped.
    if (byteCount > 0 && source[byteCount - 1] == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = source.readUtf8(byteCount - 1)
        // Skips both the '\r' left unread and the '\n' after it.
        source.skip(2)
        return result

    } else {
        // Read everything until '\n', which is next.
        val result = source.readUtf8(byteCount)
        source.skip(1)
        return result
    }
}

@JvmField
val HEX_DIGIT_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Returns the index of the option in `options` that matches the longest byte string that
 * `source` starts with, `-1` if no option matches, or `-2` if `selectTruncated` is set and
 * `source` ran out while a prefix in `options.trie` was being matched.
 */
fun select(source: BufferedSource, options: SelectOptions, selectTruncated: Boolean): Int {
    // A source with no head segment has nothing to match. That is reported as truncated only when
    // selectTruncated is set.
    val m = source.head
            ?: return if (selectTruncated) -2 else -1

    var bytes = m.data
    var pos = m.pos

    var limit = m.limit
    var segment: BufferSegment? = m

    val trie = options.trie
    var triePos = 0
    var result = -1

    trieLoop@ while (true) {
        // Each trie node starts with its scan/select count and the option index it completes.
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        // The option this node completes is recorded before the exhausted-source check. A match
        // that ends exactly at the end of the source still counts.
        if (possiblePrefixIndex != -1) {
            result = possiblePrefixIndex
        }

        val nextStep: Int
        if (segment == null) {
            break // No more source to read.
        } else if (scanOrSelect < 0) {
            // Scan: every following byte of the node must match.
            val end = triePos + -scanOrSelect

            while (true) {
                // Bytes are signed, but the trie holds unsigned values, so 0xff is mapped to 255
                // and not -1.
                val c = bytes[pos++].toInt() and 0xff
                if (c != trie[triePos++]) {
                    return result
                }

                // This is computed before the segment advance because the advance needs to know
                // whether the scan ran out early.
                val scanComplete = triePos == end
                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    bytes = segment.data
                    limit = segment.limit
                    // The segment chain wraps back to the head. Reaching m again means every byte
                    // of the source has been read.
                    if (segment === m) {
                        if (!scanComplete) {
                            break@trieLoop // The source ran out in the middle of the scan.
                        }
                        // The scan finished on the last byte. The next node's option is recorded,
                        // then the loop stops.
                        segment = null // We were exhausted!
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }

        } else {
            // Select: the next byte picks one of the node's choices.
            val byte0 = bytes[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                // Couldn't find a match.
                if (triePos == selectLimit) {
                    return result
                }

                // Found a match.
                if (byte0 == trie[triePos]) {
                    // A node's step values sit scanOrSelect entries after its bytes. With two
                    // choices, the bytes are at triePos and triePos+1, and the steps at triePos+2
                    // and triePos+3.
                    nextStep = trie[triePos + scanOrSelect]
                    break
                }

                triePos++
            }

            if (pos == limit) {
                segment = segment!!.next!!
                pos = segment.pos
                bytes = segment.data
                limit = segment.limit
                if (segment === m) {
                    segment = null // We were exhausted!
                }
            }
        }

        // A non-negative step is the matched option, a negative one the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        // Node offsets are stored negated, so a step of -12 continues at trie index 12.
        triePos = -nextStep
    }

    // If we ran out of source, return prematurely.
    if (selectTruncated) {
        // Truncation wins over any shorter option already matched, so the caller can read more and
        // retry.
        return -2
    } else {
        return result
    }
}


/**
 * Accepts either case. For example, 'c' and 'C' both give 12, and '7' gives 7.
 */
fun decodeHexDigit(digit: Char) = when {
    digit in '0'..'9' -> digit - '0'
    digit in 'a'..'f' -> digit - 'a' + 10
    digit in 'A'..'F' -> digit - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $digit")
}
