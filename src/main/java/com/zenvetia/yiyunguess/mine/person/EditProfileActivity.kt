/*
 * Edits one profile text. A subclass supplies the backend key and the PrefValue holding the stored
 * text, and onCreate shows that text in the field. A save click trims the input, saves it under
 * the key and then refetches the config with fetchConfig(true).
 */
package com.zenvetia.yiyunguess.mine.person

import account.PrefValue
import account.UserManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import backend.Backend
import com.zenvetia.calligraphy.CalligraphyApp
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.yiyunguess.app_yiyun_native.R

/** Edits one text of the profile; once it changed, the page closes with RESULT_OK. */
abstract class EditProfileActivity(
    private val key: String,
    private val value: PrefValue<String>
) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        val input = findViewById<EditText>(R.id.edit_text)
        input.setText(value.value)
        findViewById<View>(R.id.save).setOnClickListener {
            val text = input.text.toString().trim()
            // A blank entry, or one equal to the stored text (such as " Ann " when Ann is stored),
            // is ignored, and the page stays open with nothing sent.
            if (text.isEmpty() || text == value.value) return@setOnClickListener
            Backend.saveProfile(UserManager.getCustomerId().value, mapOf(key to text))
            CalligraphyApp.fetchConfig(true)
            setResult(RESULT_OK)
            finish()
        }
    }
}
