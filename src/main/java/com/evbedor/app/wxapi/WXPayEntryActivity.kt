package com.evbedor.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.AppState
import com.evbedor.app.ui.activity.PayStateActivity
import com.evbedor.app.ui.activity.ShopPayStateActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay comes back here: a shop order opens its result page by the pay order number kept
 * in AppState.errorMessage ("shop" in draftText); a service order opens PayStateActivity for the
 * order id kept in AppState.retryCount, paid only when WeChat answered errCode 0.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (AppState.draftText == "shop") {
                AppState.draftText = ""
                startActivity(Intent(this, ShopPayStateActivity::class.java).putExtra("orderNo", AppState.errorMessage))
            } else {
                startActivity(Intent(this, PayStateActivity::class.java)
                    .putExtra("id", AppState.retryCount ?: -1)
                    .putExtra("state", if (resp.errCode == BaseResp.ErrCode.ERR_OK) 1 else 2))
            }
        }
        finish()
    }
}
