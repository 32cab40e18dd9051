package app.ui.mine

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.binding.OrderFragmentBinding
import app.ui.adapter.WarningAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.api.Msg
import com.evbedor.app.http.api.WarningListApi
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.LargeGreenHouseInfoActivity
import com.evbedor.app.ui.activity.WarningDetailActivity
import okhttp3.Call

/**
 * Paged list of warning messages. Tapping one opens either its detail or its greenhouse.
 */
class WarningMessageFragment : BaseFragment<BaseActivity>(),  k0.s.a.b.d.d.h{

    private val bind:OrderFragmentBinding by h0.a.a.j.j(
        this,
        { fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) },
        { _: OrderFragmentBinding -> })
    private val adapter by lazy { WarningAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(bContext) }
    private var selectedPosition = -1
    private var page = 1
    companion object {
        fun newInstance(): WarningMessageFragment {
            return WarningMessageFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {

        bind.smartRefresh.T(true)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = this.adapter
        bind.smartRefresh.P(this)

        adapter.i { _, _, position ->  onMessageClicked(position) }

    }

    override fun initData() {
        bind.smartRefresh.m0()
    }

    private fun onMessageClicked(position: Int) {
        val current = adapter.X().get(position)
        // Type 202 passes the whole message to the detail screen, and any other type opens the
        // greenhouse by id. The extra keys must match what each target activity reads.
        if(current.type ==202){
            val intent = Intent(bActivity, WarningDetailActivity::class.java)
            intent.putExtra("info",current)
            startActivity(intent)
        }
        else {
            var intent = Intent(bActivity,LargeGreenHouseInfoActivity::class.java)
            intent.putExtra("GreenHouseId", current.greenhouseId)
            startActivity(intent)
        }

    }

    /**
     * Reloads through the same path as initData, for callers outside the fragment.
     */
    fun refreshList() {
        bind.smartRefresh.m0()
    }

    private fun loadMessages() {
        k0.l.c.h.g(this)
            .e(WarningListApi(page))
            .H(object : k0.l.c.q.a<HttpListData<Msg>>(this) {
                override fun Y(result: HttpListData<Msg>) {
                    super.Y(result)

                    // The first page replaces the list, and later pages append to it.
                    if(page == 1){
                        bind.smartRefresh.v()
                        if (result.data.isLastPage) {
                            bind.smartRefresh.k0()
                        }
                        adapter.x1(result.data.items)
                    }else{
                        bind.smartRefresh.Z()
                        // Later pages detect the end by a short page. For example, 13 items with
                        // pageSize 20 means no more pages.
                        if (result.data.items.size < result.data.pageSize) {
                            bind.smartRefresh.k0()
                        }
                        adapter.B(result.data.items)
                    }
                }


                override fun t0(e: Exception?) {
                    super.t0(e)
                    if(page == 1){
                        bind.smartRefresh.v()
                    }else{
                        bind.smartRefresh.v()
                    }
                }
                override fun B0(call: Call?) {}
                override fun B(call: Call?) {}
            })
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        page = 1
        loadMessages()
    }

    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        // page advances before the request is made.
        page +=1
        loadMessages()
    }

    fun handleMessageInfo(data: MessageInfoData?) {
        if (data != null) {
            data.getType()
        }
    }

}
