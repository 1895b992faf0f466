package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class GetBatteryInfo_ViewBinding implements Unbinder {
  /**
   * Field names drop the underscore used in the ids, for example statusBatteryInfo comes from
   * status_BatteryInfo. Changing a layout id means changing its line here. bannerView2 is not
   * bound here; initViews finds it itself. The field is topbar here, while the other screens use
   * topBar, but all are bound from R.id.topbar.
   */
  public GetBatteryInfo_ViewBinding(GetBatteryInfo target, View source) {
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.statusBatteryInfo = c.c(source, R.id.status_BatteryInfo, "field 'statusBatteryInfo'", TextView.class);
    target.pluggedBatteryInfo = c.c(source, R.id.plugged_BatteryInfo, "field 'pluggedBatteryInfo'", TextView.class);
    target.levelBatteryInfo = c.c(source, R.id.level_BatteryInfo, "field 'levelBatteryInfo'", TextView.class);
    target.scaleBatteryInfo = c.c(source, R.id.scale_BatteryInfo, "field 'scaleBatteryInfo'", TextView.class);
    target.voltageBatteryInfo = c.c(source, R.id.voltage_BatteryInfo, "field 'voltageBatteryInfo'", TextView.class);
    target.temperatureBatteryInfo = c.c(source, R.id.temperature_BatteryInfo, "field 'temperatureBatteryInfo'", TextView.class);
    target.technologyBatteryInfo = c.c(source, R.id.technology_BatteryInfo, "field 'technologyBatteryInfo'", TextView.class);
    target.healthBatteryInfo = c.c(source, R.id.health_BatteryInfo, "field 'healthBatteryInfo'", TextView.class);
    target.runtimeBatteryInfo = c.c(source, R.id.runtime_BatteryInfo, "field 'runtimeBatteryInfo'", TextView.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }
}
