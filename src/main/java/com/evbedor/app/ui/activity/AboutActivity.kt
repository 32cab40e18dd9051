/*
 * Shows the app version and opens the agreement and list pages in BrowserActivity. The update
 * button asks the server for its version and then shows either UpdateDialog or a toast. The check
 * parses the server's version string as an integer and compares it with the local version code.
 */
package com.evbedor.app.ui.activity

import app.adapter.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.AppConfig
import app.ui.binding.AboutBinding
import com.evbedor.app.R
import com.evbedor.app.http.api.CheckVersionApi
import com.evbedor.app.http.api.VersionInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.dialog.UpdateDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

/**
 * 关于我们：版本号、检查更新，以及用户协议、隐私政策、第三方共享清单和个人信息收集清单
 */
class AboutActivity : BaseActivity() {

    private val binding by viewBinding(AboutBinding::bind)

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun initView() {
        binding.version.text = "V${AppConfig.versionName}"
        // BrowserActivity.start ignores a null or empty url, so an unset AppConfig url makes the
        // click do nothing.
        binding.xy.setOnClickListener { BrowserActivity.start(this, AppConfig.userAgreementUrl) }
        binding.ys.setOnClickListener { BrowserActivity.start(this, AppConfig.privacyPolicyUrl) }
        binding.thirdShard.setOnClickListener { BrowserActivity.start(this, AppConfig.thirdPartyUrl) }
        binding.personInfoList.setOnClickListener { BrowserActivity.start(this, AppConfig.informationUrl) }
        binding.update.setOnClickListener { checkVersion() }
    }

    override fun initData() {}

    private fun checkVersion() {
        EasyHttp.get(this)
            .api(CheckVersionApi())
            .request(object : HttpCallback<HttpData<VersionInfo>>(this) {
                override fun onSucceed(result: HttpData<VersionInfo>) {
                    val info = result.data
                    // 与首页相同：服务器版本号大于本地版本号才提示更新
                    if (info != null && info.version.toInt() > AppConfig.getVersionCode()) {
                        // A force flag of 1 makes this a forced update, and the content text is
                        // fixed rather than taken from the server. For example, server version
                        // "12" against local code 11 shows the dialog.
                        UpdateDialog.Builder(this@AboutActivity)
                            .setVersion(info.version)
                            .setForce(info.forceUpdateFlag == 1)
                            .setContent("修复Bug\n优化用户体验")
                            .setUrl(info.url)
                            .show()
                    } else {
                        // A null data payload also ends up here, so it reads as already up to
                        // date.
                        toast("当前已是最新版本")
                    }
                }
            })
    }
}
