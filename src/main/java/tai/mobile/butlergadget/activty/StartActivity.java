/*
 * Entry screen that holds launch behind the privacy prompt. PrivacyChecker.check reports whether
 * it showed its prompt. If it did not, LauncherActivity starts at once; if it did, the callback
 * starts LauncherActivity on agreement or just closes on refusal.
 */
package tai.mobile.butlergadget.activty;

import android.content.Intent;

import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.base.BaseActivity;
import tai.mobile.butlergadget.view.PrivacyChecker;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initContent() {
        boolean show = PrivacyChecker.check(this, new PrivacyChecker.PrivacyCallback() {
            @Override
            public void onAgree() {
                // Uses the base class's activity field for the Intent context, because inside the
                // anonymous callback "this" is the callback, not the screen.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
            @Override
            public void onRefuse() {
                finish();
            }
        });

        if (!show) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
