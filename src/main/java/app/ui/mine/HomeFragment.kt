/*
 * Shows the greenhouse home screen for a logged-in user. A pull-to-refresh fires three requests:
 * group tabs, camera channels and the greenhouse list, and each renders into its own view. The
 * greenhouse list is kept twice: as an unfiltered snapshot used for tab filtering, and as a
 * mutable list that DeviceManager online notifications edit in place before the affected rows
 * re-bind. Two adapters hold the same rows, and AppState.bigShow decides which one is attached,
 * with either a linear or a two-column grid layout. setupViews must run before any refresh, and
 * the view binding's teardown undoes its DeviceManager registration and cancels pending notify
 * work.
 */
package app.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.ml.scan.HmsScan
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack
import com.evbedor.app.R
import app.adapter.BaseFragment
import app.ui.binding.DaPengFragmentBinding
import com.evbedor.app.http.api.DeleteGroupHouseApi
import com.evbedor.app.http.api.DeviceBeforeBindApi
import com.evbedor.app.http.api.GreenHouseAndGroupApi
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.GreenHouseListApi
import com.evbedor.app.http.api.GreenHouseTab
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.MonitorChannelBind
import com.evbedor.app.http.api.PopMenu
import com.evbedor.app.http.api.SaveQRCodeApi
import com.evbedor.app.http.api.SearchCameraApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.ui.activity.AddGreenHouseGroupActivity
import com.evbedor.app.ui.activity.AddGreenHouseInfoActivity
import com.evbedor.app.ui.activity.BatchControlActivity
import com.evbedor.app.ui.activity.GreenHouseDataAnalysisActivity
import com.evbedor.app.ui.activity.GreenHouseShard2UserActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.LargeGreenHouseInfoActivity
import com.evbedor.app.ui.activity.MessageActivity
import com.evbedor.app.ui.activity.NoDeviceLargeGreenHouseActivity
import com.evbedor.app.ui.activity.PlantingRecordActivity
import com.evbedor.app.ui.activity.ScanQRActivity
import com.evbedor.app.ui.activity.SmartAutoControllerPlanActivity
import com.evbedor.app.ui.activity.SmartWarningPlanActivity
import com.evbedor.app.ui.activity.UserBindCameraActivity
import com.evbedor.app.ui.activity.UserBindDeviceActivity
import com.evbedor.app.ui.activity.UserGreenHouseSettingActivity
import com.evbedor.app.ui.activity.VideoActivity
import com.evbedor.app.ui.adapter.GreenHouseAdapter
import app.ui.adapter.GreenHouseDiffCallback
import app.ui.adapter.GreenHouseInfoAdapter
import app.ui.adapter.GreenHouseItemAdapter
import app.ui.adapter.MonitorChannelAdapter
import app.ui.dialog.PermissionDialogs.PermissionDialog
import app.popup.TextPopup
import app.popup.GreenHousePopup
import app.popup.MealPopup
import app.popup.SelectPopup
import app.common.AppConfig
import app.common.AppState
import app.common.PermissionCallback
import app.common.dpToPx
import app.common.hide
import app.common.show
import app.ui.widget.GridSpacingItemDecoration
import base.BasePopupWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import okhttp3.Call
import timber.log.Timber

/**
 * 首页
 */
class HomeFragment : BaseFragment<HomeActivity>(), OnRefreshListener, OnItemChildClickListener, DeviceManager.NotificationUI {

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    // 大棚页面
    private val binding by viewBinding(DaPengFragmentBinding::bind, onViewDestroyed = {
        // This runs when the view binding is torn down. It unregisters from DeviceManager and
        // cancels the jobs in the Main scope, so pending notify work cannot touch a destroyed view.
        DeviceManager.removeDeviceOnLineChangeListener(this)
        coroutineScope.coroutineContext.cancelChildren()
    })

    /**
     * Tab strip adapter for group names. Its positions line up with houseList, which the tab
     * listener in setupViews reads by the same index.
     */
    private val greenHouseAdapter by lazy { GreenHouseAdapter(getAttachActivity(), 1, false) }
    /**
     * Row adapter attached to rec in the enlarged single-column mode; it always receives the same
     * GreenHouseInfo rows as listAdapter.
     */
    val houseAdapter by lazy { GreenHouseItemAdapter() }
    /**
     * Row adapter attached to rec in the two-column grid mode.
     */
    val listAdapter by lazy { GreenHouseInfoAdapter() }
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Two-column spacing of 8dp for the grid mode; it is added to rec only when rec has no
     * decoration yet.
     */
    private val itemDecoration by lazy {
        GridSpacingItemDecoration(
            2,
            dpToPx(requireActivity(), 8f),
            false
        )
    }
    private val gridLayoutManager by lazy { GridLayoutManager(context, 2) }

