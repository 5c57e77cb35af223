/*
 * Loads a cover image as a Bitmap off the main thread, passes it with a share item's title,
 * content and page URL to WeChatShareUtils as a timeline or session share, then dismisses the
 * share dialog. getBitmap runs on the IO dispatcher, while sharing runs in the activity's
 * lifecycle scope, so the work is cancelled if that lifecycle ends first.
 */
package com.zenvetia.yiyunguess.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.ui.ShareType
import com.zenvetia.calligraphy.ui.ZenvetiaShareWrapBean
import com.zenvetia.calligraphy.utils.WeChatShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ZenvetiaWebUtils {

    /**
     * Prefers the URL: a non-empty coverUrl is fetched through Glide, and coverId is decoded only
     * when the URL is null or empty. Any exception, or having neither source, yields null.
     */
    suspend fun getBitmap(context: Context, coverUrl: String?, coverId: Int? = null): Bitmap? =
        withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                if (!coverUrl.isNullOrEmpty()) {
                    // submit().get() blocks until the load finishes, which is why this runs on
                    // Dispatchers.IO.
                    bitmap = Glide.with(context).asBitmap().load(coverUrl).submit().get()
                } else if (coverId != null) {
                    bitmap = BitmapFactory.decodeResource(context.resources, coverId)
                }
            } catch (e: Exception) {
            }
            bitmap
        }


    fun sharePageToWeChatSession(
        activity: FragmentActivity,
        type: ShareType,
        shareItem: ZenvetiaShareWrapBean,
        dialog: BaseBottomDialog?
    ) {
        // Each share call waits for getBitmap to return. Only the URL is passed, so an empty cover
        // shares a null bitmap.
        activity.lifecycleScope.launch {
            when (type) {
                ShareType.WX_TIMELINE -> {
                    //微信朋友圈
                    WeChatShareUtils.shareToTimeline(
                        activity,
                        shareItem.title,
                        shareItem.content,
                        shareItem.pageUrl,
                        getBitmap(activity, shareItem.cover)
                    )
                }
                ShareType.WX_FRIENDS -> {
                    //微信好友
                    WeChatShareUtils.shareToSession(
                        activity,
                        shareItem.title,
                        shareItem.content,
                        shareItem.pageUrl,
                        getBitmap(activity, shareItem.cover)
                    )
                }
                else -> {}
            }

            // Runs after the share call for every type, including unhandled ones; a null dialog is
            // skipped.
            dialog?.dismissAllowingStateLoss()
        }
    }
}
