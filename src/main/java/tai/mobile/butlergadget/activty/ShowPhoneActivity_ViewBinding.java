/*
 * Finds bannerView, title and topbar in ShowPhoneActivity's inflated view and assigns them to its
 * fields. Each lookup throws if the id is missing or the view is not the expected class.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class ShowPhoneActivity_ViewBinding implements Unbinder {
  public ShowPhoneActivity_ViewBinding(ShowPhoneActivity target, View source) {
    // bannerView is the first banner container; the second is looked up separately in initView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
