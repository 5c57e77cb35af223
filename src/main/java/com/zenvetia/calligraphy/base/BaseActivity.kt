/*
 * An open AppCompatActivity with no members of its own; subclasses get plain AppCompat behaviour.
 */
package com.zenvetia.calligraphy.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
