/*
 * Base class for fragments, built on QMUIFragment. onCreateView inflates getLayoutId, binds
 * ButterKnife and calls initView. onViewCreated then calls initData, guarded by the firstLoad
 * flag. A tip dialog closes itself 1000 ms after it is shown, and onDestroy unregisters from the
 * default EventBus and cancels the dialogs.
 */
package tai.mobile.butlergadget.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
    /**
     * Set to false in onViewCreated right after initData; nothing in this class sets it back to
     * true.
     */
    private boolean firstLoad = true;
    protected FragmentActivity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    protected Context context;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getLayoutId();

    /**
     * Empty hook for one-time loading, called from onViewCreated once the view exists.
     */
    protected void initData() {

    }

    /**
     * Empty hook called from onCreateView after binding and before the view is returned.
     */
    protected void initView() {

    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // activity, context and the ButterKnife.bind call are all set up before initView, so
        // overrides can use them. Inflating with a null parent leaves the root view's layout_
        // attributes unapplied.
        View v = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // initData runs only on the first onViewCreated call of this instance; later calls only reach super.onViewCreated.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    /**
     * Uses the info icon. dismissTipDialog runs 1000 ms later through a post on view and closes
     * whichever tip dialog is current at that moment.
     */
    protected void showTipDialog(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }


    /**
     * Called from onActivityResult for request code 1025; here it only prints a line to standard
     * output.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Nulling tipDialog makes a still-pending delayed dismiss find null and do nothing.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
