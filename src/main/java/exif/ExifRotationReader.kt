package exif

import androidx.exifinterface.media.ExifInterface

object ExifRotationReader {

    private fun parseRotationDegrees(bs: ByteArray): Int {
        // rotationDegrees is 0, 90, 180 or 270, taken from the orientation tag.
        return ExifInterface(bs.inputStream()).rotationDegrees
    }

    // Returns 0 when the EXIF data cannot be read.
    fun getRotationDegrees(bytes: ByteArray) = try {
        parseRotationDegrees(bytes)
    } catch (e: Exception) {
        0
    }
}
