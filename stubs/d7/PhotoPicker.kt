// Stand-in for the EasyPhotos picker (not served): a small replacement that opens the system's
// image picker or camera, copies the picked image to a file in the cache, and hands it to the
// callback as a Photo (or calls onCancel).
package d7

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.PhotoStyle
import f7.PhotoPickCallback
import java.io.File

class PhotoPicker private constructor(
    private val activity: FragmentActivity,
    private val camera: Boolean
) {
    private var authority = ""

    fun setFileProviderAuthority(authority: String) = apply { this.authority = authority }

    /** Opens the picker; the answer reaches the callback when the picking page returns. */
    fun setCallback(callback: PhotoPickCallback) {
        val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        val intent = if (camera) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_PICK).setType("image/*")
        }
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "photo_picker", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            val picked = result.data?.data
            if (result.resultCode != Activity.RESULT_OK || (!camera && picked == null)) {
                callback.onCancel()
                return@register
            }
            if (picked != null) {
                activity.contentResolver.openInputStream(picked)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
            }
            callback.onResult(arrayListOf(Photo(file.path)), false)
        }
        launcher.launch(intent)
    }

    companion object {
        fun album(activity: FragmentActivity, showCamera: Boolean, showGif: Boolean, style: PhotoStyle) =
            PhotoPicker(activity, false)

        fun camera(activity: FragmentActivity, showGif: Boolean) = PhotoPicker(activity, true)
    }
}
