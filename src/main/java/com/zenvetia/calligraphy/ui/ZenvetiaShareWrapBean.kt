package com.zenvetia.calligraphy.ui

/** What a share shows: a cover (an image address, else a drawable id), a title, a text and the page. */
data class ZenvetiaShareWrapBean(
    val cover: String?,
    val coverRes: Int,
    val title: String,
    val content: String,
    val pageUrl: String
)
