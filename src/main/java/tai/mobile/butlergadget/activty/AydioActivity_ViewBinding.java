/*
 * Assigns only AydioActivity's top bar by id, throwing if the view is missing or is not a
 * QMUITopBarLayout.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class AydioActivity_ViewBinding implements Unbinder {

  public AydioActivity_ViewBinding(AydioActivity target, View source) {

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }


  @Override
  public void unbind() {
  }
}
