/*
 * Builds a WebView in code as the whole content view, with no layout file. A missing URL extra is
 * loaded as an empty string, and a missing title leaves the activity title unchanged.
 */
package router

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvetia.calligraphy.base.BaseActivity

/** Shows the page at EXTRA_URL, titled EXTRA_TITLE when one is given. */
class WebPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        val webView = WebView(this)
        // A plain WebViewClient makes links open inside this WebView instead of in another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
