/*
 * Builds the account page: a header with the user's name, membership label and counters, plus rows
 * that each open another screen. initView wires the click handlers, and initData starts a
 * pull-to-refresh and watches the login state, filling guest defaults when logged out and calling
 * updateUserViews when logged in. onRefresh, run by the refresh layout, posts RefreshUserInfoApi
 * for a logged-in user, stores the returned user info and tokens in AppState, then redraws the
 * header. updateUserViews reads only AppState.userInfo, so the header shows whatever that field
 * held when it ran.
 */
package app.ui.mine

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.adapter.BaseFragment
import app.common.AppConfig
import app.common.AppState
import app.common.hide
import app.common.makeInvisible
import app.common.show
import com.orhanobut.logger.Logger
import com.evbedor.base.BaseDialog
import app.ui.dialog.TipDialogs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.ui.binding.MyFragmentBinding2
import com.evbedor.app.http.api.RefreshUserInfoApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.AboutActivity
import com.evbedor.app.ui.activity.AddressControllerActivity
import com.evbedor.app.ui.activity.CloudServicesActivity
import com.evbedor.app.ui.activity.DeviceShardActivity
import com.evbedor.app.ui.activity.HelpAndFeedBackActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.MyFXActivity
import com.evbedor.app.ui.activity.MyPointsActivity
import com.evbedor.app.ui.activity.MyYHJActivity
import com.evbedor.app.ui.activity.OrderActivity
import com.evbedor.app.ui.activity.OwnerInputActivity1
import com.evbedor.app.ui.activity.PersonalDataActivity
import com.evbedor.app.ui.activity.ShopCollectControllerActivity
import com.evbedor.app.ui.activity.TrafficServicesActivity
import com.evbedor.app.ui.activity.UsefulToolsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import java.util.UUID

class MineFragment3 :  BaseFragment<HomeActivity>(), OnRefreshListener{
    /**
     * Bound lazily from the fragment's view, which is inflated from the layout that getLayoutId
     * returns.
     */
    private val binding: MyFragmentBinding2 by viewBinding(MyFragmentBinding2::bind)
    override fun getLayoutId(): Int = R.layout.my_fragment2

    /**
     * Only wires listeners and sets no data; the settings and avatar rows lead to the same screen,
     * and the about, tools and qa rows use navigateToExtra rather than navigateTo.
     */
    override fun initView() {
        // The fragment is its own refresh listener, so both a manual pull and autoRefresh end up
        // in onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.setting.setOnClickListener {
            navigateTo(PersonalDataActivity::class.java)
        }
        binding.avatar.setOnClickListener {
            navigateTo(PersonalDataActivity::class.java)
        }
        binding.sq.setOnClickListener {
            navigateTo(DeviceShardActivity::class.java)
        }
        binding.customerService.setOnClickListener {
            // Customer service opens a confirm dialog instead of a new screen.
            showCallDialog()
        }
        binding.sm.setOnClickListener {
            navigateTo(HelpAndFeedBackActivity::class.java)
        }
        binding.aboutUs.setOnClickListener {
            navigateToExtra(AboutActivity::class.java)
        }
        binding.worker.setOnClickListener {
            navigateToExtra(UsefulToolsActivity::class.java)
        }
        binding.qa.setOnClickListener {
            navigateToExtra(OwnerInputActivity1::class.java)
        }
        binding.myPoints.setOnClickListener {
            navigateTo(MyPointsActivity::class.java)
        }
        binding.llContainer.setOnClickListener {
            navigateTo(TrafficServicesActivity::class.java)
        }
        binding.yk.setOnClickListener {
            navigateTo(CloudServicesActivity::class.java)
        }
        binding.order.setOnClickListener {
            navigateTo(OrderActivity::class.java)
        }
        binding.coupon.setOnClickListener {
            navigateTo(MyYHJActivity::class.java)
        }

        binding.share.setOnClickListener {
            navigateTo(MyFXActivity::class.java)
        }

