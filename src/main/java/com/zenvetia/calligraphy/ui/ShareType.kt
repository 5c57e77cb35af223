/*
 * An enum of two constants, WX_FRIENDS and WX_TIMELINE, with no behaviour.
 */
package com.zenvetia.calligraphy.ui

enum class ShareType {
    WX_FRIENDS,
    WX_TIMELINE
}
