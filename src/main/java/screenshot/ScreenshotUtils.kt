/*
 * Renders a view offscreen by drawing it onto a Canvas backed by a fresh ARGB_8888 bitmap, one per
 * call.
 */
package screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ScreenshotUtils {
    /** The view as it is drawn now. */
    fun getScreenshotBitmap(view: View): Bitmap {
        // createBitmap rejects a zero size, so a view not yet laid out gives a 1×1 bitmap. A
        // 100×200 view needs 100×200×4 = 80,000 bytes.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
