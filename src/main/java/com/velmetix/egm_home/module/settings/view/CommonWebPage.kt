package com.velmetix.egm_home.module.settings.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.fragment.BaseViewModel
import com.velmetix.egm_home.R
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno

/**
 * The in-app web page (common/web): shows the page given as the "url" extra, which is where the
 * web view interceptor sends every http(s) route (the policy and terms pages of the settings among
 * them). Links open in the same page; back goes back through its history first. Without a url
 * there is nothing to show and the page closes.
 */
@RouterAnno(hostAndPath = "common/web")
class CommonWebPage : BaseActivity<BaseViewModel>() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.home_common_web_page)
        val title = findViewById<TextView>(R.id.text_title)!!
        findViewById<View>(R.id.back_btn)!!.setOnClickListener { onBackPressed() }

        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                title.text = pageTitle
            }
        }
        findViewById<FrameLayout>(R.id.webview_container)!!.addView(web,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = web
        web.loadUrl(url)
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
