/*
 * About screen with a titled top bar, a back button that closes the activity, and a version label.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.base.BaseActivity;

//关于我们
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));
        // The version text is a fixed literal, not read from the installed package, so it changes
        // only when this line is edited.
        version.setText("V1.1");
    }
}
