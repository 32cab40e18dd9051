/*
 * Names the endpoint that uploads a scanned inviter QR code after scanning.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 二维码扫码后上传数据
 * 1.邀请码
 */
class SaveQRCodeApi: IRequestApi {
    override fun getApi(): String
        = "app/index/scanInviterQrcode"
}
