package exif

import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream

object ExifRotationReader {

    private fun parseRotationDegrees(bs: ByteArray): Int {
        // rotationDegrees is 0, 90, 180 or 270, taken from the orientation tag.
        return ExifInterface(bs.inputStream()).rotationDegrees
    }

    // Returns 0 when the EXIF data cannot be read.
    fun getRotationDegrees2(_bytes: ByteArray) = try {
        parseRotationDegrees(_bytes)
    } catch (e: Exception) {
        0
    }
}
