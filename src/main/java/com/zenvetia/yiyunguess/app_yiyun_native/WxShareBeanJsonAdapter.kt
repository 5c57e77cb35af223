/*
 * Converts WxShareBean to and from JSON objects with Moshi, sharing one String adapter across four
 * fields and one Int adapter for sharePlatform. Reading matches each key against the options list,
 * rejects explicit nulls, skips unknown keys, and then copies only the keys that were present onto
 * a freshly constructed bean. Writing emits all five keys in a fixed order.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WxShareBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxShareBean>() {
    /**
     * selectName returns an index into this list, and the numbered branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shareContent", "shareImgUrl",
            "sharePlatform", "shareTitle", "shareUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "shareContent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "sharePlatform")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("WxShareBean").append(')') }

    override fun fromJson(reader: JsonReader): WxShareBean {
        reader.beginObject()
        // Each local stays null until its key appears, so the bean built below can tell absent
        // keys from present ones.
        var shareContent: String? = null

        var shareImgUrl: String? = null

        var sharePlatform: Int? = null

        var shareTitle: String? = null

        var shareUrl: String? = null


        while (reader.hasNext()) {
            // A key present with a JSON null value throws through Util.unexpectedNull instead of
            // falling back to the default.
            when (reader.selectName(options)) {
                0 -> shareContent= stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shareContent", "shareContent", reader)

                1 -> shareImgUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shareImgUrl", "shareImgUrl", reader)

                2 -> sharePlatform = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sharePlatform", "sharePlatform", reader)

                3 -> shareTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shareTitle", "shareTitle", reader)

                4 -> shareUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shareUrl", "shareUrl", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys keep the defaults set by WxShareBean's no-argument constructor. For example,
        // {"shareTitle":"Hi"} yields a bean where only shareTitle is changed.
        return WxShareBean().apply {
            this.shareContent = shareContent ?: this.shareContent
            this.shareImgUrl = shareImgUrl ?: this.shareImgUrl
            this.sharePlatform = sharePlatform ?: this.sharePlatform
            this.shareTitle = shareTitle ?: this.shareTitle
            this.shareUrl = shareUrl ?: this.shareUrl
        }
    }

    override fun toJson(writer: JsonWriter, value_: WxShareBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including untouched defaults, so the output always contains all
        // five keys.
        writer.beginObject()
        writer.name("shareContent")
        stringAdapter.toJson(writer, value_.shareContent)
        writer.name("shareImgUrl")
        stringAdapter.toJson(writer, value_.shareImgUrl)
        writer.name("sharePlatform")
        intAdapter.toJson(writer, value_.sharePlatform)
        writer.name("shareTitle")
        stringAdapter.toJson(writer, value_.shareTitle)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.endObject()
    }
}
