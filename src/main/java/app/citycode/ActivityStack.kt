/*
 * Process-wide singleton that, once initialize registers it with the Application, tracks lifecycle
 * events: creation and destruction maintain an ordered list of live activities whose last entry is
 * the top, and start and stop maintain a count of started ones. Registered listeners hear each
 * start and stop, plus foreground when the count goes from 0 to 1 and background when it goes from
 * 1 to 0. The contains and finish variants all match on exact class over that list.
 */
package app.citycode

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Activity 栈：记下每个已创建、未销毁的 Activity，提供栈顶、查找和批量关闭，
 * 并把应用的前后台切换通知给注册的 [Callback]
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so lifecycle callbacks can add or remove entries while a caller iterates or
     * filters, without ConcurrentModificationException.
     */
    private val activities = CopyOnWriteArrayList<Activity>()

    private val callbacks = CopyOnWriteArrayList<Callback>()

    /** 已启动（可见）的 Activity 数，从 0 变 1 为回到前台，从 1 变 0 为进入后台 */
    private var startedCount = 0

    /**
     * Reading it before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    /** 最后创建、仍未销毁的 Activity */
    val topActivity: Activity?
        get() = activities.lastOrNull()

    @JvmName("topActivityOf")
    fun getTopActivity(): Activity? = topActivity

    fun initialize(application: Application) {
        this.application = application
        // Cleared before registering, so only activities created after this call are tracked.
        activities.clear()
        startedCount = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Exact class match: subclasses of clazz do not count.
     */
    fun contains(clazz: Class<out Activity>): Boolean = activities.any { it.javaClass == clazz }

    fun hasAct(clazz: Class<out Activity>): Boolean = contains(clazz)

    fun hasActivity(clazz: Class<out Activity>): Boolean = contains(clazz)

    /** 关闭该类的所有 Activity */
    fun finishActivity(clazz: Class<out Activity>) {
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    /** 关闭除这些类以外的所有 Activity */
    fun finishAllExcept(vararg classes: Class<out Activity>) {
        // An empty vararg finishes all; e.g. keeping MainActivity over [Main, Detail, Detail]
        // finishes both Details. finish() does not remove them; onActivityDestroyed does later.
        activities.filter { it.javaClass !in classes }.forEach { it.finish() }
    }

    fun finishAllActivities(vararg classes: Class<out Activity>) = finishAllExcept(*classes)

    fun finishOthers(vararg classes: Class<out Activity>) = finishAllExcept(*classes)

    fun finishExcept(vararg classes: Class<out Activity>) = finishAllExcept(*classes)

    fun keepOnly(vararg classes: Class<out Activity>) = finishAllExcept(*classes)

    /** 关闭所有 Activity */
    fun clear() = finishAllExcept()

    fun register(callback: Callback) {
        callbacks.addIfAbsent(callback)
    }

    fun unregister(callback: Callback) {
        callbacks.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        callbacks.forEach {
            // Example: A starts (1, foreground), B starts (2), A stops (1, no background). Each
            // listener gets foreground before onActivityStarted, and background after
            // onActivityStopped.
            if (startedCount == 1) it.onAppForeground(activity)
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        callbacks.forEach {
            it.onActivityStopped(activity)
            if (startedCount == 0) it.onAppBackground(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * 应用前后台切换与 Activity 可见性的监听
     */
    interface Callback {
        fun onAppForeground(activity: Activity?)
        fun onAppBackground(activity: Activity?)
        fun onActivityStarted(activity: Activity?)
        fun onActivityStopped(activity: Activity?)
    }

    companion object {
        private val INSTANCE = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = INSTANCE

        @JvmStatic
        fun getStack(): ActivityStack = INSTANCE
    }
}
