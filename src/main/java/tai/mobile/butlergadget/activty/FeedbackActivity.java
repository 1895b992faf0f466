/*
 * Feedback form with a content field and a phone field. The submit button accepts the form only
 * when both fields hold text; otherwise it shows a prompt dialog. On acceptance it shows a dialog,
 * clears the content field and closes the screen; the entered text is passed nowhere in this
 * class.
 */
package tai.mobile.butlergadget.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("建议反馈");

        // The left image button closes the screen, the same as pressing back.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
    }


    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            // TextUtils.isEmpty treats null and zero-length text as empty, so text made only of
            // spaces counts as filled in.
            if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                showSuccessDialog(etContent, "请先填写意见或者联系方式");
            } else {
                showErrorDialog(etContent, "提交成功");
                // The content field is cleared before finish, so it is empty for as long as the
                // screen stays visible.
                etContent.setText("");
                finish();
            }
        }
    }
}
