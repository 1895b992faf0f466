/*
 * Wires WeatherActivity's views by id from the given root. Each required lookup throws if the view
 * is missing, and typed lookups also throw on the wrong class. tv_wz and tv_title are found with
 * findRequiredView and cast separately because they also get click listeners that forward to
 * target.onClick. The other fields are plain typed lookups. unbind is empty, so neither fields nor
 * listeners are ever cleared.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.yaiq.bamensq.R;

public class WeatherActivity_ViewBinding implements Unbinder {
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    View view;
    // The description names both the field and the method, so a missing view's error message
    // points to both bindings.
    view = Utils.findRequiredView(source, R.id.tv_wz, "field 'tvWz' and method 'onClick'");
    target.tvWz = Utils.castView(view, R.id.tv_wz, "field 'tvWz'", QMUIAlphaImageButton.class);
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // The local view is reused here; target is final so both anonymous listeners can capture it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.tab2bg = Utils.findRequiredViewAsType(source, R.id.tab2bg, "field 'tab2bg'", ImageView.class);

    target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);

    target.tvTq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tvTq'", TextView.class);

    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);

    target.day5 = Utils.findRequiredViewAsType(source, R.id.day_5, "field 'day5'", RecyclerView.class);

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);

    target.nowwd = Utils.findRequiredViewAsType(source, R.id.nowwd, "field 'nowwd'", TextView.class);

    target.nowtq = Utils.findRequiredViewAsType(source, R.id.nowtq, "field 'nowtq'", TextView.class);

    // line is bound as a plain View, so no class check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");

    target.nextday = Utils.findRequiredViewAsType(source, R.id.nextday, "field 'nextday'", TextView.class);

    target.nexttq = Utils.findRequiredViewAsType(source, R.id.nexttq, "field 'nexttq'", TextView.class);

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }


  @Override
  public void unbind() {
  }
}
