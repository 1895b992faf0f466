/*
 * Shows a screen that adjusts the system screen brightness. It shows the current value and sets
 * the seek bar range from BrightnessUtil. On every seek bar change it writes the new value through
 * BrightnessUtil and through Settings.System, after switching brightness mode to manual. Views are
 * looked up by id through a small cache. Companion.start opens the screen.
 */
package tai.mobile.butlergadget.activty;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mobile.butlergadget.ViewIds;
import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.base.BaseActivity;
import tai.mobile.butlergadget.util.BrightnessUtil;

public final class LightActivity extends BaseAdActivity {
  public static final Companion Companion= new Companion(null);
  /**
   * Id-to-view cache for getViewById; only views that were found are stored, so a missing id is
   * searched again on each call.
   */
  public Map<Integer,View> viewCache = new LinkedHashMap<Integer,View>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_light;
  }

  @Override
  protected void initView() {
    final LightActivity activity = this;
    int viewId = ViewIds.topBar;
    ((QMUITopBarLayout)getViewById(viewId)).addLeftBackImageButton().setOnClickListener(view -> onBackClicked(activity,view));
    ((QMUITopBarLayout)getViewById(viewId)).setTitle("当前页面亮度调节");
    // Runs before the listener is attached, so the initial setProgress does not trigger a settings
    // write.
    updateBrightnessUi();
    viewId = ViewIds.seekBar;
    ((SeekBar)getViewById(viewId)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((TextView)getViewById(ViewIds.brightnessText)).setText("亮度值：" + progress);
        // Every change writes brightness twice, through BrightnessUtil and then through
        // applyBrightness. fromUser is not checked, so changes made in code write as well.
        BrightnessUtil.SetSystemLight(progress,getActivity(activity));
        // 关闭自动亮度并写入亮度设置
        applyBrightness(activity, getActivity(activity), progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }

  /**
   * Returns null when the id is not in the layout, and callers cast the result and use it
   * directly.
   */
  public View getViewById(int view_id) {
    Map<Integer, View> cache = this.viewCache;
    View view = cache.get(view_id);
    if (view == null) {
      view = this.findViewById(view_id);
      if (view != null) {
        cache.put(view_id, view);
      } else {
        view = null;
      }
    }

    return view;
  }

  /**
   * Target of the back-button lambda; it simply finishes the host.
   */
  private static final void onBackClicked(LightActivity host, View it) {
    host.finish();
  }

  // 更新亮度显示和进度条状态
  private void updateBrightnessUi() {
    ((TextView) getViewById(ViewIds.brightnessText)).setText("亮度值：" + BrightnessUtil.getBrightness(activity));
    ((SeekBar) getViewById(ViewIds.seekBar)).setMax(BrightnessUtil.getMaxBrightness(activity));
    ((SeekBar) getViewById(ViewIds.seekBar)).setProgress(BrightnessUtil.getBrightness(activity));
    // 禁用自动亮度
    disableAutoBrightness(activity);
  }

  // 禁用自动亮度调节
  public final void disableAutoBrightness(Context context) {
    ContentResolver contentResolver = context.getContentResolver();
    try {
      // Throws SettingNotFoundException if the mode was never stored. That case is only logged and
      // the mode is left as it is.
      int mode = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
      if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
        // Switches to manual only when the mode is automatic, so an already manual setting is not
        // rewritten.
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
      }
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }
  }

  // 写入系统亮度设置
  private void setBrightness(Context context, int brightness) {
    // 先禁用自动亮度
    disableAutoBrightness(context);
    ContentResolver contentResolver = context.getContentResolver();
    // "screen_brightness" is the Settings.System key that SCREEN_BRIGHTNESS names; it is written
    // after auto mode is turned off.
    Settings.System.putInt(contentResolver, "screen_brightness", brightness);
  }

  /**
   * Static bridge so the anonymous listener can reach the private setBrightness.
   */
  public static final void applyBrightness(final LightActivity host, Context context, int brightness) {
    host.setBrightness(context, brightness);
  }

  public static final BaseActivity getActivity(LightActivity host) {
    // Returns the activity field inherited from the base class.
    return host.activity;
  }
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public final void start(Context context) {
      // A null context does nothing; otherwise LightActivity starts with no extras.
      if(context != null) {
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, LightActivity.class, new kotlin.Pair[0]);
      }

    }
  }
}
