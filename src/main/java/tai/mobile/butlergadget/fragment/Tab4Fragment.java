/*
 * Quotes tab. initView gives the top bar a title and adds a right-hand text button that builds a w
 * config and launches pickLauncher with it. It also registers that launcher with a v contract.
 */
package tai.mobile.butlergadget.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.v;
import com.quexin.pickmedialib.w;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.ad.AdFragment;

public class Tab4Fragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<w> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // The listener reads pickLauncher when it is tapped, not when it is attached, so the
        // registration a few lines below is already in place before any tap can launch.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                w config = new w();
                config.m();
                config.q(1);
                pickLauncher.launch(config);

            }
        });
        pickLauncher = registerForActivityResult(new v(), result -> {
            result.d();
        });
    }


    @Override
    protected void dispatchPendingAction() {

    }
}
