package app.ui.mine

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.adapter.MessageAdapter
import app.ui.binding.OrderFragmentBinding
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageApi
import com.evbedor.app.http.api.MessageDoReadApi
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import h0.a.a.j
import okhttp3.Call

class MessageFragment : BaseFragment<BaseActivity>(), k0.s.a.b.d.d.h {

    companion object {
        fun newInstance() = MessageFragment()
    }

    private val bind by j({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, { _: OrderFragmentBinding -> })
    private val adapter by lazy { MessageAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    private var selectedPosition = -1

    private var page = 1

    override fun initView() {
        bind.smartRefresh.T(true)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.smartRefresh.P(this)

        // Only unread items (status 0) react to a tap, so tapping a read message does nothing. Of
        // the unread ones, only type 101 also opens the message.
        adapter.i { _, _, pos ->
            val item = adapter.X()[pos]
            if (item.status == 0) {
                if (item.type == 101) {
                    openMessage(item)
                }
                markAsRead(item, pos)
            }
        }
    }

    override fun initData() {
        bind.smartRefresh.m0()
    }

    override fun getLayoutId() = R.layout.order_fragment

    /** 从外部触发刷新 */
    fun refresh() {
        bind.smartRefresh.m0()
    }

    /**
     * Null and any type other than 101 are ignored, so callers may pass unchecked data.
     */
    fun openMessage(data: MessageInfoData?) {
        data ?: return
        if (data.type == 101) {
            showMessage(data)
        }
    }

    /** 分页加载消息 */
    private fun loadMessages() {
        k0.l.c.h.g(this)
            .e(MessageApi(page))
            .H(object : k0.l.c.q.a<HttpListData<MessageInfoData>>(this) {
                override fun Y(result: HttpListData<MessageInfoData>) {
                    super.Y(result)
                    // The branch is chosen from page's value when the response arrives, not when
                    // the request was sent.
                    if (page == 1) {
                        bind.smartRefresh.v()
                        if (result.b().e()) {
                            bind.smartRefresh.k0()
                        }
                        // An empty or null first page takes the branch that passes null and the
                        // empty-view layout.
                        if (result.b().a().isNullOrEmpty()) {
                            adapter.x1(null)
                            adapter.i1(R.layout.layout_empty_view)
                        } else {
                            adapter.x1(result.b().a())
                        }
                    } else {
                        bind.smartRefresh.Z()
                        if (result.b().e()) {
                            bind.smartRefresh.k0()
                        }
                        adapter.B(result.b().a())
                    }
                }

                override fun t0(e: Exception?) {
                    super.t0(e)
                    if (page == 1) {
                        bind.smartRefresh.v()
                    } else {
                        bind.smartRefresh.v()
                    }
                }

                override fun B(call: Call?) {}

                override fun B0(call: Call?) {}
            })
    }

    /** 标记消息为已读 */
    private fun markAsRead(data: MessageInfoData, position: Int) {
        k0.l.c.h.l(this)
            .e(MessageDoReadApi(data.id))
            .H(object : k0.l.c.q.a<HttpData<Void>>(this) {
                override fun Y(result: HttpData<Void>) {
                    // Status changes only after the server call succeeds. If it fails, the item
                    // stays unread and can be tapped again.
                    data.status = 1
                    adapter.notifyItemChanged(position)
                }

                override fun B(call: Call?) {}

                override fun B0(call: Call?) {}
            })
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        // The next response is then handled as a first page.
        page = 1
        loadMessages()
    }

    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        // The page number goes up before the request, so a second page asks for page 2.
        page += 1
        loadMessages()
    }
}