        binding.address.setOnClickListener {
            navigateTo(AddressControllerActivity::class.java)
        }
        binding.follow.setOnClickListener {
            navigateTo(ShopCollectControllerActivity::class.java)
        }
    }

    override fun initData() {
        // Starts a refresh whenever data is initialised, so a logged-in user's header is fetched
        // again rather than only taken from AppState.
        binding.refreshLayout.autoRefresh()
        // Tied to this fragment's lifecycle, so the observer gets the latest login value once the
        // fragment is active and stops when it is destroyed.
        AppState.loginState2.observe(this) {
            Logger.d("loginState = $it")
            if (it) {
                updateUserViews()
            } else {
                resetStats()
                Logger.d("push ${AppState.deviceClientId2}")
                // Guests never see the worker row; only updateUserViews can show it again, for
                // installers.
                hide(binding.worker)
                binding.type.text ="游客"
                // Guests are shown with a short id: the push client id, or a random one
                val s = if (AppState.deviceClientId2.isEmpty()) {
                    // With no push id, a fresh UUID such as "3f2a9c1e-…" gives "3f2a9", so the
                    // name reads "游客3f2a9", and the suffix changes each time this branch runs.
                    val uuid = UUID.randomUUID()
                    uuid.toString().subSequence(0, 5)
                } else AppState.deviceClientId2.subSequence(0, 5)
                binding.userName.text = "游客$s"
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // When logged out there is nothing to fetch, so the spinner is just stopped.
        if (AppState.isLogin2()) {
            // The header is set before the request so the call carries the current token.
            EasyConfig.getInstance().addHeader("Authorization",AppState.token2)
            EasyHttp.post(this)
                .api(RefreshUserInfoApi())
                .request(object : HttpCallback<HttpData<UserInfo>>(this) {
                    override fun onSucceed(data: HttpData<UserInfo>) {
                        // finishRefresh runs on both success and failure, so the spinner never
                        // stays on.
                        binding.refreshLayout.finishRefresh()
                        AppState.userInfo = data.getData()
                        // The token is stored with a "Bearer " prefix, and the shop token is
                        // stored as returned.
                        AppState.token = "Bearer "+data.getData().token
                        AppState.shopToken = data.getData().nzMallToken
                        // The header is set again from token2 after token has been replaced, and
                        // only then is the header redrawn.
                        EasyConfig.getInstance().addHeader("Authorization",AppState.token2)
                        updateUserViews()
                    }

                    override fun onFail(e: Exception) {
                        binding.refreshLayout.finishRefresh()
                        Logger.d("RefreshUserInfoApi onFail $e")
                    }

                })
        } else{
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Returns the opposite of the base class's setting for this fragment.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    /**
     * When userInfo is null, the name and counters keep their old text, and both role checks fail,
     * so worker is hidden and qa made invisible. Example: roles holding only "installer" show
     * worker and make qa invisible.
     */
    private fun updateUserViews() {

        // Membership label follows isPlus: true shows "PLUS", false shows "VIP".
        AppState.isPlus.observe(this) {
            if (it){
                binding.type.text = "PLUS"
            }else{
                binding.type.text = "VIP"
            }
        }

        AppState.userInfo?.let { userinfo ->
            binding.userName.text = userinfo.nickName
            // Long nicknames are cut down to their first five characters
            if (binding.userName.text.length>11){
                binding.userName.text= binding.userName.text.subSequence(0,5)
            }else {
                binding.userName.text = binding.userName.text
            }
        }

        if (AppState.userInfo?.roles?.any { it.roleKey=="installer" }==true){
            show(binding.worker)
        }else{
            hide(binding.worker)
        }
        if (AppState.userInfo?.roles?.any { it.roleKey=="salesman" }==true){
            show(binding.qa)
        }else{
            makeInvisible(binding.qa)
        }

        // A missing points account leaves the counter as it was, such as the "0" from resetStats.
        AppState.userInfo?.appPointAccount?.let {
            binding.pointsCount.text = it.pointBalance.toString()
        }
        AppState.userInfo?.appDistAccount?.let {
            // Example: totalPromoters of 3 gives "已成功分享3人".
            binding.shardCount.text = "已成功分享" + it.totalPromoters + "人"
        }
    }

    private fun resetStats() {
        // The counters are cleared once the fragment is resumed
        lifecycleScope.launch {
            // withResumed suspends until the lifecycle is at least RESUMED and then runs the
            // block.
            withResumed {
                binding.pointsCount.text = "0"
                binding.couponText.text = "0"
            }
        }
    }


    /**
     * The message text comes from AppConfig.getExtraInfo() and is drawn in the main colour; the
     * dialog is hosted by the attached activity.
     */
    private fun showCallDialog() {
        TipDialogs.TipDialog2(getAttachActivity())
            .setTitle("电话反馈")
            .setOkText("拨打电话")
            .setCancelText("取消")
            .hideImage()
            .setMessage(AppConfig.getExtraInfo())
            .setMessageColor(resources.getColor(R.color.main_color))
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    // Cancel only closes the dialog.
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    val intent =
                        Intent(Intent.ACTION_DIAL)
                    // The number comes from AppConfig.getServicePhone(). ACTION_DIAL opens the
                    // dialer with the number filled in and places no call, so no call permission
                    // is needed.
                    intent.data = Uri.parse("tel:" + AppConfig.getServicePhone())
                    startActivity(intent)
                    // The dialog is closed after the dialer has been started.
                    dialog!!.dismiss()
                }

            })
            .show()
    }
    companion object {
        /**
         * Takes no arguments and sets no bundle, so each instance starts the same way.
         */
        fun newInstance(): MineFragment3 {
            return MineFragment3()
        }
    }

}
