/*
 * Requests runtime permissions through XXPermissions for either an Activity or a Fragment. When
 * every requested permission is granted, the caller's HavePermissionListener is notified. On a
 * partial grant or a denial, a QMUI dialog asks whether to grant the permissions. If the user
 * agrees, XXPermissions.startPermissionActivity is called with the affected permissions. A flag
 * inside each request's callback limits each request to at most one dialog.
 */
package tai.mobile.butlergadget.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    /**
     * 申请权限并处理回调
     */
    public static void requestPermissionsTurn(final Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions
                .with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                   // Shared by onGranted and onDenied of this one request, so whichever runs first
                   // with missing permissions shows the dialog and the other does not show a
                   // second.
                   boolean isShowDialog = false;
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With a null listener, a full grant has no visible effect.
                        if (all) {
                            if (listener != null) {
                                listener.havePermission();
                            }
                        } else {
                            if (!isShowDialog) {
                                turnSystemPermission(activity, permissions);
                                isShowDialog=true;
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The never flag is ignored, so the dialog appears whether or not the user
                        // chose never to be asked again.
                        if (!isShowDialog){
                            turnSystemPermission(activity, permissions);
                            isShowDialog=true;
                        }

                    }
                });
    }

    /**
     * 申请权限并处理回调
     */
    public static void requestPermissionsTurn(final Fragment fragment, HavePermissionListener listener, String... permissions) {
        XXPermissions
                .with(fragment)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    // Same per-request flag as in the Activity version, scoped to this Fragment's
                    // request.
                    boolean isShowDialog = false;
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (listener != null) {
                                listener.havePermission();
                            }
                        } else {
                            if (!isShowDialog) {
                                turnSystemPermission(fragment, permissions);
                                isShowDialog=true;
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The list passed to the dialog is the list of denied permissions from the
                        // callback.
                        if (!isShowDialog){
                            turnSystemPermission(fragment, permissions);
                            isShowDialog=true;
                        }
                    }
                });
    }

    /**
     * 否 only closes the dialog. 是 closes it and passes the permissions with the activity to XXPermissions.startPermissionActivity.
     */
    private static void turnSystemPermission(Activity activity, List<String> permissions) {

        new QMUIDialog
                .MessageDialogBuilder(activity)
                .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog1, index) -> {
                    dialog1.dismiss();
                })
                .addAction("是", (dialog1, index) -> {
                    dialog1.dismiss();
                    XXPermissions.startPermissionActivity(activity, permissions);
                })
                .show();
    }

    /**
     * Builds the dialog from the fragment's context and hands the fragment itself to XXPermissions.startPermissionActivity.
     */
    private static void turnSystemPermission(Fragment fragment, List<String> permissions) {
        new QMUIDialog
                .MessageDialogBuilder(fragment.getContext())
                .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog1, index) -> {
                    dialog1.dismiss();
                })
                .addAction("是", (dialog1, index) -> {
                    dialog1.dismiss();
                    XXPermissions.startPermissionActivity(fragment, permissions);
                })
                .show();
    }

    /**
     * 监听是否拥有权限
     */
    public interface HavePermissionListener {
        /**
         * Called only from onGranted when every requested permission was granted.
         */
        void havePermission();
    }
}
