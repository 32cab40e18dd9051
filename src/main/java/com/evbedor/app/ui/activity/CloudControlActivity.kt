/*
 * Shows a pull-to-refresh list of mock reminders and lets the user pick items from it in a bottom
 * dialog before moving on to a purchase page. initData starts an automatic refresh, and the
 * refresh layout calls onRefresh or onLoadMore. Each waits one second, then a companion helper
 * ends the animation and either replaces or appends a mock batch. The button label depends on the
 * "type" extra read in initView. Pressing the button opens the selection dialog over the adapter's
 * current items, and confirming puts the button into loading, then restores it one second later
 * and starts BuyServerActivity.
 */
package com.evbedor.app.ui.activity

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.mock.Reminder
import app.adapter.BaseActivity
import app.ui.binding.CloudControlActivityBinding
import app.mock.MockData
import app.ui.adapter.CloudServiceAdapter
import com.evbedor.app.ui.dialog.BottomDialog
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap

class CloudControlActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val bind: CloudControlActivityBinding by viewBinding(CloudControlActivityBinding::bind)

    /**
     * Despite its name this is the list adapter; it is created on first use in initView and
     * reached by the companion helpers through the activity reference.
     */
    private val viewModel by lazy {
        CloudServiceAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    /**
     * Read from the "type" extra in initView; -1 when the extra is missing, and only the value 1
     * switches the button to the extend-use label.
     */
    private var type: Int = -1
    override fun getLayoutId(): Int {
        return R.layout.cloud_control_activity
    }

    private  fun createEmptyView():View{
        return  layoutInflater.inflate(R.layout.layout_empty_view, bind.recyclerView, false)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startPage(OrderActivity::class.java)
    }

    /**
     * The one-second delay runs through the activity's postDelayed, so the refresh header stays
     * visible until refreshData calls finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({ refreshData(this) }, 1000L)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postDelayed({ loadMoreData(this) }, 1000L)
    }

    /**
     * autoRefresh shows the header and fires onRefresh, so the first load takes the same path as a
     * manual pull, provided the listener from initView is registered.
     */
    override fun initData() {
        bind.refreshLayout.autoRefresh()
    }

    override fun initView() {
        type = intent.getIntExtra("type", -1)
        if (type == 1) {
            bind.button.text = "延长使用"
        } else {
            bind.button.text = "批量开通"
        }
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = viewModel
        bind.refreshLayout.setOnRefreshLoadMoreListener(this)
        bind.button.setOnClickListener { showDeviceSelectDialog(this) }
    }

    companion object {
        // 刷新数据
        private fun refreshData(activity: CloudControlActivity) {
            with(activity.bind) {
                refreshLayout.finishRefresh()
            }
            // setList replaces the whole list, so repeated pulls show one fresh mock batch instead
            // of growing the list.
            activity.viewModel.setList(
                MockData.createReminders()
            )
        }

        private fun loadMoreData(activity: CloudControlActivity) {
            with(activity.bind) {
                refreshLayout.finishLoadMore()
            }
            // addData appends another mock batch, so each load-more grows the list by one batch
            // and never reaches an end state.
            activity.viewModel.addData(
                MockData.createReminders()
            )
        }

        private fun showDeviceSelectDialog(activity: CloudControlActivity) {
            // The dialog lists whatever the adapter holds when the button is tapped, so it is
            // empty before the first refresh finishes; cancelable(false) keeps it from being
            // dismissed by tapping outside.
            BottomDialog.Builder(activity).title("请选择开通的设备")
                .items(activity.viewModel.data).cancelable(false).gravity(Gravity.BOTTOM)
                .setOnSelectListener(object : BottomDialog.OnSelectListener<Reminder> {
                    override fun onSelected(dialog: BaseDialog, data: HashMap<Int, Reminder>) {
                        activity.showToast("确定了：$data")
                        // The button stays in its loading state for the one-second delay;
                        // openBuyServerPage calls restore before starting the next page so the
                        // button works again on return.
                        activity.bind.button.setLoading()
                        activity.postDelayed({ openBuyServerPage(activity) }, 1000)
                    }

                    override fun onCancel(dialog: BaseDialog) {}
                }).show()
        }

        private fun openBuyServerPage(activity: CloudControlActivity) {
            activity.bind.button.restore()
            activity.startPage(BuyServerActivity::class.java)
        }

    }

}