    /**
     * Recreated on each camera render, with a layout chosen by the camera count; it stays null
     * until the first non-empty camera result.
     */
    private var cameraAdapter: MonitorChannelAdapter? = null

    /**
     * Selected group id, where 0 is the unfiltered tab. It is reset to 0 on every greenhouse
     * reload and group delete, and passed to the batch control screen.
     */
    private var groupId = 0

    /**
     * Mutable copy of the last server list. notify edits device states inside its elements and
     * onAddGroup checks its size, so renderGreenHouses replaces it on every reload.
     */
    var greenHouseList: MutableList<GreenHouseInfo> = mutableListOf()

    /**
     * Main-thread scope used only by notify. It is not tied to the lifecycle, so its children are
     * cancelled in the binding teardown instead.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Group tabs from the server, in the same order as greenHouseAdapter's names. renderGroupTabs
     * refills this same instance, so the tab listener and the popup read the current tabs.
     */
    private val houseList = mutableListOf<GreenHouseTab>()

    /**
     * Lazily built permission dialog. It is shown while the camera request is pending and
     * dismissed in both result callbacks.
     */
    private val popupWindow by lazy {
        PermissionDialog(getAttachActivity(), 3).create()
    }

    /**
     * Single-row horizontal layout, used when exactly one camera is returned.
     */
    private val horizontalLayoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * Two-column grid, used for exactly two cameras.
     */
    private val groupGridManager by lazy { GridLayoutManager(context, 2) }
    /**
     * Three-column grid, used for three or more cameras, of which only the first three are shown.
     */
    private val tabGridManager by lazy { GridLayoutManager(context, 3) }

    /**
     * Unfiltered snapshot of the last greenhouse result. Tab filtering always starts from this
     * list, so switching groups never narrows an already filtered list.
     */
    private var allGreenHouses: List<GreenHouseInfo> = emptyList()

    /**
     * Sets login-dependent visibility and the four shortcut buttons; only listeners are set here,
     * and loading starts in initData.
     */
    override fun initView() {
        // Login state switches between the refreshable content and the not-logged-in panel; the
        // observer is bound to the fragment as lifecycle owner.
        AppState.loginState.observe(this) { state ->

            Timber.d("state = $state")
            if (state) {
                binding.smart.show()
                binding.fmNoLogin.hide()
            } else {
                binding.smart.hide()
                binding.fmNoLogin.show()
            }
        }
        // All four shortcuts share one rule. A logged-out user goes to login. A logged-in user
        // with fmDevice hidden (no greenhouses, see renderGreenHouses) goes to the add-greenhouse
        // screen. Anyone else opens the feature screen.
        binding.llOne.setOnClickListener {

            if (AppState.isLogin2()) {
                if (binding.fmDevice.isGone) toAddGreenHouse()
                else startActivity(SmartAutoControllerPlanActivity::class.java)
            } else toLogin()
        }
        binding.llTwo.setOnClickListener {
            if (AppState.isLogin2()) {
                if (binding.fmDevice.isGone) toAddGreenHouse()
                else startActivity(PlantingRecordActivity::class.java)
            } else toLogin()

        }
        binding.llThree.setOnClickListener {
            if (AppState.isLogin2()) {
                if (binding.fmDevice.isGone) toAddGreenHouse()
                else startActivity(GreenHouseDataAnalysisActivity::class.java)
            } else toLogin()

        }
        binding.llFour.setOnClickListener {
            if (AppState.isLogin2()) {
                if (binding.fmDevice.isGone) toAddGreenHouse()
                else startActivity(SmartWarningPlanActivity::class.java)
            } else toLogin()

        }

        // The not-logged-in panel always leads to login.
        binding.llNoLogin.setOnClickListener { toLogin() }

        // The empty-state panel, shown by renderGreenHouses when the list is empty, opens the add
        // screen.
        binding.fmNoGh.setOnClickListener {
            toAddGreenHouse()
        }
    }

    /**
     * setupViews runs first, so the refresh listener is already set when autoRefresh triggers
     * onRefresh.
     */
    override fun initData() {
        setupViews()
        if (AppState.isLogin2()) {
            binding.smart.autoRefresh()
        }

    }

