/*
 * Shows one block of device information chosen by the type extra: 0 for CPU, 1 for storage usage,
 * 2 for device details, 3 for RAM. A banner ad fills two containers. The back button closes the
 * screen.
 */
package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.util.DeviceInfoUtils;
import tai.mobile.butlergadget.util.SDCardUtils;

public class ShowPhoneActivity extends BaseAdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShowPhoneActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initView() {
        // Device info is shown first and then replaced for types 0, 1 and 3. An unknown type keeps
        // this text and the layout's default title.
        title.setText(DeviceInfoUtils.getDeviceAllInfo(activity));

        // The banner uses the bound container plus a second one looked up by id.
        showBanner(bannerView,(ViewGroup) findViewById(R.id.bannerView2));

        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 获取传递的 type 参数
        Intent intent = getIntent();
        // A missing extra defaults to 0, the CPU view.
        int type = intent.getIntExtra("type", 0);
        switch (type){
            case 0:
                topbar.setTitle("CPU信息");
                title.setText(DeviceInfoUtils.getCpuInfo());
                break;
            case 1:
                topbar.setTitle("内存信息");
                // Shows the used percentage, the total and the used amount, each fetched with
                // argument 0.
                title.setText("已用"+SDCardUtils.getStorageInfo3(context,0)+"%\n总内存："+SDCardUtils.getStorageInfo1(context,0)+"\n已用内存："+SDCardUtils.getStorageInfo2(context,0));
                break;
            case 2:
                topbar.setTitle("设备信息");
                title.setText(DeviceInfoUtils.getDeviceAllInfo(activity));
                break;
            case 3:
                topbar.setTitle("运行内存信息");
                title.setText(SDCardUtils.getRAMInfos(activity));
                break;
            default:
                break;

        }

    }
}
