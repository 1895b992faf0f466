/*
 * Home tab screen. Each of the five image buttons stores an index in pendingIndex and calls
 * requestDispatch from the ad-aware base class. dispatchPendingAction later reads that index and
 * opens the matching screen. The index is the only state the click handler and the dispatch step
 * share, and it goes back to -1 once it has been used.
 */
package tai.mobile.butlergadget.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.activty.GetBatteryInfo;
import tai.mobile.butlergadget.activty.ShowPhoneActivity;
import tai.mobile.butlergadget.ad.AdFragment;

public class HomeFrament extends AdFragment {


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
     * Index of the last clicked button that has not been dispatched yet, where -1 means none.
     * onClick writes 0 to 4 in button order, qib1 to qib5.
     */
    int pendingIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");
    }


    @Override
    protected void dispatchPendingAction() {
        // Posting to qib1's queue runs the switch on the main thread after the work already queued
        // there. Indexes 0 to 2 pass the same number to ShowPhoneActivity as its mode. Index 3
        // (qib4) opens the battery screen instead. Index 4 (qib5) opens ShowPhoneActivity with
        // mode 3, not 4.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity mContext = activity;
                switch (pendingIndex) {
                    case 0:
                        ShowPhoneActivity.start(activity, 0);
                        break;
                    case 1:
                        ShowPhoneActivity.start(mContext, 1);
                        break;
                    case 2:
                        ShowPhoneActivity.start(mContext, 2);
                        break;
                    case 3:
                        GetBatteryInfo.start(activity);
                        break;
                    case 4:
                        ShowPhoneActivity.start(mContext, 3);
                        break;
                }
                // Clearing the index means a later dispatch with no new click matches no case, so
                // the previous screen does not open again.
                pendingIndex = -1;
            }
        });
    }


    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5})
    public void onClick(View v) {
        // The cases are listed out of button order, but each one sets the index for its button's
        // position; for example, qib5 gives 4.
        switch (v.getId()) {
            case R.id.qib1:
                pendingIndex = 0;
                requestDispatch();
                break;
            case R.id.qib5:
                pendingIndex = 4;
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
        }
    }
}
