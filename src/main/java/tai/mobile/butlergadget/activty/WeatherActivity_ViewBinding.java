package tai.mobile.butlergadget.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.yaiq.bamensq.R;

/**
 * Binds the WeatherActivity fields by id and routes clicks on tv_wz and tv_title to onClick.
 */
public class WeatherActivity_ViewBinding implements Unbinder {
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    View view;
    // For clickable views the view is looked up once, then cast into the field and given the
    // listener; these ids must match the @OnClick list.
    view = c.b(source, R.id.tv_wz, "field 'tvWz' and method 'onClick'");
    target.tvWz = c.a(view, R.id.tv_wz, "field 'tvWz'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });

    view = c.b(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = c.a(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });

    target.tab2bg = c.c(source, R.id.tab2bg, "field 'tab2bg'", ImageView.class);

    target.tvSd = c.c(source, R.id.tv_sd, "field 'tvSd'", TextView.class);

    target.tvTq = c.c(source, R.id.tv_tq, "field 'tvTq'", TextView.class);

    target.tvWd = c.c(source, R.id.tv_wd, "field 'tvWd'", TextView.class);

    target.day5 = c.c(source, R.id.day_5, "field 'day5'", RecyclerView.class);

    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);

    target.nowwd = c.c(source, R.id.nowwd, "field 'nowwd'", TextView.class);

    target.nowtq = c.c(source, R.id.nowtq, "field 'nowtq'", TextView.class);

    // line is kept as a plain View, so it is looked up without a cast.
    target.line = c.b(source, R.id.line, "field 'line'");

    target.nextday = c.c(source, R.id.nextday, "field 'nextday'", TextView.class);

    target.nexttq = c.c(source, R.id.nexttq, "field 'nexttq'", TextView.class);

    target.cl = c.c(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

}
