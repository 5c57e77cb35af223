// Stand-in for the EasyPhotos picker (not served): what the picker answers.
package f7

import com.huantansheng.easyphotos.models.album.entity.Photo

interface PhotoPickCallback {
    fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean)

    fun onCancel()
}
