package app.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.adapter.InputListAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.InputListVO
import com.evbedor.app.http.api.OwnerInputListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.EditOwnerInfoActivity
import h0.a.a.j
import k0.l.c.q.a
import k0.s.a.b.d.d.g
import okhttp3.Call

/**
 * Unpaged list filtered by listType. pageNumber is reset on refresh but never sent with the
 * request.
 */
class OwnerInputListFragment : BaseFragment<BaseActivity>(), g {

    companion object {
        fun newInstance(type: Int): OwnerInputListFragment {
            val fragment = OwnerInputListFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by j(OrderBinder(), OrderBindingCallback)
    private val adapter by lazy { InputListAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    private var listType = -1
    private var pageNumber = 1

    private fun loadList() {
        val request = k0.l.c.h.k(this)
        val api = OwnerInputListApi()
        api.listType = listType
        request.e(api)
                .H(object : a<HttpData<List<InputListVO>>>(this) {
                    override fun B0(call: Call?) {
                        binding.smartRefresh.v()
                    }

                    override fun Y(result: HttpData<List<InputListVO>>) {
                        // Every outcome makes the same smartRefresh call, so success, failure and
                        // completion all end the refresh state.
                        binding.smartRefresh.v()
                        // Only null data shows layout_empty_view. An empty list is passed to the
                        // adapter as is.
                        if (result.data == null) {
                            adapter.i1(R.layout.layout_empty_view)
                        } else {
                            adapter.x1(result.data)
                        }
                    }

                    override fun t0(e: Exception?) {
                        binding.smartRefresh.v()
                    }

                    override fun B(call: Call?) {
                    }
                })
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        pageNumber = 1
        loadList()
    }

    public fun reloadData() {
        binding.smartRefresh.m0()
    }

    override fun initData() {
        binding.smartRefresh.m0()
    }

    override fun initView() {
        // As above, a missing "type" key reads as 0 and missing arguments throw.
        listType = arguments?.getInt("type")!!
        binding.smartRefresh.C(this)
        binding.smartRefresh.T(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Only ll_root clicks act. Both the record id and its createById go to
        // EditOwnerInfoActivity.
        adapter.i { _, view, position ->
            val vo = adapter.X()[position] as InputListVO
            if (view.id == R.id.ll_root) {
                val intent = Intent(getAttachActivity(), EditOwnerInfoActivity::class.java)
                intent.putExtra("id", vo.id)
                intent.putExtra("createId", vo.createById)
                startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.order_fragment
}