    override fun onLeftClick(bar: TitleBar?) {
        // Shows a zoom menu under the title bar, raised by half the left view's height, which
        // needs a non-null bar and left view. The enlarge and shrink entries set AppState.bigShow,
        // which the observer in setupViews turns into a layout and adapter swap.
        MealPopup.Builder(context)
            .setYOffset(-bar?.leftView?.height!! / 2)
            .setMenus(
                PopMenu(R.drawable.ic_big, "放大"),
                PopMenu(R.drawable.ic_small, "缩小"),
                PopMenu(R.drawable.ic_search, "搜索")
            )
            .setListener(MealPopup.OnMealSelectListener<PopMenu> { _, _, menu ->
                when (menu.name) {
                    "放大" -> AppState.bigShow.value = true
                    "缩小" -> AppState.bigShow.value = false
                    "搜索" -> {}
                    else -> PopTip.show("错误区域")
                }
            })
            .show(bar)
    }

    override fun onRightClick(bar: TitleBar?) {
        // Logged-in users get the add menu; everyone else is sent to login.
        if (AppState.isLogin2()) {
            showAddMenu()
        } else toLogin()

    }

    private fun showAddMenu() {
        TextPopup.Builder(getAttachActivity())
            .setListener { popup, type ->
                when (type) {
                    // Type 1 adds a greenhouse and type 2 starts the camera permission flow that
                    // leads to QR scanning; the popup is dismissed for any type.
                    1 -> startActivity(AddGreenHouseInfoActivity::class.java)
                    2 -> requestCameraPermission()
                }
                popup.dismiss()
            }
            .setYOffset(-20)
            .show(getTitleBar()?.rightView)
    }

