package com.zenvetia.calligraphy.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object FileUtils {
    /** Saves the bitmap as a PNG in the app's pictures folder and answers the file. */
    fun saveBitmap(context: Context, bitmap: Bitmap): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
