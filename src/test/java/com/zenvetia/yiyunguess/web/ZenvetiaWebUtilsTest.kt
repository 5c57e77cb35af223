/*
 * Checks ZenvetiaWebUtils.getBitmap's fallback order. A loadable URL wins, then the given drawable
 * resource. With neither, or with a URL that fails and no resource, the result is null.
 */
package com.zenvetia.yiyunguess.web

import com.zenvetia.yiyunguess.app_yiyun_native.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ZenvetiaWebUtilsTest {

    @Test
    fun bitmapComesFromTheUrlElseTheResourceElseNull() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A file URL to a drawable in the module's sources, resolved against the working
        // directory. Widths 24 and 30 tell which image was used.
        val url = "file://" + File("src/main/res/drawable/icon_placeholder.png").absolutePath
        assertEquals(24, ZenvetiaWebUtils.getBitmap(context, url, R.drawable.mind_evaluation_share_bg)!!.width)
        assertEquals(30, ZenvetiaWebUtils.getBitmap(context, "", R.drawable.mind_evaluation_share_bg)!!.width)
        assertNull(ZenvetiaWebUtils.getBitmap(context, null))
        assertNull(ZenvetiaWebUtils.getBitmap(context, "file:///missing.png"))
    }
}
