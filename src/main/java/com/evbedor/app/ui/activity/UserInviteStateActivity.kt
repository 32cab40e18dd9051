/*
 * Shows the Friend list passed in the intent extra "list" in a RecyclerView and lets the user
 * cancel an invitation by tapping a child view of its row. The click handler reads the row's
 * Friend and position and passes them to cancelInvite, which sends a PUT carrying the invitation
 * id. On success the callback changes that same Friend's state to 4, redraws only that row, and
 * sets the shared AppState.notifyEnabled flag.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.UserInviteStateBinding
import com.evbedor.app.http.api.CancelInviteApi
import com.evbedor.app.http.api.Friend
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.InviteStateAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import okhttp3.Call

class UserInviteStateActivity : BaseActivity() {
    val bind by viewBinding(UserInviteStateBinding::bind)
    override fun getLayoutId(): Int {
        return R.layout.activity_user_invite_state
    }

    private val adapter: InviteStateAdapter by lazy { InviteStateAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    override fun initView() {
        val list =
            intent.getParcelableArrayListExtra<Friend>("list")
        Timber.d(list.toString())
        titleBar?.setTitle("用户列表")
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        adapter.setList(list?.toMutableList())
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only invitations in state 2 send a request; taps on rows in any other state do
            // nothing.
            if (item.invitationState == 2) {
                cancelInvite(item,position)
            }
        }
    }

    override fun initData() {
    }

    private fun cancelInvite(friend:Friend,position: Int) {
        EasyHttp.put(this)
            .api(CancelInviteApi(friend.invitationId))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    // Mark the invitation as cancelled
                    friend.invitationState = 4
                    // The Friend changed above is the same object held in adapter.data, so
                    // redrawing the row at the position captured at click time shows the new
                    // state.
                    adapter.notifyItemChanged(position)
                    // The flag is set only after a successful cancel; a failed request leaves it
                    // untouched.
                    AppState.notifyEnabled = true
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onStart(call: Call?) {

                }

                override fun onEnd(call: Call?) {

                }
            })
    }

}
