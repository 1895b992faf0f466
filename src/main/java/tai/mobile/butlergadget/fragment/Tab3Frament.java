/*
 * Wallpaper tab: binds a list and a top bar and gives the bar a title in initView. It queues no
 * pending action, so its dispatchPendingAction hook has nothing to run.
 */
package tai.mobile.butlergadget.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.ad.AdFragment;

public class Tab3Frament extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
    }


    @Override
    protected void dispatchPendingAction() {

    }
}
