/*
 * Opens a folder's mind-evaluation list: newIntent writes the folder id under a private key, and
 * folderId reads it back lazily, giving 0 when the extra is absent.
 */
package com.zenvetia.yiyunguess.evaluation.mind

import android.content.Context
import android.content.Intent
import com.zenvetia.calligraphy.base.BaseActivity

/** The mind-evaluation list of one folder. */
class MindEvaluationListActivity : BaseActivity() {

    val folderId by lazy { intent.getIntExtra(EXTRA_FOLDER_ID, 0) }

    companion object {
        private const val EXTRA_FOLDER_ID = "folderId"

        fun newIntent(context: Context, folderId: Int) =
            Intent(context, MindEvaluationListActivity::class.java).putExtra(EXTRA_FOLDER_ID, folderId)
    }
}
