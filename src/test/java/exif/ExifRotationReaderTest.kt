/*
 * Checks ExifRotationReader.getRotationDegrees against small JPEGs built in memory, each holding
 * only an orientation tag, and against bytes that are not a JPEG.
 */
package exif

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExifRotationReaderTest {

    /** A JPEG that holds only an EXIF block with this orientation tag. */
    private fun jpeg(orientation: Int): ByteArray {
        val tiff = byteArrayOf(0x4d, 0x4d, 0, 0x2a, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, orientation.toByte(), 0, 0, 0, 0, 0, 0)
        val exif = "Exif".toByteArray() + byteArrayOf(0, 0) + tiff
        return byteArrayOf(-1, -40, -1, -31, 0, (exif.size + 2).toByte()) + exif + byteArrayOf(-1, -39)
    }

    @Test
    fun readsTheRotationAndGivesZeroForUnreadableBytes() {
        // Orientation tags 1, 3, 6 and 8 map to 0, 180, 90 and 270 degrees, and three stray bytes
        // give 0 rather than an exception.
        assertEquals(listOf(0, 180, 90, 270), listOf(1, 3, 6, 8).map { ExifRotationReader.getRotationDegrees(jpeg(it)) })
        assertEquals(0, ExifRotationReader.getRotationDegrees(byteArrayOf(1, 2, 3)))
    }
}
