/*
 * Wallpaper grid. The JSON that Util.getJson returns is parsed with Gson into BiZhiModel entries,
 * their non-empty small URLs are collected, and one fixed slice chosen by the typepos intent extra
 * is shown in a two-column grid. Tapping an item opens an image preview over the same slice,
 * starting at that item. Views are fetched through findViewCached, which keeps found views in
 * viewCache.
 */
package tai.mobile.butlergadget.activty;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tai.mobile.butlergadget.ViewIds;
import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.adapter.ImageAdapter;
import tai.mobile.butlergadget.entity.BiZhiModel;
import tai.mobile.butlergadget.util.Util;

public final class BzActivity extends BaseAdActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    /**
     * Holds all non-empty small URLs from the JSON in file order, while displayUrls holds the
     * slice shown in the grid.
     */
    private ArrayList<String> smallUrls = new ArrayList<>();
    private ArrayList<String> displayUrls = new ArrayList<>();

    /**
     * Selects the slice. It is read from the typepos extra and defaults to 0.
     */
    private int typePos;

    private ImageAdapter adapter = new ImageAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz;
    }

    @Override
    protected void initView() {
        final String title = getIntent().getStringExtra("title");
        final boolean isjtbz = getIntent().getBooleanExtra("isjtbz", false);
        typePos = getIntent().getIntExtra("typepos", 0);

        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle(title);
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));

        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
        loadPage();
        showBanner((FrameLayout) findViewCached(ViewIds.adFl1), (FrameLayout) findViewCached(ViewIds.adFl2));
    }



    //加载唯美壁纸
    private void loadWallpapers() {
        smallUrls = new ArrayList<>();
        String str = Util.getJson("唯美.json");
        Gson gson = new Gson();
        List<BiZhiModel> list = gson.fromJson(str, new WallpaperListType().getType());
        // Entries with an empty small URL are skipped, so slice indices count only the kept
        // entries.
        for (BiZhiModel model : list) {
            if (!model.getSmallUrl().isEmpty()) {
                smallUrls.add(model.getSmallUrl());
            }
        }
        fillDisplayList();
    }

    private void loadPage() {
        loadWallpapers();
    }

    private void fillDisplayList() {
        // Slices by kept index: 0 gives 0–29 (30 images), 1 gives 30–49, 2 gives 50–69 and 3 gives
        // 70–89 (20 each). subList throws unless smallUrls reaches the end index, so type 3 needs
        // 90 entries. Any other typePos adds nothing and the grid stays empty.
        switch (typePos) {
            case 0:
                displayUrls.addAll(smallUrls.subList(0, 30));
                break;
            case 1:
                displayUrls.addAll(smallUrls.subList(30, 50));
                break;
            case 2:
                displayUrls.addAll(smallUrls.subList(50, 70));
                break;
            case 3:
                displayUrls.addAll(smallUrls.subList(70, 90));
                break;
        }
        adapter.setList(displayUrls);
        adapter.notifyDataSetChanged();
    }

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        // Misses are not cached, so an id that was not found is looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    private static final void onBackClick(BzActivity host, View it) {
        host.finish();
    }

    private static final void onItemClick(BzActivity host, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        Log.i("8899", "onItemClick: " + host.smallUrls.get(position));
        Log.i("8899", "onItemClick: " + host.smallUrls.size());

        cc.shinichi.library.ImagePreview mp;
        mp = cc.shinichi.library.ImagePreview.getInstance();
        mp.setContext(host.activity);
        // The preview indexes displayUrls, which is the grid's own list, so the tapped position
        // opens the matching image.
        mp.setIndex(position);
        mp.setImageList(host.displayUrls);
        mp.setEnableClickClose(true);
        mp.setShowIndicator(true);
        mp.start();
    }

}
