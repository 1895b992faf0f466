/*
 * Base class for the app's activities, built on QMUIActivity. onCreate runs a fixed setup sequence
 * that subclasses hook into through getLayoutId, beforeSetContent and three init methods. The
 * class keeps one loading dialog and one short-lived tip dialog, and its show and hide methods
 * share them. onDestroy unregisters the instance from the default EventBus if it is registered,
 * then cancels both dialogs.
 */
package tai.mobile.butlergadget.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yaiq.bamensq.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both fields point at this instance and are set in onCreate before beforeSetContent, so they
     * are null only before that point.
     */
    protected BaseActivity activity;
    protected Context context;
    /**
     * Only one loading dialog is tracked: showLoadingDialog replaces it and hideLoadingDialog
     * dismisses it.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Holds the most recent warning, success or error dialog. A newer one overwrites the
     * reference, so a pending delayed dismiss closes whichever dialog is current when it runs.
     */
    private QMUITipDialog tipDialog;

    /**
     * Runs from the delayed posts. The null and isShowing checks make it do nothing if the dialog
     * was already closed or cleared in onDestroy.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected abstract int getLayoutId();

    /**
     * The field is left set after dismiss, so a later call dismisses the same dialog again.
     */
    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called once at the end of onCreate, after the layout is set and bound. It runs initView,
     * initContent and initViews in that order, and all three are empty here.
     */
    protected void initData() {
        initView();
        initContent();
        initViews();
    }

    protected void initView() {
    }

    protected void initContent() {
    }

    protected void initViews() {
    }

    /**
     * Used only to pick the status bar mode in onCreate: true gives light mode, false gives dark
     * mode.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Empty hook that runs after the enter animation is set and before setContentView.
     */
    protected void beforeSetContent() {

    }

    /**
     * The warning, success and error variants differ only in the icon type. Each one closes
     * itself 1000 ms later through a post on v.
     */
    protected void showWarningDialog(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showLoadingDialog(String msg) {
        // A loading dialog that is already showing is dismissed before the new one replaces it.
        hideLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void showSuccessDialog(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showErrorDialog(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Called from onActivityResult for request code 1025; here it only prints a line to standard
     * output.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * finish的动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Swipe-back setup and the enter animation come first,
        // beforeSetContent runs before the layout is set, ButterKnife.bind runs after it, and
        // initData runs last.
        if (isSwipeBackEnabled()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops the default EventBus from holding on to this activity after it
        // is destroyed.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling and nulling the tip dialog makes any still-pending delayed dismissTipDialog
        // find null and do nothing.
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
