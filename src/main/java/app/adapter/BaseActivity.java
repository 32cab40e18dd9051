/*
 * Base activity that runs a fixed setup order in onCreate (content layout, title bar lookup and
 * status bar, then initView and initData) and gives subclasses shared helpers. The title bar is
 * found by searching the content views, cached, and wired to this class's left, title and right
 * handlers. HTTP callbacks drive a counted wait dialog: onStart shows it, onEnd hides it, and
 * success or failure toasts the server or exception message. Delayed tasks go through one static
 * main-thread Handler keyed by a per-instance token, and result callbacks are kept in a
 * SparseArray keyed by a random request code.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evbedor.app.R;
import com.evbedor.app.http.api.MessageInfoData;
import com.evbedor.app.http.model.HttpData;
import com.evbedor.base.BaseDialog;
import com.evbedor.base.DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;

import java.io.Serializable;
import java.util.Random;

import okhttp3.Call;

/**
 *    desc   : Activity 基类：布局 → initView → initData；标题栏、状态栏、吐司、加载框、请求回调
 */
public abstract class BaseActivity extends AppCompatActivity
        implements DialogView, OnHttpListener<Object>, OnTitleBarListener, View.OnClickListener {

    /** 延迟任务的标记，界面销毁时一并移除 */
    private final Object handlerToken = new Object();
    /**
     * Shared by all instances and bound to the main looper; each activity posts with its own
     * handlerToken, so onDestroy removes only that activity's pending runnables.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** 等待 startActivityForResult 结果的回调 */
    private SparseArray<OnActivityCallback> activityCallbacks;

    @Nullable
    private TitleBar titleBar;
    @Nullable
    private ImmersionBar immersionBar;

    /** 加载对话框 */
    @Nullable
    private BaseDialog waitDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog. Example: two overlapping requests
     * raise it to 2; the first onEnd leaves 1 and the dialog stays, the second reaches 0 and
     * dismisses it.
     */
    private int dialogCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        // Order matters: initView runs after the layout is set and the title bar wired, and
        // initData after initView.
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        int layoutId = getLayoutId();
        // The default chain ends at 0, which skips setContentView and leaves the content empty.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        // Searched only after setContentView, so the lookup sees the inflated layout.
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setOnTitleBarListener(this);
            // 布局里没写标题时用清单里的 label
            if (TextUtils.isEmpty(bar.getTitle())) {
                bar.setTitle(getTitle());
            }
            initTitleBar(bar);
        }
        if (isStatusBarEnabled()) {
            // getStatusBarConfig builds the config once through createStatusBarConfig, so a
            // subclass override decides what init applies; passing the bar lets ImmersionBar
            // adjust it for the status bar.
            getStatusBarConfig().init();
            if (bar != null) {
                ImmersionBar.setTitleBar(this, bar);
            }
        }
    }

    /** 布局 id；子类也可以重写 {@link #getLayoutResId()} 或 {@link #layoutId()} */
    @LayoutRes
    protected int getLayoutId() {
        // Resolution chain getLayoutId → getLayoutResId → layoutId → 0: overriding any level stops
        // the chain there.
        return getLayoutResId();
    }

    @LayoutRes
    protected int getLayoutResId() {
        return layoutId();
    }

    @LayoutRes
    protected int layoutId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public Context activityContext() {
        return this;
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    /** 标题栏：内容布局里的第一个 {@link TitleBar} */
    @Nullable
    public TitleBar getTitleBar() {
        // A null result is not stored, so the search repeats on each call until a TitleBar is
        // found; once found it is kept.
        if (titleBar == null) {
            titleBar = findTitleBar(getContentView());
        }
        return titleBar;
    }

    @Nullable
    public TitleBar titleBar() {
        return getTitleBar();
    }

    @Nullable
    static TitleBar findTitleBar(@Nullable View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar bar = findTitleBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** 找到标题栏后回调一次 */
    protected void initTitleBar(TitleBar titleBar) {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the title bar in step with the activity title.
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The left title bar button closes the page by default.
        finish();
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {
        onTitleBarClick(titleBar);
    }

    protected void onTitleBarClick(TitleBar titleBar) {
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        onTitleBarRightClick(titleBar);
    }

    protected void onTitleBarRightClick(TitleBar titleBar) {
        onTitleBarInit(titleBar);
    }

    protected void onTitleBarInit(TitleBar titleBar) {
    }

    /** 是否使用沉浸式状态栏 */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /** 状态栏配置，子类可在此基础上修改 */
    protected ImmersionBar createStatusBarConfig() {
        // Default is dark status bar icons; called once per activity, then cached by
        // getStatusBarConfig.
        return ImmersionBar.with(this).statusBarDarkFont(true);
    }

    public ImmersionBar getStatusBarConfig() {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig();
        }
        return immersionBar;
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Ids not present in the current content are skipped.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    /** 提示经 MQTT（client/get/msg）收到的消息 */
    public void showMessageInfo(MessageInfoData info) {
        // info must not be null; only its title is shown.
        toast(info.getTitle());
    }

    public void toastAny(Object object) {
        toast(object);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void startPage(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), callback);
    }

    /** 启动界面并把结果交给 callback */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        if (activityCallbacks == null) {
            activityCallbacks = new SparseArray<>(1);
        }
        // 请求码只能用低 16 位
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only codes stored by the callback overload are handled here; the callback is removed
        // before it runs, so it fires at most once, and any other code goes to super.
        OnActivityCallback callback = activityCallbacks == null ? null : activityCallbacks.get(requestCode);
        if (callback != null) {
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    public Serializable getSerializable(String name) {
        return getIntent().getSerializableExtra(name);
    }

    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Delays below zero are clamped, so postDelayed(r, -50) runs like post(r); runnables
        // always run on the main thread, whichever thread posts them.
        return HANDLER.postAtTime(runnable, handlerToken, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    public void hideKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 显示加载对话框（可叠加，hideDialog 次数相同时才关闭） */
    @SuppressWarnings("rawtypes")
    public void showDialog() {
        // Skipped while finishing, leaving the counter unchanged; the > 0 guard in hideDialog
        // keeps it from going negative.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dialogCount++;
        // Created on first use and reused for all later calls.
        if (waitDialog == null) {
            waitDialog = new BaseDialog.Builder(this)
                    .setContentView(R.layout.wait_dialog)
                    .setCancelable(false)
                    .create();
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void hideDialog() {
        if (dialogCount > 0) {
            dialogCount--;
        }
        // While the activity is finishing, the dismiss is left to onDestroy.
        if (dialogCount == 0 && waitDialog != null && waitDialog.isShowing() && !isFinishing()) {
            waitDialog.dismiss();
        }
    }

    /** 请求开始：显示加载对话框 */
    @Override
    public void onStart(Call call) {
        showDialog();
    }

    /** 请求成功：提示服务器返回的消息 */
    @Override
    public void onSucceed(Object result) {
        // Only HttpData results produce a toast; other result types show nothing.
        if (result instanceof HttpData) {
            toast(((HttpData<?>) result).getMessage());
        }
    }

    /** 请求失败：提示错误 */
    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    /** 请求结束：关闭加载对话框 */
    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // Pending runnables are removed and the dialog closed before super, whatever dialogCount
        // is.
        HANDLER.removeCallbacksAndMessages(handlerToken);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    /** startActivityForResult 的结果回调 */
    public interface OnActivityCallback {

        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /** 显示加载对话框，并写上提示文字 */
    public void showDialog(CharSequence message) {
        // showDialog runs first so the dialog exists; while finishing it may never have been
        // created, and the text is then skipped.
        showDialog();
        if (waitDialog != null) {
            android.widget.TextView messageView = waitDialog.findViewById(R.id.tv_wait_message);
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }

    /** 标题栏（聊天界面称之为 toolbar） */
    @Nullable
    public TitleBar getToolbar() {
        return getTitleBar();
    }
}
