/*
 * Checks that Moshi picks the generated WxShareBean adapter, which skips unknown keys, fills
 * absent fields with their defaults and refuses an explicit null.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class WxShareBeanJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(WxShareBean::class.java)

    @Test
    fun moshiFindsTheAdapterThatKeepsDefaultsAndRefusesNull() {
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(WxShareBean)"))
        // The unknown key other is ignored; shareTitle, shareContent and shareImgUrl are absent,
        // so toJson writes them back as empty strings.
        val bean = adapter.fromJson("""{"shareUrl":"u","sharePlatform":2,"other":1}""")!!
        assertEquals("u" to 2, bean.shareUrl to bean.sharePlatform)
        assertEquals(
            """{"shareContent":"","shareImgUrl":"","sharePlatform":2,"shareTitle":"","shareUrl":"u"}""",
            adapter.toJson(bean)
        )
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"shareTitle":null}""") }
    }
}
