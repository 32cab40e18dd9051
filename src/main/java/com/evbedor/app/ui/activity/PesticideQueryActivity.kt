/*
 * Searches pesticides by name, registration number or manufacturer with a paged POST request and
 * shows the results in a pull-to-refresh list. Tabs choose the request parameter key and the input
 * hint. The search button and pull-to-refresh reset pageIndex to 1, and load-more increments it.
 * All three call searchPesticides, which replaces the list for page 1 and appends for later pages,
 * while a request counter drops stale responses. The title-bar right button asks for camera
 * permission and then opens the scan screen.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.adapter.BaseActivity
import app.common.AppState
import app.common.PermissionCallback
import app.common.hide
import app.common.show
import app.ui.binding.PesticideQueryBinding
import com.evbedor.app.http.api.NongYaoSearchApi
import com.evbedor.app.http.api.NyVO
import com.evbedor.app.http.api.Tpye
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.NyAdapter
import app.ui.dialog.PermissionDialogs
import com.evbedor.base.BaseDialog
import com.evbedor.app.util.AppUtils
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 功能：按农药名、登记号或厂家名检索农药
 */
class PesticideQueryActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Builds the binding from the activity's root view, so bind can only be read once the layout
     * from getLayoutId is attached.
     */
    private val bindDelegate = viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        PesticideQueryBinding.bind(findRootView(activity))
    }
    private val bind by bindDelegate


    override fun getLayoutId(): Int = R.layout.pesticide_query_activity

    override fun initView() {
        bind.smart.setOnRefreshLoadMoreListener(this)
        // Adds one tab per entry of types, in list order, so a tab's position indexes types
        // directly in onTabSelected.
        types.forEach { type ->
            bind.tab.addTab(bind.tab.newTab().setText(type.name))
        }
        bind.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.let {
                    // Switching tabs only changes which key the next query is sent under: position
                    // 1 sends the text as signNo. Results already shown stay until the next
                    // search.
                    currentType = types[it.position]
                    searchKey = types[it.position].code
                    bind.etPut.hint = types[it.position].hint
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })

        bind.etPut.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Only an emptied box changes the view: the description panel returns and the list
            // hides. Typing never starts a search.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    if (it.isEmpty()) {
                        /** 搜索框清空后恢复默认状态 */
                        bind.nslDesc.show()
                        bind.smart.hide()
                    }
                }

            }
        })

        bind.btnSearch.setOnClickListener {
            /** 这个逻辑是说搜索框没有输入任何内容 */
            if (bind.etPut.text.toString().trim().isEmpty()) {
                toast("请输入农药名称,厂家名或者农药包装上的登记号")
                return@setOnClickListener
            }
            bind.etPut.clearFocus()
            bind.nslDesc.hide()
            bind.smart.show()
            hideKeyboard(bind.btnSearch)
            // Starting at page 1 makes onSucceed replace the list instead of appending to it.
            pageIndex = 1
            searchPesticides()
        }

        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter

        // The clicked row's signNo is passed to the detail screen as the id extra.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.data[position]
            val detailIntent = Intent(this, NyDetailActivity::class.java)
            detailIntent.putExtra("id", item.signNo)
            startActivity(detailIntent)
        }

    }

    override fun initData() {


    }

    /**
     * This is the 1-based page sent as pageNum. onLoadMore raises it before requesting, and onFail
     * lowers it again for a failed later page.
     */
    private var pageIndex = 1

    /**
     * Each request takes the next value. A response is applied only if its captured value still
     * matches, so a slower older reply is ignored.
     */
    private var requestSeq = 0

    private val lazyAdapter: NyAdapter by lazy {
        NyAdapter()
    }
    private val lazyLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    /**
     * Delegates to the lazy property, so the manager is created on first access.
     */
    private val layoutManager: LinearLayoutManager by ::lazyLayoutManager

    private val adapter: NyAdapter by ::lazyAdapter

    /**
     * Each entry holds a tab label, the request key, a third value and the input hint.
     */
    private val types = mutableListOf(
        Tpye("按农药名", "pesticideName", "bch_show", "例如：敌敌畏"),
        Tpye("按登记号 ", "signNo", "ny_show", "例如:PD20140257"),
        Tpye("按厂家名", "certificateHolder", "bch_show", "例如：绿色农华")
    )


    /**
     * 请求查询数据
     */
    private fun searchPesticides() {
        // For example, page 2 on the name tab sends pageNum=2, pageSize=20 and
        // pesticideName=<text>.
        val params = HashMap<String, Any>()
        params["pageNum"] = pageIndex
        params["pageSize"] = 20
        params[searchKey] = bind.etPut.text.toString()
        val requestHttpCall = EasyHttp.post(this).api(NongYaoSearchApi()).let { AppUtils.encodeWithMap(params, it) }
        val seq = ++requestSeq
        requestHttpCall.request(object : HttpCallback<HttpListData<NyVO>>(this) {
            override fun onSucceed(result: HttpListData<NyVO>) {
                if (seq != requestSeq) return
                // For the first page, an empty or null item list clears the adapter and shows the
                // empty layout, and a last page stops further load-more.
                if (pageIndex == 1) {
                    bind.smart.finishRefresh()
                    if (result.data.isLastPage) {
                        bind.smart.finishLoadMoreWithNoMoreData()
                    }
                    if (result.data.items.isNullOrEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.data.items)
                    }

                } else {

                    // For a later page, items are appended after the existing rows, and a last
                    // page disables load-more.
                    bind.smart.finishLoadMore()
                    if (result.data.isLastPage) {
                        bind.smart.finishLoadMoreWithNoMoreData()
                    }
                    adapter.addData(result.data.items)
                }

            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                if (seq != requestSeq) return
                // A failed later page rolls back onLoadMore's increment, so the next load-more
                // asks for the same page again. Both spinners are finished because either may be
                // running.
                if (pageIndex > 1) pageIndex--
                bind.smart.finishRefresh()
                bind.smart.finishLoadMore()
            }
        })
    }


    /**
     * 权限请求
     */
    private fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .interceptor(object : IPermissionInterceptor {
                override fun requestPermissions(activity: Activity?, e: OnPermissionCallback?, list: MutableList<String>?) {
                    super.requestPermissions(activity, e, list)
                    // The dialog opens when the system request starts and is dismissed in both
                    // onDenied and onGranted.
                    loadingDialog.show()
                }

                override fun grantedPermissionRequest(p0: Activity, chain: OnPermissionCallback, p2: MutableList<String>, p3: Boolean) {
                    super.grantedPermissionRequest(p0, chain, p2, p3)
                }

                override fun deniedPermissionRequest(p0: Activity, p1: OnPermissionCallback, p2: MutableList<String>, p3: Boolean) {
                    super.deniedPermissionRequest(p0, p1, p2, p3)
                }
            }).request(object : PermissionCallback {
                override fun onDenied(list: MutableList<String>?, p1: Boolean) {
                    loadingDialog.dismiss()
                    AppState.agreeLocation = false
                    // Only when this flag is set does the user get a toast pointing to the
                    // settings.
                    if (p1) {
                        /** 此时引导用户去应用权限中打开权限 */
                        toast("请在设置中打开相机权限")

                    }
                }

                override fun onGranted(list: MutableList<String>?, p1: Boolean) {
                    loadingDialog.dismiss()
                    // The scan opens only when this flag is true, and AppState.agreeLocation is
                    // set to match.
                    if (p1) {
                        /** 授予权限 */
                        AppState.agreeLocation = true
                        /** 启动扫描 */
                        startScan()
                    }
                }
            })
    }

    /** Called when the title bar button is clicked */
    override fun onRightClick(p0: TitleBar?) {
        requestCameraPermission()
    }

    /** 权限请求 */
    @Log("camera")
    @Permissions(Manifest.permission.CAMERA)
    private fun startScan() {
        // Only a RESULT_OK with non-null data reaches the toast.
        this.startActivityForResult(ScanQRActivity::class.java) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                this.toast("暂未找到匹配到的结果")
            }
        }

    }


    // the method will be called when the refresh action triggers.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        searchPesticides()
    }

    // the method will be called when the load more action triggers.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        searchPesticides()
    }

    /**
     * The default searchKey matches the code of types[0], so a search before any tab change uses
     * the pesticide-name key.
     */
    private var currentType: Tpye = types[0]
    private var searchKey: String = "pesticideName"

    /**
     * The dialog is created on first use, after the activity exists.
     */
    private val lazyLoadingDialog: BaseDialog by lazy {
        PermissionDialogs.PermissionDialog(this, 3).create()
    }
    private val loadingDialog: BaseDialog by ::lazyLoadingDialog
}
