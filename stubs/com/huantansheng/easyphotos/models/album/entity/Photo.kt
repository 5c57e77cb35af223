// Stand-in for the EasyPhotos picker (not served): one picked photo, a file on the device.
package com.huantansheng.easyphotos.models.album.entity

class Photo(val path: String)
