package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

object ImagePickerIntent {
    fun create(context: Context) = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
}
