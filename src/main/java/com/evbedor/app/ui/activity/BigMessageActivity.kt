/*
 * Shows three message categories (alarm, chat and notifications) as a three-column tab grid above
 * a ViewPager that holds one fragment per category. The grid and the pager share selectedIndex and
 * the select flags on dictInfos, and each updates the other: a tab click moves the pager, and a
 * page change re-marks the tabs. A nonzero intent extra named type opens the chat page. The title
 * bar's right action marks everything read on the server, then reloads the visible alarm or
 * notification fragment.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.common.dpToPx
import app.ui.binding.BigMessageBinding
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.DoReadInfoApi
import com.evbedor.app.http.model.HttpData
import app.citycode.ActivityStack
import app.ui.adapter.MessageTabAdapter
import app.ui.mine.ChatMessageFragment
import app.ui.mine.MessageFragment
import app.ui.mine.WarningMessageFragment
import app.ui.widget.GridSpacingItemDecoration

/**
 *    desc   : 大消息
 */
class BigMessageActivity : BaseActivity() {

    private val binding by viewBinding(BigMessageBinding::bind)

    /**
     * Index of the chosen tab and page: 0 is alarm, 1 is chat and 2 is notifications, matching the
     * order of dictInfos and of the fragments added to pagerAdapter.
     */
    private var selectedIndex = 0
    private val pagerAdapter by lazy { TabFragmentAdapter<BaseFragment<*>>(this) }
    private val messageAdapter by lazy { MessageTabAdapter() }
    private val gridLayoutManager by lazy { GridLayoutManager(this, 3) }
    /**
     * The alarm entry starts selected, so the grid highlights the first tab by default.
     */
    private val dictInfos = arrayListOf(
        DictInfo("报警消息", "0").also { it.select = true },
        DictInfo("聊天", "1"),
        DictInfo("消息通知", "2")
    )

    override fun getLayoutId(): Int {
        return R.layout.big_message_activity
    }

    override fun initView() {
        val type = intent.getIntExtra("type", 0)
        if (type != 0) {
            // 打开聊天页
            selectedIndex = 1
            // Only the entry whose labelValue is "1" stays selected, which clears the alarm flag
            // set at construction.
            dictInfos.forEach { it.select = it.labelValue == "1" }
        }
        binding.topList.layoutManager = gridLayoutManager
        binding.topList.adapter = messageAdapter
        binding.topList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dpToPx(this, 12F),
                false
            )
        )
        messageAdapter.setList(dictInfos)

        pagerAdapter.addFragmentWithTitle(WarningMessageFragment.newInstance(), "报警天气")
        pagerAdapter.addFragmentWithTitle(ChatMessageFragment.newInstance(), "聊天")
        pagerAdapter.addFragmentWithTitle(MessageFragment.newInstance(), "消息通知")

        binding.pager.adapter = pagerAdapter
        // The chat page offers no mark-read action, so its right title is blanked.
        if (type != 0) {
            binding.pager.currentItem = 1
            getTitleBar()?.setRightTitle("")
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Runs on swipes and on programmatic currentItem changes, including the one made
                // by the tab click handler, so the grid always follows the pager.
                messageAdapter.data.forEachIndexed { index, any ->
                    any.select = index == position
                    selectedIndex = position
                }
                if (selectedIndex == 1) {
                    getTitleBar()?.setRightTitle("")
                } else {
                    getTitleBar()?.setRightTitle("当前已读")
                }
                messageAdapter.notifyDataSetChanged()
            }

        })

        // 消息点击列表
        messageAdapter.setTitleViewId(R.id.tv_tab)
        messageAdapter.setOnItemClickListener { _, _, position ->
            if (position != selectedIndex) {
                messageAdapter.data.forEachIndexed { index, any ->
                    any.select = index == position
                    selectedIndex = position
                }
                messageAdapter.notifyDataSetChanged()
                binding.pager.currentItem = position
            }
        }
    }

    override fun initData() {

    }

    override fun onLeftClick(titleBar: TitleBar?) {
        // If HomeActivity is not in the stack, it is started first, so leaving this screen still
        // lands on the home screen.
        if (ActivityStack.getInstance().contains(HomeActivity::class.java)) {
            finish()
        } else {
            this.startActivity(HomeActivity::class.java)
            finish()
        }
    }

    override fun onTitleBarRightClick(titleBar: TitleBar?) {
        EasyHttp.post(this)
            .api(DoReadInfoApi())
            .request(object : HttpCallback<HttpData<Void?>>(this) {
                override fun onSucceed(data: HttpData<Void?>) {
                    toast("已全部标记为已读")
                    // The casts depend on fragment order: index 0 holds WarningMessageFragment and
                    // index 2 holds MessageFragment, while the chat page at index 1 gets no
                    // refresh.
                    if (selectedIndex == 0) {
                        (pagerAdapter.currentFragment as WarningMessageFragment).refreshList()
                    }
                    if (selectedIndex == 2) {
                        (pagerAdapter.currentFragment as MessageFragment).refresh()
                    }
                }
            })
    }
}
