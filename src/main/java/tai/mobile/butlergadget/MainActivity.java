/*
 * Main screen with a three-page pager driven by a bottom tab bar, plus a banner ad area. initView
 * runs in a set order: the tabs are built first, then the fragments are attached and the tab bar
 * is tied to the pager, then ads are shown. Page i of the pager matches the i-th tab added, so the
 * two lists must keep the same order and length.
 */
package tai.mobile.butlergadget;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.yaiq.bamensq.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.ad.AdManager;
import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.base.BaseFragment;
import tai.mobile.butlergadget.entity.ArticleModel;
import tai.mobile.butlergadget.fragment.HomeFrament;
import tai.mobile.butlergadget.fragment.SettingFragment;
import tai.mobile.butlergadget.fragment.Tab2Frament;

public class MainActivity extends BaseAdActivity {

    Map<String, List<ArticleModel>> mapList = new HashMap<>();
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * This list is passed to FragmentAdapter by reference. Each page's fragment is created once in
     * initFragments and reused.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        // The false flag stops the segment from building tabs from adapter titles, since the
        // adapter supplies none. The three tabs from initTabs are kept and matched to pages by
        // index.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Normal and selected text both use 13sp and the icon scale stays at 1.0, so only the
        // swapped drawable marks the selected tab. Dynamic icon tinting is off, so the separate
        // _nor and _sel images are shown as they are.
        tabBuilder.setSelectedIconScale(1.0f).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13)).setDynamicChangeIconColor(false);
        // The tab labels read Home, More and Mine. The builder is reused, so each tab sets its own
        // text and both drawables before build.
        com.qmuiteam.qmui.widget.tab.QMUITab tab1 = tabBuilder.setText("首页").setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab1_nor)).setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab1_sel)).setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        com.qmuiteam.qmui.widget.tab.QMUITab tab2 = tabBuilder.setText("更多").setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab2_nor)).setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab2_sel)).setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        com.qmuiteam.qmui.widget.tab.QMUITab tab3 = tabBuilder.setText("我的").setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab3_nor)).setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab3_sel)).setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.notifyDataChanged();
    }


    private void initBanner() {
        // When closeAd is set, nothing is shown at all. In ad mode 2 the AdManager is shown as
        // well as the banners.
        if (AdConfig.closeAd) return;
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.setActivity(this);
            manager.show(false);
        }
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    //Tab适配器
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
