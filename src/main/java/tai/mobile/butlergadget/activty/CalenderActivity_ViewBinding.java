package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class CalenderActivity_ViewBinding implements Unbinder {
  /**
   * Each field is filled from the view with the matching layout id. Note that topBar comes from
   * R.id.topbar, so renaming either one means changing this line.
   */
  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    target.miui10Calendar = c.c(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tv_data = c.c(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
