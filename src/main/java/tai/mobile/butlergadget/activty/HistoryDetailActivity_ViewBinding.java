/*
 * Fills the four view fields of HistoryDetailActivity from a root view: the top bar, the image,
 * the title and the description. A lookup throws if the id is missing or the view has a different
 * class. unbind releases nothing.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
