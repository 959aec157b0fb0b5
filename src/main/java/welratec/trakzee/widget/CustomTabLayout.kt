/*
 * Extends the material TabLayout to tighten tab spacing and reset tab text styling. The
 * constructor stores the context and registers the layout as its own tab-selection listener.
 * setupWithViewPager lets the superclass build the tabs, converts a dp margin to pixels and posts
 * applyTabSpacing. applyTabSpacing walks the tab strip (the layout's first child) and resets each
 * tab's minimum width, padding and margins. Selecting a tab calls setSelectTextFont, which walks
 * the same strip to reset text styling.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs), TabLayout.OnTabSelectedListener {
    /**
     * Starts null and is assigned in init. setupWithViewPager dereferences it with !!, so it must
     * not be cleared.
     */
    private var context: Context? = null
    override fun onTabSelected(tab: Tab) {
        setSelectTextFont(tab.position)
    }

    override fun onTabUnselected(tab: Tab) {}
    override fun onTabReselected(tab: Tab) {}
    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        val tabPadding: Int
        // Six tabs get 10 dp and any other count gets 13 dp. On a density-2.0 screen, 10 dp
        // becomes 20 px.
        tabPadding = if (tabCount == 6) {
            10
        } else {
            13
        }
        val dpValue = tabPadding * context!!.resources.displayMetrics.density
        val tabPaddingHorizontal = dpValue.toInt()
        // Posted rather than run inline, so the spacing is applied on a later pass over the tab
        // views the superclass call has just created.
        post { applyTabSpacingOnPost(this, tabPaddingHorizontal) }
    }

    private fun initTabListener() {
        addOnTabSelectedListener(this)
    }

    private fun setTabMargins(params: ViewGroup.MarginLayoutParams, leftMargin: Int, rightMargin: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.marginStart = leftMargin
            params.marginEnd = rightMargin
        }
        params.leftMargin = leftMargin
        params.rightMargin = rightMargin
    }

    private fun applyTabSpacing(paddingHorizontal: Int, leftMargin: Int) {
        // These are raw pixels, not dp: fixed mode drops horizontal padding entirely, while
        // scrollable mode keeps 10 px.
        val finalPadding = if (tabMode == MODE_FIXED) 0 else 10
        val tabStrip = getChildAt(0)
        if (tabStrip is ViewGroup) {
            val tabCount = tabStrip.childCount
            for (i in 0 until tabCount) {
                val tabView: View = tabStrip.getChildAt(i)
                tabView.minimumWidth = 0
                tabView.setPadding(finalPadding, tabView.paddingTop, finalPadding, tabView.paddingBottom)
                val layoutParams = tabView.layoutParams
                if (layoutParams is MarginLayoutParams) {
                    // Both arguments arrive equal from applyTabSpacingOnPost, so every tab gets
                    // the same margin on each side. With 20 px, neighbouring tabs sit 40 px apart.
                    if (i == 0) {
                        setTabMargins(layoutParams, paddingHorizontal, leftMargin)
                    } else if (i == tabCount - 1) {
                        setTabMargins(layoutParams, leftMargin, paddingHorizontal)
                    } else {
                        setTabMargins(layoutParams, leftMargin, leftMargin)
                    }
                }
            }
            requestLayout()
        }
    }

    private fun applyTabSpacingOnPost(tabLayout: CustomTabLayout, paddingHorizontal: Int) {
        tabLayout.applyTabSpacing(paddingHorizontal, paddingHorizontal)
    }

    private fun setSelectTextFont(pos: Int) {
        val slidingTabStrip = getChildAt(0) as ViewGroup
        for (i in 0 until slidingTabStrip.childCount) {
            // The cast throws if any strip child is not a ViewGroup.
            val tab = slidingTabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabViewChild = tab.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(null, Typeface.NORMAL)
                    tabViewChild.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    init {
        this.context = context
        initTabListener()
    }
}
