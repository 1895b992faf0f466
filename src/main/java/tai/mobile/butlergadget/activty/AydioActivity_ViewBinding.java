package tai.mobile.butlergadget.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class AydioActivity_ViewBinding implements Unbinder {

  public AydioActivity_ViewBinding(AydioActivity target, View source) {

    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

}
