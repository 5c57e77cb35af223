/*
 * Starts WebPageActivity. setUrl and setTitle return the router for chaining, and navigate passes
 * both as extras, null when unset.
 */
package router

import android.content.Intent
import com.zenvetia.calligraphy.base.AppContextHolder

/** Opens a web page of the app. */
class WebPageRouter {
    private var url: String? = null
    private var title: String? = null

    fun setUrl(url: String) = apply { this.url = url }

    fun setTitle(title: String) = apply { this.title = title }

    fun navigate() {
        val context = AppContextHolder.getContext()
        context.startActivity(
            Intent(context, WebPageActivity::class.java)
                .putExtra(WebPageActivity.EXTRA_URL, url)
                .putExtra(WebPageActivity.EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
