/*
 * More tab. Five buttons set pendingIndex and call requestDispatch, and dispatchPendingAction
 * opens the light, wallpaper, audio, calendar or weather screen for that index. The first button
 * checks the WRITE_SETTINGS permission through XXPermissions first. If the permission is missing,
 * its index waits until the permission callback fires. pendingIndex is shared by the click path,
 * the permission callback and the dispatch step, and it is reset to -1 after each dispatch.
 */
package tai.mobile.butlergadget.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import com.hjq.permissions.XXPermissions;

import tai.mobile.butlergadget.activty.AydioActivity;
import tai.mobile.butlergadget.activty.BzActivity;
import tai.mobile.butlergadget.activty.CalenderActivity;
import tai.mobile.butlergadget.activty.LightActivity;
import tai.mobile.butlergadget.activty.WeatherActivity;
import tai.mobile.butlergadget.ad.AdFragment;
import tai.mobile.butlergadget.util.MyPermissionsUtils;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;

    /**
     * Pending button index: 0 to 4 for qib1 to qib5, or -1 when nothing is waiting.
     */
    int pendingIndex = -1;

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4,R.id.qib5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib1:

                // When XXPermissions.isGranted returns false for WRITE_SETTINGS, the request goes through
                // MyPermissionsUtils. onPermissionGrantedLight runs only from that callback.
                if (!XXPermissions.isGranted(context, Manifest.permission.WRITE_SETTINGS)) {
                    MyPermissionsUtils.requestPermissionsTurn(activity, () -> {
                        onPermissionGrantedLight();
                    }, new String[]{Manifest.permission.WRITE_SETTINGS});
                    // Returning here skips the index assignment and dispatch below.
                    return;
                }
                pendingIndex = 0;
                requestDispatch();
                break;
            case R.id.qib2:
                pendingIndex = 1;
                requestDispatch();
                break;
            case R.id.qib3:
                pendingIndex = 2;
                requestDispatch();
                break;
            case R.id.qib4:
                pendingIndex = 3;
                requestDispatch();
                break;
            case R.id.qib5:
                pendingIndex = 4;
                requestDispatch();
                break;
        }
    }

    /**
     * Does the same two steps as qib1's granted branch, so both routes leave pendingIndex at 0
     * before requestDispatch.
     */
    private void onPermissionGrantedLight() {
        pendingIndex = 0;
        requestDispatch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("更多");
    }


    @Override
    protected void dispatchPendingAction() {
        // Posted to qib1's queue so the switch runs on the main thread after the work already
        // queued there. Index 1 builds an explicit intent to BzActivity with the extras title,
        // isjtbz set to true and typepos 0, and starts it from the fragment. The other indexes use
        // each screen's static start helper with the host activity.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity mContext = activity;
                switch (pendingIndex) {
                    case 0:
                        LightActivity.Companion.start(mContext);
                        break;
                    case 1:
                        Intent intent = new Intent();
                        intent.setClass(activity, BzActivity.class);
                        intent.putExtra("title", "壁纸");
                        intent.putExtra("isjtbz", true);
                        intent.putExtra("typepos", 0);
                        startActivity(intent);
                        break;
                    case 2:
                        AydioActivity.start(mContext);
                        break;
                    case 3:
                        CalenderActivity.start(mContext);
                        break;
                    case 4:
                        WeatherActivity.start(mContext);
                        break;
                }
                // The reset means a later dispatch with no new click matches no case.
                pendingIndex = -1;
            }
        });
    }
}
