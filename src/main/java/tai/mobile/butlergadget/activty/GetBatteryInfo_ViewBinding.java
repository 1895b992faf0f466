/*
 * Fills the eleven view fields of GetBatteryInfo from a root view: the banner container, the nine
 * text labels for status, plug, level, scale, voltage, temperature, technology, health and uptime,
 * and the top bar. The battery receiver and the handler both write to these labels, so the fields
 * must be set before onResume registers the receiver.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

public class GetBatteryInfo_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is absent or the view is not of the given class, and the message
   * names the field.
   */
  public GetBatteryInfo_ViewBinding(GetBatteryInfo target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.statusBatteryInfo = Utils.findRequiredViewAsType(source, R.id.status_BatteryInfo, "field 'statusBatteryInfo'", TextView.class);
    target.pluggedBatteryInfo = Utils.findRequiredViewAsType(source, R.id.plugged_BatteryInfo, "field 'pluggedBatteryInfo'", TextView.class);
    target.levelBatteryInfo = Utils.findRequiredViewAsType(source, R.id.level_BatteryInfo, "field 'levelBatteryInfo'", TextView.class);
    target.scaleBatteryInfo = Utils.findRequiredViewAsType(source, R.id.scale_BatteryInfo, "field 'scaleBatteryInfo'", TextView.class);
    target.voltageBatteryInfo = Utils.findRequiredViewAsType(source, R.id.voltage_BatteryInfo, "field 'voltageBatteryInfo'", TextView.class);
    target.temperatureBatteryInfo = Utils.findRequiredViewAsType(source, R.id.temperature_BatteryInfo, "field 'temperatureBatteryInfo'", TextView.class);
    target.technologyBatteryInfo = Utils.findRequiredViewAsType(source, R.id.technology_BatteryInfo, "field 'technologyBatteryInfo'", TextView.class);
    target.healthBatteryInfo = Utils.findRequiredViewAsType(source, R.id.health_BatteryInfo, "field 'healthBatteryInfo'", TextView.class);
    target.runtimeBatteryInfo = Utils.findRequiredViewAsType(source, R.id.runtime_BatteryInfo, "field 'runtimeBatteryInfo'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  /**
   * Releases nothing; the fields keep their views after this call.
   */
  @Override
  public void unbind() {
  }
}
