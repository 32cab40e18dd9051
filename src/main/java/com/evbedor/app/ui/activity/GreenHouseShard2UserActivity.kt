/*
 * Lists the friends that the current user can share a greenhouse with, and posts the ones the user
 * chooses. initView reads the greenhouse id from the intent and closes the screen on -1. It also
 * wires up the list, pull-to-refresh and the row tap. A refresh runs at start, and again in
 * onResume only when AppState's notify flag is set. Each refresh loads the candidates for this
 * greenhouse and user. Tapping a row flips its checked flag in place. The title bar's right button
 * posts the phones of all checked rows and closes the screen on success.
 */
package com.evbedor.app.ui.activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.GreenHouseShardUserBinding
import com.evbedor.app.http.api.ChooseShard2FriendApi
import com.evbedor.app.http.api.GreenHouseShard2UserApi
import com.evbedor.app.http.api.Shard2UserInfo
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.ShardPersonAdapter2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class GreenHouseShard2UserActivity : BaseActivity(), OnRefreshListener, OnItemChildClickListener {
    override fun getLayoutId(): Int = R.layout.activity_green_house_shard_2_user

    /**
     * The value -1 means no "GreenHouseId" extra was passed, and initView closes the screen in
     * that case.
     */
    private var greenHouseId = -1
    private val adapter: ShardPersonAdapter2 by lazy { ShardPersonAdapter2() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val bind: GreenHouseShardUserBinding by viewBinding(GreenHouseShardUserBinding::bind)

    public override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        if (greenHouseId == -1) {
            toast("大棚信息错误,请联系客服或稍后再试!")
            finish()
            return
        }
        bind.addUser.setOnClickListener {
            startActivity(AddFriendActivity::class.java)
        }
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.smartRefresh.setOnRefreshListener(this)
        // Only taps on a row's ll_root view reach onItemChildClick, and the view must be
        // registered here for the listener to fire.
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        bind.smartRefresh.autoRefresh()
    }

    public override fun onResume() {
        super.onResume()
        if (AppState.isNotifyEnabled()) {
            bind.smartRefresh.autoRefresh()
            // The flag is cleared after the reload, so later resumes do not reload again until
            // something sets the flag once more.
            AppState.setNotifyEnabled(false)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info: Shard2UserInfo? = adapter.getItem(position) as Shard2UserInfo?
        if (info != null) {
            // A checked value of 1 means selected, and any other value is treated as unselected.
            // For example, 0 becomes 1 and 1 becomes 0.
            if (info.checked == 1) {
                info.checked = 0
            } else {
                info.checked = 1
            }
            // The item was changed in place, so only this row needs redrawing.
            this.adapter.notifyItemChanged(position)

        }
    }

    override fun onRightClick(bar: TitleBar?) {
        // An empty list only shows a toast. If the list has rows but none are checked, an empty
        // inviteePhoneList is still posted.
        if (adapter.data.isEmpty()) {
            toast("暂无好友可分享")
        } else {
            val map: HashMap<String, Any> = hashMapOf()
            map["greenhouseId"] = greenHouseId
            // The !! throws if AppState holds no user info.
            map["inviterId"] = AppState.getUserInfo()?.userId!!
            // For example, rows with checked values 1, 0 and 1 send the friendPhone values of the
            // first and third rows, in list order.
            map["inviteePhoneList"] =
                adapter.data.filter {
                    it.checked == 1
                }.map { it.friendPhone }

            // The map is sent as a JSON body with the keys greenhouseId, inviterId and
            // inviteePhoneList.
            EasyHttp.post(this).api(ChooseShard2FriendApi()).json(map)
                .request(object : HttpCallback<HttpData<Void?>>(this) {
                    override fun onSucceed(result: HttpData<Void?>) {
                        toast("保存成功")
                        finish()
                    }
                })

        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this).api(
            GreenHouseShard2UserApi(
                greenHouseId,
                AppState.getUserInfo()?.userId!!
            )
        ).request(object : HttpCallback<HttpData<List<Shard2UserInfo>>>(this) {
            override fun onSucceed(result: HttpData<List<Shard2UserInfo>>) {
                // finishRefresh is called in both onSucceed and onFail, so the refresh spinner
                // stops whatever the outcome.
                bind.smartRefresh.finishRefresh()
                if (result.getData().isEmpty()) {
                    // setList(null) clears the old rows so that the empty view shows in their
                    // place.
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                    toast("暂无数据")
                } else {
                    adapter.setList(result.getData())
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                bind.smartRefresh.finishRefresh()
            }
        })
    }
}
