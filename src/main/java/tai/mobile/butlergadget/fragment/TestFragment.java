/*
 * Media-picking test screen. Four buttons each build a w config and launch pickLauncher, and the
 * result comes back to onPickResult, which shows a tip dialog anchored on the top bar. Views are
 * fetched through findCachedView, which stores findViewById results in viewCache, and
 * onDestroyView clears that cache. The launcher is registered in onAttach, and the click helpers
 * launch only once it exists.
 */
package tai.mobile.butlergadget.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.s;
import com.quexin.pickmedialib.v;
import com.quexin.pickmedialib.w;
import com.quexin.pickmedialib.x;
import com.yaiq.bamensq.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mobile.butlergadget.ViewIds;
import tai.mobile.butlergadget.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Id-to-view cache that findCachedView fills as views are requested. It has to be emptied when
     * the view hierarchy goes away, or it would return views from the old hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Each pick helper reads the launcher and does nothing while it is null, that is, before
     * onAttach has registered it. The q argument differs per helper, from 1 to 4, and matches the
     * fileType cases that onPickResult handles.
     */
    private static final void pickSingleMedia(TestFragment host, View view) {
        ActivityResultLauncher<w> launcher = host.pickLauncher;
        if (launcher != null) {
            {
                w config = new w();
                config.m();
                config.q(1);
                launcher.launch(config);
            }
        }
    }

    private static final void pickImages(TestFragment host, View view) {
        ActivityResultLauncher<w> launcher = host.pickLauncher;
        if (launcher != null) {
            {
                w config = new w();
                config.m();
                config.k(9);
                config.q(2);

                launcher.launch(config);
            }
        }
    }

    private static final void pickVideos(TestFragment host, View view) {
        ActivityResultLauncher<w> launcher = host.pickLauncher;
        if (launcher != null) {
            {
                w config = new w();
                config.r();
                config.k(9);
                config.q(3);


                launcher.launch(config);
            }
        }
    }

    private static final void pickAudios(TestFragment host, View view) {
        ActivityResultLauncher<w> launcher = host.pickLauncher;
        if (launcher != null) {
            {
                w config = new w();
                config.c();
                config.k(9);
                config.q(4);

                launcher.launch(config);
            }
        }
    }

    private static final void onPickResult(TestFragment host, x result) {
        // Nothing is shown unless result.d() is true. For fileType 1 the tip is e() of the first
        // element of result.c(), cast to s. Types 2, 3 and 4 build a count text; for example,
        // three entries under type 2 give a tip counting 3 images. Any other type returns without
        // a dialog.
        if (result.d()) {
            QMUITopBarLayout topBar;
            String tip;
            int fileType = result.b();
            if (fileType == 1) {
                {
                    topBar = ((QMUITopBarLayout) host.findCachedView(ViewIds.topBar));
                    tip = ((s) result.c().get(0)).e();
                }
            } else if (fileType == 2) {
                {
                    topBar = ((QMUITopBarLayout) host.findCachedView(ViewIds.topBar));
                    tip = "选择了" + result.c().size() + "张图片";
                }
            } else if (fileType == 3) {
                {
                    topBar = ((QMUITopBarLayout) host.findCachedView(ViewIds.topBar));
                    tip = "选择了" + result.c().size() + "个视频";
                }
            } else if (fileType == 4) {
                {
                    topBar = ((QMUITopBarLayout) host.findCachedView(ViewIds.topBar));
                    tip = "选择了" + result.c().size() + "个音频";
                }
            } else {
                return;
            }
            host.showTipDialog(topBar, tip);
        }
    }

    private ActivityResultLauncher<w> pickLauncher;

    public TestFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    /**
     * Each cast assumes the id exists in the inflated layout. If the view is missing,
     * findCachedView returns null and the call on it throws. The lambdas pass the clicked view on
     * to the static helpers.
     */
    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);

        ((Button) findCachedView(ViewIds.btnPickSingle)).setOnClickListener(clicked -> TestFragment.pickSingleMedia(TestFragment.this, clicked));

        ((Button) findCachedView(ViewIds.btnPickImages)).setOnClickListener(clicked -> TestFragment.pickImages(TestFragment.this, clicked));

        ((Button) findCachedView(ViewIds.btnPickVideos)).setOnClickListener(clicked -> TestFragment.pickVideos(TestFragment.this, clicked));

        ((Button) findCachedView(ViewIds.btnPickAudios)).setOnClickListener(clicked -> TestFragment.pickAudios(TestFragment.this, clicked));
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public View findCachedView(int viewId) {
        Map<Integer, View> cache = viewCache;
        View view = (View) cache.get(Integer.valueOf(viewId));
        // On a cache miss the lookup goes to the live root view. If getView() is null or the id is
        // absent, the method returns null and caches nothing, so a later call tries again. For
        // example, the first call for ViewIds.topBar stores the bar, and the next call returns it
        // from the map.
        if (view == null) {
            {
                if (getView() != null) {
                    view = getView().findViewById(viewId);

                    if (view != null)
                        cache.put( viewId, view);
                }
            }
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final TestFragment finalSelf = this;
        // registerForActivityResult must be called before the fragment reaches CREATED, and
        // onAttach runs before that point. finalSelf passes this instance to the static result
        // handler.
        pickLauncher = registerForActivityResult(new v(), result -> TestFragment.onPickResult(finalSelf, result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing after super drops references to the destroyed views, so a recreated hierarchy
        // is looked up afresh instead of returning old instances.
        clearViewCache();
    }
}
