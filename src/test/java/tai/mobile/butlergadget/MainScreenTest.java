/*
 * Checks MainActivity's layout: the three bottom tabs, the pager page each tab selects, that a
 * horizontal drag does not change the page, and how the two banner views look. Each test builds
 * its own activity through main() after TestUtil.resetAds. The banner test sets AdConfig.closeAd
 * and then builds a second activity to see the effect.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabIcon;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.yaiq.bamensq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mobile.butlergadget.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestUtil.resetAds();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirPagesAndPagerDoesNotSwipe() {
        MainActivity main = main();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"首页", "更多", "我的"};
        assertEquals(3, tabs.getTabCount());
        // Walks backwards from the last tab so that every selectTab moves the pager; it also
        // leaves page 0 selected for the swipe that follows.
        for (int i = 2; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            QMUITabIcon icon = tabs.getTab(i).getTabIcon();
            assertTrue(icon.getIntrinsicWidth() > 0 && icon.hasSelectedIcon());
            tabs.selectTab(i);
            TestUtil.idle(500);
            assertEquals(i, pager.getCurrentItem());
            // Fragments created by the pager adapter are tagged "android:switcher:<pager
            // id>:<position>".
            View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
            // Each page has its own top bar, whose title must match its tab.
            assertEquals(titles[i], ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
        }
        // Simulates a leftward drag from 90% to 10% of the width in eight 10 ms steps; a pager
        // that allowed swiping would move to page 1, so staying on 0 shows that swiping is off.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * .9f, y, 0));
        for (int s = 1; s <= 8; s++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, w * (.9f - s * .1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * .1f, y, 0));
        TestUtil.idle(1000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void bannerHiddenWhenNoAdAndUntouchedWhenAdsClosed() {
        MainActivity main = main();
        // After TestUtil.resetAds there is no ad, so both banner containers are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bannerView2).getVisibility());
        // With closeAd set before creation, the second activity leaves both banners VISIBLE.
        AdConfig.closeAd = true;
        main = main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerView2).getVisibility());
    }
}
