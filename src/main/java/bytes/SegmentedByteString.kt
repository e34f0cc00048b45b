/*
 * Stores one byte string as slices of several byte arrays and reads it in place through a
 * directory of cumulative end positions and per-array start offsets. Every method that reads
 * segments maps a logical position to an array index with pos - segmentStart + arrayOffset, where
 * segmentStart is the previous end (or 0). FeatureFlags.segmentIndex picks the segment that holds
 * a position, and loops then advance one segment at a time. The hash, hashCode, comparison and
 * write paths walk the slices directly, while the text and array conversions first build one
 * contiguous copy through toByteArray.
 */
package bytes

import segments.FeatureFlags
import util.Util
import java.security.MessageDigest

internal class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,

  /**
   * The first half holds, for each segment, the end position of that segment within this byte
   * string; these ends are ascending and the last one equals the total size. The second half holds,
   * for each segment, the offset at which its bytes start inside the matching array of [segments].
   */
  @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

  /**
   * Feeds each segment's slice to the digest in order; a segment's length is its end minus the
   * previous end, e.g. directory [3, 7, 0, 2] gives 3 bytes from index 0 of the first array, then
   * 4 bytes from index 2 of the second.
   */
  override fun hash(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)

    var previousDirectoryIndex = 0
    var i = 0
    val segmentsCount = segments.size
    while (i < segmentsCount) {
      val directoryIndex = directory[segmentsCount + i]
      val nextDirectoryIndex = directory[i]

      digest.update(segments[i], directoryIndex, nextDirectoryIndex - previousDirectoryIndex)

      previousDirectoryIndex = nextDirectoryIndex
      i++
    }

    return ByteString(digest.digest())
  }

  override fun size(): Int {
    // The last cumulative end is the total length, so this reads the directory and needs at least
    // one segment.
    return directory[segments.size - 1]
  }

  /**
   * With directory [3, 7, 0, 2], pos 5 falls in segment 1, whose start is 3 and array offset is 2,
   * so the byte is read from index 5 - 3 + 2 = 4 of the second array.
   */
  override fun getByte(pos: Int): Byte {
    Util.checkOffsetAndCount((directory[segments.size - 1]).toLong(), pos.toLong(), 1)
    val segment = FeatureFlags.segmentIndex(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val offset = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + offset]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Out-of-range offsets or counts make the comparison false instead of throwing.
    if (offset < 0 || offset > size() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }
    var currentOffset = offset
    val limit = offset + byteCount
    var pos = otherOffset
    var segmentIndex = FeatureFlags.segmentIndex(this, currentOffset)
    while (currentOffset < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val offset = directory[segments.size + segmentIndex]
      // Each step stops at the end of the current segment or at the limit; for ends [3, 7], offset
      // 2 and byteCount 4 give steps of 1 (to 3) and then 3 (to 6).
      val stepSize = minOf(limit, segmentOffset + segmentSize) - currentOffset

      if (!Util.arrayRangeEquals(
          segments[segmentIndex], currentOffset - segmentOffset + offset, other, pos, stepSize
        )
      ) {
        return false
      }

      pos += stepSize
      currentOffset += stepSize

      segmentIndex++
    }
    return true
  }

  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    // Equal sizes plus a prefix match over the whole size means every byte matches, whatever the
    // segment layout of either side.
    other is ByteString -> other.size() == size() && startsWith(other, size())
    else -> false
  }

  override fun hashCode(): Int {
    // The inherited cache uses 0 as not yet computed, so contents whose hash is 0 are recomputed
    // on each call.
    var result = hashCode
    if (result != 0) return result

    result = 1
    var previousDirectoryIndex = 0
    var i = 0
    val segmentsCount = segments.size
    while (i < segmentsCount) {
      val directoryIndex = directory[segmentsCount + i]
      val nextDirectoryIndex = directory[i]

      val segment = segments[i]
      var j = directoryIndex
      val segmentLimit = directoryIndex + (nextDirectoryIndex - previousDirectoryIndex)
      while (j < segmentLimit) {
        // Same formula as hashing the bytes as one array (start at 1, then 31 * result + signed
        // byte), so the result does not depend on how the bytes are split into segments.
        result = 31 * result + segment[j]
        j++
      }

      previousDirectoryIndex = nextDirectoryIndex
      i++
    }

    hashCode = result
    return result
  }

  // Compares the first byteCount bytes of this string with the first byteCount bytes of other.
  override fun startsWith(other: ByteString, byteCount: Int): Boolean {
    val remainingCount = size() - byteCount
    if (remainingCount < 0) return false
    var currentOffset = 0
    val limit = byteCount + 0
    var otherPos = 0
    var segmentIndex = FeatureFlags.segmentIndex(this, 0)
    while (currentOffset < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val offset = directory[segments.size + segmentIndex]
      val stepSize = minOf(limit, segmentOffset + segmentSize) - currentOffset

      // Each slice of this string is handed to the other string's rangeEquals, so the other side
      // may use any layout.
      if (!other.rangeEquals(
          otherPos,
          segments[segmentIndex],
          currentOffset - segmentOffset + offset,
          stepSize
        )
      ) {
        return false
      }

      otherPos += stepSize
      currentOffset += stepSize

      segmentIndex++
    }
    return true
  }

  override fun internalArray(): ByteArray {
    // Builds a new array on every call.
    return toByteArray()
  }

  fun toByteArray(): ByteArray {
    val result = ByteArray(size())
    var previousDirectoryIndex = 0
    var resultPos = 0
    var i = 0
    val segmentsCount = segments.size
    while (i < segmentsCount) {
      val directoryIndex = directory[segmentsCount + i]
      val nextDirectoryIndex = directory[i]
      val byteCount = nextDirectoryIndex - previousDirectoryIndex

      segments[i].copyInto(
        result, resultPos, directoryIndex,
        directoryIndex + byteCount
      )
      resultPos += byteCount

      previousDirectoryIndex = nextDirectoryIndex
      i++
    }

    return result
  }

  override fun write(
    buffer: BufferedSource,
    byteCount: Int
  ) {
    var currentPos = 0
    // Bytes are taken from position 0 of this string, and byteCount is expected not to exceed
    // size().
    val limit = byteCount + 0
    var segmentIndex = FeatureFlags.segmentIndex(this, 0)
    while (currentPos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val offset = directory[segments.size + segmentIndex]
      val stepSize = minOf(limit, segmentOffset + segmentSize) - currentPos

      val segment = BufferSegment(
        segments[segmentIndex], currentPos - segmentOffset + offset,
        currentPos - segmentOffset + offset + stepSize, true
      )
      // An empty buffer gets a one-element ring whose prev and next point to itself.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        // head.prev is the ring's tail, so each new segment is pushed after the last one.
        buffer.head!!.prev!!.push(segment)
      }

      currentPos += stepSize
      segmentIndex++
    }
    // The buffer's size is updated once, after all segments are linked.
    buffer.size += byteCount
  }

  /**
   * These conversions go through a contiguous copy of all bytes.
   */
  override fun base64(): String = toByteString().base64()

  override fun hex(): String = toByteString().hex()

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  fun toByteString(): ByteString = ByteString(toByteArray())

  override fun toString(): String = toByteString().toString()
}
