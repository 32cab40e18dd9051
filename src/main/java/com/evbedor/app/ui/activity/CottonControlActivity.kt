package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityCottonControlBinding
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.dialog.SelectDialog
import com.evbedor.app.viewmodel.CottonViewModel
import com.evbedor.base.BaseDialog

class CottonControlActivity : BaseActivity() {
    private val binding: ActivityCottonControlBinding by viewBinding(ActivityCottonControlBinding::bind)
    private val viewModel by lazy { CottonViewModel.create() }
    /**
     * Read through viewModel on each access; the view model is created on first use.
     */
    private val adapter get() = viewModel.adapter
    override fun getLayoutId(): Int {
        return R.layout.activity_cotton_control
    }
    override fun initData() {
    }

    override fun initView() {
    }

    /**
     * Used after a command is sent for the cargo at this adapter position; failure leaves the
     * cargo unchanged.
     */
    class HouseBindCallback(
        private val activity: CottonControlActivity,
        private val cargo: HouseBindCargo,
        private val state: Int,
        private val position: Int) : HttpCallback<HttpData<Void>>(activity) {
        override fun onSucceed(result: HttpData<Void>) {
            PopTip.show("命令下发成功").iconSuccess()
            // When state is 1 the batch state becomes 4; any other state becomes 1.
            cargo.batchState = if (state == 1) 4 else 1
            // The 10010 payload lets the adapter redraw only part of this row, the same way
            // UnfoldSelectListener does.
            activity.adapter.notifyItemChanged(position,10010)
        }
        override fun onFail(e: Exception?) {
            activity.showToast(e?.message ?: "命令下发失败")
        }
    }
    class UnfoldSelectListener(private val cargo: HouseBindCargo, private val activity: CottonControlActivity, private val position: Int) : SelectDialog.OnSelectListener {
        override fun onSelected(dialog: BaseDialog, option: Int) {
            // Stores the chosen option times ten, so option 3 becomes 30.
            cargo.unfold =option * 10
            activity.adapter.notifyItemChanged(position,10010)
        }
        override fun onCancel(dialog: BaseDialog) {}
    }
}
