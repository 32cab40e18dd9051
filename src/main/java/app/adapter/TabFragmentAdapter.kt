/*
 * Backs a ViewPager with fragments and their titles held in two lists that addFragment and
 * removeFragment change at the same index. The pager is captured in startUpdate; until then, added
 * pages are only stored. After that, each add refreshes the pager and resets its offscreen limit
 * to the page count or 1, depending on scrollToLast. currentFragment follows the page the pager
 * makes primary, and getFragments exposes the backing list itself.
 */
package app.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

/**
 *    desc   : FragmentPagerAdapter
 */
open class TabFragmentAdapter<F : Fragment>(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**         Fragment 集合           */
    private val fragments: MutableList<F> = ArrayList()

    /**         Fragment 标题集合       */
    private val titles: MutableList<CharSequence> = ArrayList()

    /**
     * Assigned in setPrimaryItem only; null until the pager has made a page primary.
     */
    var currentFragment: F? = null
        private set

    /**
     * The setter reapplies the offscreen limit at once if a pager is known; with 3 pages, true
     * gives a limit of 3 and false gives 1.
     */
    var scrollToLast = true
        set(scrollToLast) {
            field = scrollToLast
            syncViewPager()
        }

    /**
     * Captured in startUpdate; while it is null, adds only append to the lists.
     */
    private var viewPager: ViewPager? = null

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)


    override fun getItem(position: Int): F {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // Goes through getItem, so a position out of range throws; the hashCode-based id stays
        // with the fragment rather than its index.
        return getItem(position).hashCode().toLong()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    // 不在列表中的页面返回 POSITION_NONE（-2），以便刷新
    override fun getItemPosition(item: Any): Int {
        // A fragment that is still present returns its current index, which lets the pager follow
        // it after a reorder.
        val index = fragments.indexOf(item)
        return if (index == -1) -2 else index
    }

    /**
     * Both lists lose the same index so titles stay paired with their fragments. This always
     * notifies but does not touch the offscreen limit.
     */
    fun removeFragment(position: Int) {
        fragments.removeAt(position)
        titles.removeAt(position)
        notifyDataSetChanged()
    }

    @JvmOverloads
    open fun addFragment(fragment: F, sequence: CharSequence? = null) {
        fragments.add(fragment)
        // A null title becomes an empty string to keep both lists the same length.
        titles.add(sequence ?: "")
        if (viewPager == null) {
            return
        }
        notifyDataSetChanged()
        viewPager?.setOffscreenPageLimit(if (scrollToLast) count else 1)
    }

    /**
     * Named form of the two-argument addFragment, taking the title explicitly.
     */
    fun addFragmentWithTitle(fragment: F, title: CharSequence?) = addFragment(fragment, title)

    private fun syncViewPager() {
        if (viewPager == null) {
            return
        }
        viewPager?.setOffscreenPageLimit(if (scrollToLast) count else 1)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Identity check, so the field is reassigned only when a different object becomes primary.
        if (currentFragment !== `object`) {
            currentFragment = `object` as F
        }
    }

    fun getFragments(): List<F> {
        // Returns the backing list directly, not a copy.
        return fragments
    }

    /**
     * Compares exact class names, so subclasses do not match; gives the first match, or -1 when c
     * is null or nothing matches.
     */
    fun findFragmentPosition(c: Class<out Fragment>?): Int {
        if (c == null) {
            return -1
        }
        var i = 0
        val fragmentsSize = fragments.size
        while (i < fragmentsSize) {
            if (c.name == fragments[i].javaClass.name) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Each update pass runs this first; keeping the container as viewPager lets later adds and
     * scrollToLast changes reach the pager.
     */
    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        if (container is ViewPager) {
            viewPager = container
            syncViewPager()
        }
    }
}
