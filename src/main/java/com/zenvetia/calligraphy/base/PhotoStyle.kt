/*
 * An enum with a single constant, DEFAULT; it carries no data or behaviour.
 */
package com.zenvetia.calligraphy.base

enum class PhotoStyle {
    DEFAULT
}
