/*
 * start() passes the url as the "url" extra, and the activity shows it in BrowserView inside a
 * pull-to-refresh layout. The WebViewClient hides the progress bar and ends the refresh when a
 * page finishes. The chrome client drives the progress value and the screen title.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.adapter.BaseActivity
import com.evbedor.app.R
import com.evbedor.app.widget.BrowserView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * In-app browser for the agreement and privacy pages: loads the url it is started with; pulling
 * down reloads it and the page title becomes the screen title.
 */
class BrowserActivity : BaseActivity() {

    companion object {
        private const val INTENT_KEY_URL = "url"

        @JvmStatic
        fun start(context: Context?, url: String?) {
            // A null context or an empty url returns silently, so callers need no checks of their
            // own.
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, BrowserActivity::class.java).putExtra(INTENT_KEY_URL, url)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * These views are looked up lazily, on first use after the layout has been set.
     */
    private val browserView: BrowserView by lazy { findViewById(R.id.wv_browser_view) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.pb_browser_progress) }
    private val refreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.sl_browser_refresh) }

    override fun getLayoutId(): Int = R.layout.browser_activity

    override fun initView() {
        browserView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
                refreshLayout.finishRefresh()
            }
        }
        browserView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // Empty titles are skipped, so the screen keeps its previous title.
                if (!title.isNullOrEmpty()) setTitle(title)
            }
        }
        refreshLayout.setOnRefreshListener {
            // The bar is shown again because onPageFinished hid it; the reload ends in
            // onPageFinished, which also finishes the refresh.
            progressBar.visibility = View.VISIBLE
            browserView.reload()
        }
    }

    override fun initData() {
        // A missing extra makes initData return without loading anything.
        browserView.loadUrl(intent.getStringExtra(INTENT_KEY_URL) ?: return)
    }
}
