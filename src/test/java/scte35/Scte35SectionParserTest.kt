/*
 * Builds SCTE-35 splice_info_section bytes bit by bit, runs them through Scte35SectionParser and
 * checks the decoded commands: a splice insert's pts and playback position, a private command's
 * full 33-bit pts adjustment, and no entry for an unknown command type.
 */
package scte35

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.MetadataInputBuffer
import java.math.BigInteger
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Scte35SectionParserTest {

    /** Packs (value, bit width) fields, most significant bit first. */
    private fun bits(vararg fields: Pair<Long, Int>): ByteArray {
        // BigInteger holds any total width, such as the 112-bit header, which would overflow a
        // Long.
        var acc = BigInteger.ZERO
        var width = 0
        for ((value, w) in fields) {
            // Values are not masked, so each must fit its width or it spills into the field before
            // it.
            acc = acc.shiftLeft(w).or(BigInteger.valueOf(value))
            width += w
        }
        // toByteArray may add a leading sign byte (0xAB alone gives 00 AB) or drop leading zero
        // bytes, so the last width/8 bytes are kept and zeros are padded in front; the total width
        // must be a multiple of 8.
        val raw = acc.toByteArray().takeLast(width / 8).toByteArray()
        return ByteArray(width / 8 - raw.size) + raw
    }

    /** A splice_info_section: header with pts_adjustment, then the command bytes. */
    private fun decode(ptsAdjustment: Long, type: Int, command: ByteArray): Metadata {
        // The fields add up to 112 bits, or 14 bytes, with the command's byte count in its own
        // 12-bit field.
        val header = bits(0xFCL to 8, 0L to 31, ptsAdjustment to 33, 0L to 8, 0xFFFL to 12, command.size.toLong() to 12, type.toLong() to 8)
        val buffer = MetadataInputBuffer().apply {
            data = ByteBuffer.wrap(header + command)
            // The expected playback position below is derived from subsampleOffsetUs, not from
            // this timeUs.
            timeUs = 5_000_000
            subsampleOffsetUs = 2_000_000
        }
        return Scte35SectionParser().decode(buffer)!!
    }

    @Test
    fun spliceInsertIsDecodedToItsTimes() {
        // event id, not cancelled, out of network + program splice, splice_time 90000 (1 s), program id, avails.
        val insert = bits(7L to 32, 0L to 1, 0x7FL to 7, 0xC0L to 8, 1L to 1, 0x3FL to 6, 90_000L to 33, 1L to 16, 0L to 8, 0L to 8)
        val metadata = decode(0, 5, insert)
        assertEquals(1, metadata.length())
        val command = metadata.get(0) as SpliceInsertCommand
        assertEquals(90_000L, command.programSplicePts)
        // 1 s of pts on top of the buffer's 2 s subsample offset.
        assertEquals(3_000_000L, command.programSplicePlaybackPositionUs)
        assertTrue(command.events.isEmpty())
    }

    @Test
    fun privateCommandKeepsAll33BitsOfThePtsAdjustment() {
        // 0x1_8000_0001 has bit 32 set, beyond any Int, so the assertion fails if the adjustment
        // is cut to 32 bits.
        val command = decode(0x1_8000_0001L, 255, bits(0x43554549L to 32, 0xABL to 8)).get(0) as TimedSpliceCommand
        assertEquals(0, command.kind)
        assertEquals(0x43554549L, command.first)
        assertEquals(0x1_8000_0001L, command.second)
    }

    @Test
    fun unknownCommandTypeGivesNoEntry() {
        // An empty command under type 7 must decode to Metadata with zero entries, not null,
        // because decode asserts non-null.
        assertEquals(0, decode(0, 7, ByteArray(0)).length())
    }
}
