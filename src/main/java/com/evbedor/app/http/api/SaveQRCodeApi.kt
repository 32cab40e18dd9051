package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 二维码扫码后上传数据
 * 1.邀请码
 */
class SaveQRCodeApi: e {
    /**
     * Only the path is set here, with no host override or fields.
     */
    override val api: String
        get() = "app/index/scanInviterQrcode"
}
