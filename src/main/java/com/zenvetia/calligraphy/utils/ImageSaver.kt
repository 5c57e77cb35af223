package com.zenvetia.calligraphy.utils

import android.content.Context
import com.bumptech.glide.Glide

object ImageSaver {
    /** Loads the image at url and adds it to the gallery. It blocks: call it off the main thread. */
    fun saveImage(context: Context, url: String?): Boolean = try {
        val bitmap = Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        MediaStoreUtils.insertBitmap(context, bitmap) != null
    } catch (e: Exception) {
        false
    }
}