    private fun requestCameraPermission() {
        // The interceptor shows the explanation dialog right after the system request is issued,
        // and both callbacks close it. The scanner opens only when all requested permissions are
        // granted.
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .interceptor(object : IPermissionInterceptor {
                override fun requestPermissions(
                    activity: Activity?,
                    callback: OnPermissionCallback?,
                    allPermissions: MutableList<String>?
                ) {
                    super.requestPermissions(activity, callback, allPermissions)
                    popupWindow.show()
                }
            })
            .request(object : PermissionCallback {
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    popupWindow.dismiss()
                    AppState.isCameraPermissionGranted = false
                    // never is true when the permission was permanently denied, so only the
                    // settings hint is shown.
                    if (never) {
                        toast("请在设置中打开相机权限")
                    }
                }

                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    popupWindow.dismiss()
                    if (all) {
                        AppState.isCameraPermissionGranted = true
                        startScan()
                    }
                }
            })
    }

    private fun startScan() {
        // Routes the scan result by prefix. A device code is checked with the server before
        // binding, and a camera code goes straight to the camera binding screen with the whole
        // scanned string as deviceSN. Any other code is rejected with a toast.
        startActivityForResult(ScanQRActivity::class.java) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // API 33 added the class-typed getParcelableExtra; older levels use the untyped
                // call and a cast, which throws if the extra is absent.
                val hmsScan: HmsScan? = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("ScanResult", HmsScan::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("ScanResult")!! as HmsScan
                }
                Timber.d("scan=${hmsScan?.getOriginalValue()}")
                // Null scan results and empty values both stop here, so value below is non-empty.
                if (hmsScan?.getOriginalValue().isNullOrEmpty()) {
                    toast("二维码错误")
                    return@startActivityForResult
                }
                val value = hmsScan?.getOriginalValue()
                if (value != null) {
                    if (value.startsWith("device")) {
                        checkDeviceBeforeBind(value)
                    } else if (value.startsWith("camera")) {
                        val intent = Intent(getHostContext(), UserBindCameraActivity::class.java)
                        intent.putExtra("deviceSN", value)
                        startActivity(intent)
                    } else {
                        toast("暂不支持该功能")
                    }
                }
            }
        }
    }

    private fun checkDeviceBeforeBind(deviceSn: String) {
        // Asks the server whether this device can be bound and opens the binding screen only on
        // success; on failure the exception message is shown after the bind error prefix.
        EasyHttp.get(this).api(DeviceBeforeBindApi(deviceSn))
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    val intent = Intent(getHostContext(), UserBindDeviceActivity::class.java)
                    intent.putExtra("deviceSN", deviceSn)
                    startActivity(intent)
                }

                override fun onFail(e: Exception?) {
                    toast("绑定出错:${e?.message}")
                }
            })
    }

    /**
     * The greenhouse request ends the refresh animation on both success and failure, and the tab
     * request ends it only on failure. The camera request never touches it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadGroupTabs()
        loadMonitorChannels()
        loadGreenHouses()
    }

    override fun isStatusBarEnabled(): Boolean {
        // Inverts the base class's choice for this screen.
        return !super.isStatusBarEnabled()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both row adapters route here, and both hold GreenHouseInfo, so the cast holds for
        // either. A greenhouse with neither devices nor sensors opens the no-device screen with
        // its id and name; otherwise the detail screen gets only the id. The arrow opens the
        // sharing screen.
        val smartGreenHouse = adapter.getItem(position) as GreenHouseInfo
        when (view.id) {
            R.id.ll_root -> {
                if (smartGreenHouse.deviceList.isNullOrEmpty() && smartGreenHouse.senserList.isNullOrEmpty()) {
                    val intent = Intent(getHostContext(), NoDeviceLargeGreenHouseActivity::class.java)
                    intent.putExtra("GreenHouseId", smartGreenHouse.greenhouseId)
                    intent.putExtra("GreenHouseName", smartGreenHouse.greenhouseName)
                    startActivity(intent)
                } else {
                    val intent = Intent(getHostContext(), LargeGreenHouseInfoActivity::class.java)
                    intent.putExtra("GreenHouseId", smartGreenHouse.greenhouseId)
                    startActivity(intent)
                }
            }

            R.id.iv_right_arrow -> {
                val intent1 = Intent(getHostContext(), GreenHouseShard2UserActivity::class.java)
                intent1.putExtra("GreenHouseId", smartGreenHouse.greenhouseId)
                startActivity(intent1)

            }
        }
    }


    //monitor refresh
    override fun notify(deviceSn: String) {
        // DeviceManager calls this when a device's online state changes. The work waits until the
        // fragment is at least RESUMED, so a change that arrives while paused is applied on the
        // next resume, or dropped if the view is destroyed first.
        coroutineScope.launch {
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {

                // Only greenhouses that list the device are touched; a device listed in two
                // greenhouses updates both.
                greenHouseList.forEachIndexed { index, greenHouseInfo ->
                    if (greenHouseInfo.deviceList?.any { it.deviceNo == deviceSn } == true) {
                        val device = DeviceManager.getDevice(deviceSn)
                        // The Boolean online flag is stored in the 1/0 form the server sends; for
                        // example, an offline device gets onlineState 0.
                        greenHouseInfo.deviceList?.firstOrNull { it.deviceNo == deviceSn }?.onlineState = if (device.isOnline) 1 else 0

                        // Each adapter is told the row's position in its own data with its own
                        // device-state payload (901 in both), so whichever one is attached to rvRec
                        // re-binds just that row.
                        val houseIndex = houseAdapter.data.indexOf(greenHouseInfo)
                        // indexOf returns -1 when the current tab filter left this greenhouse out,
                        // and then no row is notified.
                        if (houseIndex >= 0) houseAdapter.notifyItemChanged(houseIndex, GreenHouseItemAdapter.PAYLOAD_STATE)
                        val listIndex = listAdapter.data.indexOf(greenHouseInfo)
                        if (listIndex >= 0) listAdapter.notifyItemChanged(listIndex, GreenHouseInfoAdapter.PAYLOAD_DEVICE_STATE)
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // locationReady is consumed here: each time it is set, exactly one refresh runs, and
        // clearing it stops later resumes from reloading again.
        if (AppState.isLogin2()
            && AppState.locationReady
        ) {
            binding.smart.autoRefresh()
            AppState.locationReady = false
        }

    }

    private fun observeMqttMessages() {
        // Each topic message is handled in its own lifecycleScope coroutine by a new
        // MqttMessageHandler that is invoked right away.
        MqttManager.getInstance(requireActivity().application).viewModel.topicMessage.observe(this) { message ->

            lifecycleScope.launch {
                MqttMessageHandler(this@HomeFragment, message)()
            }

        }

    }

    private fun setupViews() {

        // Wires the view once: refresh listener, adapter click routing, diff callbacks, MQTT and
        // DeviceManager observers, the tab strip and the layout mode.
        binding.smart.setOnRefreshListener(this)

        houseAdapter.addChildClickViewIds(R.id.ll_root, R.id.iv_right_arrow)
        listAdapter.addChildClickViewIds(R.id.ll_root, R.id.iv_right_arrow)
        houseAdapter.setOnItemChildClickListener(this)
        listAdapter.setOnItemChildClickListener(this)
        houseAdapter.setDiffCallback(GreenHouseDiffCallback())
        listAdapter.setDiffCallback(GreenHouseDiffCallback())
        observeMqttMessages()
        // Registered here and removed in the binding teardown, so notify is only delivered while
        // the view exists.
        DeviceManager.setOnDeviceOnLineChangeListener(this)
        binding.tabRecyclerView.adapter = greenHouseAdapter
        // Tab taps filter both adapters by group, and tapping the already selected group does
        // nothing. Group 0 shows every greenhouse, while any other id, say 7, keeps only
        // greenhouses whose greenhouseGroupIdList contains 7. The listener returns true in every
        // case.
        greenHouseAdapter.setOnTabListener { _, position ->
            val houseTab = houseList[position]
            Timber.d("currentId" + groupId + "  houseTab.greenhouseGroupId" + houseTab.greenhouseGroupId)

            if (groupId != houseTab.greenhouseGroupId) {

                if (houseTab.greenhouseGroupId == 0) {
                    updateLists(allGreenHouses)
                } else {
                    val filtered = allGreenHouses.filter { greenhouse ->
                        greenhouse.greenhouseGroupIdList.contains(
                            houseTab.greenhouseGroupId
                        )
                    }
                    Timber.d("filter $filtered")
                    updateLists(filtered)
                }
                // Stored after filtering, so the check above always compares against the previous
                // selection.
                groupId = houseTab.greenhouseGroupId

            }
            true
        }

        // true selects the linear enlarged list with houseAdapter, and false the two-column grid
        // with listAdapter. Both adapters already hold the same rows, so a swap shows the current
        // filter at once.
        AppState.bigShow.observe(this) {
            Timber.d("bigShow = $it")
            if (it) {
                binding.rec.layoutManager = linearLayoutManager
                binding.rec.adapter = houseAdapter
            } else {
                binding.rec.layoutManager = gridLayoutManager
                binding.rec.adapter = listAdapter
                // Prevents stacking another spacing decoration each time the grid mode returns.
                if (binding.rec.itemDecorationCount == 0) {
                    binding.rec.addItemDecoration(itemDecoration)
                }
            }
        }
        binding.llTab.setOnClickListener {
            showGroupTabPopup()
        }

        Timber.d("isGone1 = ${binding.tvBatchControl.isGone}")

        binding.tvBatchControl.setOnClickListener {
            val intent = Intent(context, BatchControlActivity::class.java)
            // Batch control receives the selected group, which is 0 when no group is filtered.
            intent.putExtra("GroupId", groupId)
            startActivity(intent)
        }
    }

    private fun updateLists(list: List<GreenHouseInfo>) {
        // Both row adapters always get the same list, so the layout toggle never shows stale rows.
        houseAdapter.setList(list)
        listAdapter.setList(list)
    }

    private fun showGroupTabPopup() {
        // Opens the group popup over the tab header with the current tabs.
        GreenHousePopup.Builder(context)
            .setGreenHouseTabs(houseList)
            .setListener(object :
                GreenHousePopup.GreenHouseListener<GreenHouseTab> {
                override fun onDataLoaded(data: MutableList<GreenHouseTab>?) {
                    // The popup's loaded tab data refreshes the names on the tab strip.
                    greenHouseAdapter.setData(data?.map { it.greenhouseGroupName }?.toMutableList())
                }

                override fun onItemDelete(popupWindow: BasePopupWindow, data: GreenHouseTab?) {

                    // The tab strip and lists are reset to the first tab before the delete request.
                    // The tabs are reloaded only after the server confirms the delete.
                    greenHouseAdapter.setSelectedPosition(0)
                    updateLists(allGreenHouses)
                    // Cleared together with the tab highlight, so a later tap on any non-zero
                    // group filters again.
                    groupId = 0
                    deleteGroup(data!!)
                    popupWindow.dismiss()
                }

                override fun onAddGroup(popupWindow: BasePopupWindow) {
                    // Grouping needs at least one greenhouse; the popup closes either way.
                    if (greenHouseList.size > 0) {
                        startActivity(AddGreenHouseGroupActivity::class.java)
                    } else {
                        PopTip.show("大棚数量不足以进行分组")
                    }
                    popupWindow.dismiss()
                }

                override fun onItemClick(position: Int, data: GreenHouseTab?) {
                    // Group 0 stands for all greenhouses and can't be edited; other tabs open the
                    // group editor with their id and name.
                    if (data?.greenhouseGroupId != 0) {
                        val intent = Intent(context, AddGreenHouseGroupActivity::class.java)
                        intent.putExtra("GroupId", data?.greenhouseGroupId)
                        intent.putExtra("group_name", data?.greenhouseGroupName)
                        startActivity(intent)
                    }
                }
            }).show(binding.llTab)
    }

    private fun deleteGroup(data: GreenHouseTab) {

        // On success the tabs are reloaded from the server; the start and failure callbacks do
        // nothing.
        EasyHttp.delete(this)
            .api(DeleteGroupHouseApi(data.greenhouseGroupId))
            .request(object : HttpCallback<HttpData<Void?>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<Void?>) {
                    PopTip.show("删除成功")
                    loadGroupTabs()
                }

                override fun onFail(e: Exception?) {}
            })
    }

    private fun getPopupMenuItems(accessModeType: Int?, masterUserId: Int?): ArrayList<PopMenu> {
        // Only a user with the personalFarmer role who owns (userId equals masterUserId) a
        // greenhouse with accessModeType 1 gets the share entry. Every other case returns an empty
        // list.
        val isPersonalFarmer = AppState.userInfo?.roles?.any { it.roleKey == "personalFarmer" } == true
        if (isPersonalFarmer && accessModeType == 1) {
            if (AppState.userInfo?.userId == masterUserId) {
                return arrayListOf(PopMenu(R.drawable.ic_shard_1, "分享"))
            }
        }
        return ArrayList()
    }

    // 显示弹出菜单
    private fun showDropDownMenu(view: View, smartGreenHouse: GreenHouseInfo) {
        val items = getPopupMenuItems(smartGreenHouse.accessModeType, smartGreenHouse.masterUserId)
        // An empty item list means the user may not share, so the else branch shows a toast
        // instead of a popup.
        if (items.size > 0) {
            SelectPopup.Builder(context)
                .setYOffset(-view.height / 2)
                .setItems(items)
                .setOnItemSelectListener(SelectPopup.ItemSelectListener<PopMenu> { _, _, menu ->
                    when (menu.name) {
                        "更多设备设置" -> {
                            val intent = Intent(getHostContext(), UserGreenHouseSettingActivity::class.java)
                            intent.putExtra("GreenHouseId", smartGreenHouse.greenhouseId)
                            startActivity(intent)
                        }

                        "分享" -> {
                            val intent = Intent(getHostContext(), GreenHouseShard2UserActivity::class.java)
                            intent.putExtra("GreenHouseId", smartGreenHouse.greenhouseId)
                            startActivity(intent)
                        }

                        "消息" -> startActivity(MessageActivity::class.java)

                        "种植记录" -> {
                            val intent = Intent(getHostContext(), PlantingRecordActivity::class.java)
                            intent.putExtra("GreenHouseId", smartGreenHouse.greenhouseId)
                            startActivity(intent)
                        }

                        "关联智能方案" -> toast("暂无开放")

                        else -> PopTip.show("错误区域")
                    }
                })
                .show(view)
        } else toast("个人版大棚管理员才可以操作分享")
    }

    private fun showServiceDialog() {
        // Shows the service phone from AppConfig, and the dial button opens the dialer prefilled
        // with it through a tel: URI.
        MessageDialog.show("客服电话", AppConfig.getServicePhone().toString(), "拨打", "取消")
            .setOkButton { _, _ ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + AppConfig.getServicePhone())
                startActivity(intent)
                false
            }
    }

    private fun loadGreenHouses() {
        // Loads the user's greenhouses; both success and failure end the pull-to-refresh before
        // rendering or showing the error.
        EasyHttp.get(this).api(GreenHouseListApi().apply { userId = AppState.userInfo?.userId })
            .request(object : HttpCallback<HttpData<List<GreenHouseInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<GreenHouseInfo>>) {
                    binding.smart.finishRefresh()
                    renderGreenHouses(result.data)
                }

                override fun onFail(e: Exception?) {
                    binding.smart.finishRefresh()
                    toast(e?.message.toString())
                }

            })
    }

    private fun loadMonitorChannels() {
        // Park farmers look up cameras by department (type 3) and everyone else by user (type 1);
        // for example, a park farmer with deptId 12 queries (12, 3). A missing id becomes -1.
        val isRoleIdFarm = AppState.userInfo?.roles?.any { it.roleKey == "parkFarmer" } ?: false
        val type = if (isRoleIdFarm) 3 else 1
        val id = if (isRoleIdFarm) AppState.userInfo?.deptId?.toInt() ?: -1
        else AppState.userInfo?.userId ?: -1

        EasyHttp.get(this).api(SearchCameraApi(id, type))
            .request(object : HttpCallback<HttpData<List<MonitorChannelBind>>>(this) {
                override fun onSucceed(result: HttpData<List<MonitorChannelBind>>) {
                    renderMonitorChannels(result.data)
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}

                // On failure the camera area is left as it was.
                override fun onFail(e: Exception?) {}
            })
    }

    private fun renderGreenHouses(result: List<GreenHouseInfo>) {
        // An empty result switches to the no-greenhouse placeholder and clears all list state. A
        // non-empty one registers every device with DeviceManager, publishes id and name pairs to
        // AppState, and resets to the unfiltered view.
        if (result.isEmpty()) {
            binding.llTop.hide()
            binding.fmDevice.hide()
            binding.fmNoGh.show()
            greenHouseList = mutableListOf()
            allGreenHouses = emptyList()
            // Both adapters are emptied, so no rows remain after the last greenhouse goes away.
            houseAdapter.setList(null)
            listAdapter.setList(null)
        } else {
            binding.fmNoGh.hide()
            binding.llTop.show()
            binding.fmDevice.show()
            // 使用 toMutableList() 创建可变列表
            greenHouseList = result.toMutableList()
            allGreenHouses = result

            // Flat id and name pairs kept globally in AppState.
            AppState.greenhouseSelects = greenHouseList.map {
                GreenhouseSelect(it.greenhouseId, it.greenhouseName)
            }
            for (smartGreenHouse in result) {
                if (smartGreenHouse.deviceList.isNullOrEmpty()) {
                    continue
                }
                // Each device is registered with its reported online state, or 0 when that is
                // missing. The greenhouse's state is overwritten per device, so it ends as the
                // last device's state; for devices A then B it holds B's.
                for (smartDeviceOnlineInfo in smartGreenHouse.deviceList!!) {
                    DeviceManager.addDevice(
                        smartDeviceOnlineInfo.deviceNo,
                        smartDeviceOnlineInfo.onlineState ?: 0, smartDeviceOnlineInfo.version)
                    smartGreenHouse.state =
                        DeviceManager.getDevice(smartDeviceOnlineInfo.deviceNo).state
                }
            }
            Timber.d("allGreenHouseList = $result")
            // Reloaded data always shows all greenhouses, so the stored group and the tab
            // highlight both return to 0.
            groupId = 0
            greenHouseAdapter.setSelectedPosition(0)
            houseAdapter.setList(result)
            listAdapter.setList(result)
        }
    }

    private fun renderGroupTabs(tabs: List<GreenHouseTab>?) {
        // Replaces the tabs in place and pushes their names in the same order, so tab position n
        // maps to houseList[n]. A null result throws at the next line.
        houseList.clear()
        houseList.addAll(tabs!!)
        greenHouseAdapter.setData(houseList.map { it.greenhouseGroupName }.toMutableList())
    }

    private fun renderMonitorChannels(cameras: List<MonitorChannelBind>?) {
        if (null != cameras) {
            if (cameras.isNullOrEmpty()) {
                binding.recCamera.visibility = View.GONE
            } else {
                binding.recCamera.visibility = View.VISIBLE
                // Old decorations are cleared first because the column count depends on the camera
                // count, so the count checks below always find zero.
                while (binding.recCamera.itemDecorationCount > 0) {
                    binding.recCamera.removeItemDecorationAt(0)
                }
                // Layout follows the camera count: one gives a single horizontal item, two a
                // two-column grid, and three or more a three-column grid. For example, five
                // cameras show only the first three.
                when (cameras.size) {
                    1 -> {
                        cameraAdapter = MonitorChannelAdapter(R.layout.adapter_camera)
                        binding.recCamera.layoutManager = horizontalLayoutManager

                        binding.recCamera.adapter = cameraAdapter
                        cameraAdapter?.setList(cameras)
                    }

                    2 -> {
                        if (binding.recCamera.itemDecorationCount == 0) {
                            binding.recCamera.addItemDecoration(
                                GridSpacingItemDecoration(
                                    2,
                                    dpToPx(getAttachActivity(), 10f),
                                    false
                                )
                            )
                        }
                        cameraAdapter = MonitorChannelAdapter(R.layout.adapter_camera2)

                        binding.recCamera.layoutManager = groupGridManager

                        binding.recCamera.adapter = cameraAdapter
                        cameraAdapter?.setList(cameras)
                    }

                    else -> {
                        if (binding.recCamera.itemDecorationCount == 0) {
                            binding.recCamera.addItemDecoration(
                                GridSpacingItemDecoration(
                                    3,
                                    dpToPx(getAttachActivity(), 10f),
                                    false
                                )
                            )
                        }
                        cameraAdapter = MonitorChannelAdapter(R.layout.adapter_camera3)

                        binding.recCamera.layoutManager = tabGridManager

                        binding.recCamera.adapter = cameraAdapter
                        cameraAdapter?.setList(cameras.take(3))
                    }
                }


                // Only a camera with channelStatus true opens the video screen, with its URL, ids
                // and names; false or null shows the offline toast.
                cameraAdapter?.setOnItemChildClickListener { _, _, position ->
                    val cameraItem = cameraAdapter?.data?.get(position)
                    if (cameraItem != null && cameraItem.channelStatus == true) {
                        val intent = Intent(context, VideoActivity::class.java)
                        intent.putExtra("appChannelUrl", cameraItem.appChannelUrl)
                        intent.putExtra("id", cameraItem.id)
                        intent.putExtra("channelName", cameraItem.channelName)
                        intent.putExtra("GreenHouseId", cameraItem.greenhouseId)
                        intent.putExtra("GreenHouseName", cameraItem.greenhouseName)
                        intent.putExtra("deviceId", cameraItem.deviceId)
                        intent.putExtra("channelId", cameraItem.channelId)
                        startActivity(intent)
                    } else {
                        toast("摄像头已离线,请检查设备状态再刷新重试")
                    }
                }
            }
        }
    }


    private fun loadGroupTabs() {
        // Loads the group tabs for the logged-in user; a null userId throws before the request.
        // Failure also ends the refresh animation.
        EasyHttp.get(this)
            .api(GreenHouseAndGroupApi(AppState.userInfo?.userId!!))
            .request(object : HttpCallback<HttpData<List<GreenHouseTab>>>(this) {
                override fun onSucceed(result: HttpData<List<GreenHouseTab>>) {
                    renderGroupTabs(result.data)
                }

                override fun onFail(e: Exception?) {
                    binding.smart.finishRefresh()
                    toast(e?.message.toString())
                }

            })
    }

    private fun bindInviter(url: String) {
        // Reads the inviter phone number and channel query parameters from a scanned URL and posts
        // them with the user id. A missing parameter is sent as null, and any exception while
        // parsing or building the request shows the parameter error toast.
        try {
            val uri = Uri.parse(url)
            val inviterPhonenumber = uri.getQueryParameter("inviterPhonenumber")
            val channel = uri.getQueryParameter("channel")
            val params = HashMap<String, Any?>()
            params["inviterPhonenumber"] = inviterPhonenumber
            params["userId"] = AppState.userInfo?.userId
            params["channel"] = channel
            EasyHttp.post(this).api(SaveQRCodeApi())
                .body(JsonBody(params))
                .request(object : HttpCallback<HttpData<Any>>(this) {
                    override fun onSucceed(result: HttpData<Any>) {
                        toast("绑定成功")
                    }

                    override fun onStart(call: Call?) {
                    }

                    override fun onFail(e: Exception?) {
                        toast(e?.message.toString())
                    }
                })
        } catch (e: Exception) {
            toast("参数异常,请联系客服")
        }
    }

    // 显示菜单弹出窗口
    fun showMoreMenu() {
        // Five fixed entries; the click listener returns false, and the icon callback returns
        // resource 0 for every entry.
        val menus = arrayOf("消息", "分享", "关联智能方案", "更多设备设置", "种植记录")

        com.kongzue.dialogx.dialogs.PopMenu.show(menus)
            .setOnMenuItemClickListener { _, _, _ ->
                false
            }
            .setOnIconChangeCallBack(object : OnIconChangeCallBack<com.kongzue.dialogx.dialogs.PopMenu>() {
                override fun getIcon(
                    dialog: com.kongzue.dialogx.dialogs.PopMenu?,
                    index: Int,
                    menuText: String?
                ): Int = 0
            })

    }

    override fun getLayoutId() = R.layout.da_peng_fragment

    /** 没有大棚时先添加大棚 */
    private fun toAddGreenHouse() {
        // Used by every shortcut when fmDevice is hidden and by the empty-state panel.
        startActivity(AddGreenHouseInfoActivity::class.java)
    }
}
