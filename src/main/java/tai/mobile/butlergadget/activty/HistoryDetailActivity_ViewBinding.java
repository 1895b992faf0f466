package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * title and desc are bound from R.id.title and R.id.desc, and iv from R.id.iv. Renaming a layout
   * id means changing its line here.
   */
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.iv = c.c(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = c.c(source, R.id.title, "field 'title'", TextView.class);
    target.desc = c.c(source, R.id.desc, "field 'desc'", TextView.class);
  }
}
