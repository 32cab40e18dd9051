/*
 * Creates or edits a delivery address. An AddressVO passed as the "info" extra switches the screen
 * into edit mode, fills in the fields and offers deletion from the title bar's right button.
 * Tapping the area field loads the city tree and opens a picker, which writes the chosen area text
 * and stores its location id in AppState. Publishing checks the inputs, then posts a form to the
 * save or update endpoint depending on the mode. A successful save, update or delete sets
 * AppState.notifyEnabled and closes the page.
 */
package com.evbedor.app.ui.activity
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.isValidPhone
import app.ui.binding.EditAddressBinding
import com.evbedor.app.http.api.AddressVO
import com.evbedor.app.http.api.CityTreeApi
import com.evbedor.app.http.api.CityTreeVO
import com.evbedor.app.http.api.DeleteAddressApi
import com.evbedor.app.http.api.SaveAddressApi
import com.evbedor.app.http.api.UpdateAddressApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.ui.dialog.AreaPickerDialog
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.Call
import okhttp3.FormBody

class EditAddressActivity : BaseActivity(), OnRefreshListener {

    private val binding by viewBinding(EditAddressBinding::bind)

    /** 当前编辑的地址，新增时为空 */
    private var selectedAddress: AddressVO? = null

    /**
     * Holds the most recently loaded city tree, but each tap on the area field fetches it again
     * instead of reusing it.
     */
    private var cityTree: MutableList<CityTreeVO>? = null

    override fun getLayoutId(): Int {
        return R.layout.edit_address_activity
    }

    override fun initView() {
        // The cast to a nullable type means a missing extra gives null and add mode, while an
        // extra of another type throws ClassCastException.
        selectedAddress = intent.getSerializableExtra("info") as AddressVO?
        if (selectedAddress != null) {
            getTitleBar()?.setTitle("修改地址")
            binding.btnPublish.text = "修改管理"
            getTitleBar()?.setRightTitle("删除地址")
            selectedAddress?.let {
                binding.etName.setText(it.realname)
                binding.etPhone.setText(it.phone)
                binding.tvArea.setText(it.area)
                binding.etAddress.setText(it.address)
                // The switch is on only when status is exactly "1", so any other value, including
                // null, leaves it off.
                binding.switchDefault.isChecked = it.status == "1"
            }
        } else {
            getTitleBar()?.setTitle("添加地址")
            binding.btnPublish.text = "添加地址管理"
        }

        binding.tvArea.setOnClickListener {
            EasyHttp.get(this)
                .api(CityTreeApi())
                .request(
                    object : HttpCallback<HttpData<MutableList<CityTreeVO>>>(this) {
                        override fun onStart(call: Call?) {}
                        override fun onSucceed(result: HttpData<MutableList<CityTreeVO>>) {
                            // When the response carries no data, no picker opens and no message is
                            // shown.
                            result.data?.let {
                                cityTree = it
                                AreaPickerDialog.Builder(this@EditAddressActivity)
                                    .setCityTree(cityTree)
                                    .setPickListener { dialog, area, locationId ->
                                        dialog.dismiss()
                                        binding.tvArea.setText(area)
                                        // The location id goes only into global state and is not
                                        // part of the form built below, so the server receives
                                        // just the area text.
                                        AppState.locationId = locationId.toString()
                                    }
                                    .show()
                            }
                        }
                    })
        }

        binding.btnPublish.setOnClickListener {
            // The checks run in order and stop at the first failure, so each tap shows at most one
            // toast, and a name of only spaces passes this check.
            if (binding.etName.text.isEmpty()) {
                toast("请输入收货人姓名")
                return@setOnClickListener
            }
            if (!isValidPhone(binding.etPhone.text.toString())) {
                toast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (binding.tvArea.text.isEmpty()) {
                toast("请输入收货区域")
                return@setOnClickListener
            }
            if (binding.etAddress.text.toString().isEmpty()) {
                toast("请输入详细街道地址")
                return@setOnClickListener
            }

            val builder = FormBody.Builder()
            // The id field is added only when editing an address whose id is non-null, and the
            // same selectedAddress decides the endpoint below.
            selectedAddress?.id?.let { builder.add("id", it.toString()) }
            builder.add("realname", binding.etName.text.toString())
            builder.add("phone", binding.etPhone.text.toString())
            builder.add("area", binding.tvArea.text.toString())
            builder.add("address", binding.etAddress.text.toString())
            // The value mirrors the "1" check used to prefill the switch, so an unchanged edit
            // sends back the same status.
            builder.add("status", if (binding.switchDefault.isChecked) "1" else "0")

            EasyHttp.post(this)
                .api(if (selectedAddress == null) SaveAddressApi() else UpdateAddressApi())
                .body(builder.build())
                .request(object : HttpCallback<HttpData<Void>>(this) {
                    override fun onSucceed(result: HttpData<Void>) {
                        toast("保存成功")
                        // The flag is set before finishing, and this activity never clears it.
                        AppState.notifyEnabled = true
                        finish()
                    }
                })
        }
    }

    override fun initData() {}

    /**
     * Required by OnRefreshListener, but it does nothing here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {}

    /**
     * 标题栏按钮点击处理：询问是否删除
     */
    override fun onRightClick(titleBar: TitleBar?) {
        // The server is reached only through the confirm button, and cancel just closes the
        // dialog.
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .setCancelText("取消")
            .setMessage("确认删除地址信息")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {

                /** 点击确定后的回调 */
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    deleteAddress()
                }

                /** 点击取消后的回调 */
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
            })
            .show()
    }

    /**
     * 删除我的地址
     */
    private fun deleteAddress() {
        // The local copy lets the null check smart-cast, so in add mode the call does nothing.
        var address = selectedAddress
        if (address != null) {
            // The id is converted to text, so a null id would be sent as the string "null".
            EasyHttp.post(this).api(DeleteAddressApi(address.id.toString()))
                .request(object : HttpCallback<HttpShopData<Any>>(this) {
                    override fun onStart(call: Call?) {

                    }

                    override fun onSucceed(result: HttpShopData<Any>) {
                        toast("删除成功")
                        AppState.notifyEnabled = true
                        finish()
                    }
                })
        }
    }
}
