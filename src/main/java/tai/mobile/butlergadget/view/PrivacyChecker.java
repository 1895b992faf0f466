/*
 * Shows a non-cancelable consent dialog until the user agrees once, keeping the answer under
 * "agreed" in the "privacy" preferences. check returns false at once when consent is already
 * stored. Otherwise it shows the dialog and returns true, and the caller continues only from
 * onAgree or onRefuse.
 */
package tai.mobile.butlergadget.view;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import tai.mobile.butlergadget.util.SpUtils;

/**
 * 首次启动时弹出隐私提示，用户同意一次后不再弹出。
 */
public class PrivacyChecker {

    public interface PrivacyCallback {
        void onAgree();

        void onRefuse();
    }

    /**
     * @return 是否弹出了提示（弹出时由回调继续后面的流程）
     */
    public static boolean check(Activity activity, final PrivacyCallback callback) {
        final SpUtils spUtils = new SpUtils(activity, "privacy");
        if (spUtils.getValue("agreed", false)) {
            return false;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage("请您在使用前阅读并同意《隐私政策》和《用户协议》。")
                .addAction("不同意", (dialog1, index) -> {
                    dialog1.dismiss();
                    callback.onRefuse();
                })
                .addAction("同意", (dialog1, index) -> {
                    // The flag is written before onAgree runs, so any check made from the callback
                    // already sees consent.
                    spUtils.putValue("agreed", true);
                    dialog1.dismiss();
                    callback.onAgree();
                })
                .create();
        // The back key and outside taps cannot dismiss the dialog, so one of the two buttons must
        // be pressed to reach a callback.
        dialog.setCancelable(false);
        dialog.show();
        return true;
    }
}
