// Stand-in for AndroidPicker's AddressPicker (library not served): a dialog with a province list and a city list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    private final List<ProvinceEntity> provinces = loadProvinces();
    private ProvinceEntity province;
    private int addressMode; // 0 province/city/county, 1 province/city, 2 city/county; counties are not shipped
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        int height = (int) (360 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("请选择地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        LinearLayout lists = new LinearLayout(activity);
        ListView provinceList = new ListView(activity);
        ListView cityList = new ListView(activity);
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(lists);
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (ProvinceEntity p : provinces) names.add(p.getName());
        provinceList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            province = provinces.get(position);
            List<String> cities = new ArrayList<>();
            for (CityEntity c : province.getCityList()) cities.add(c.getName());
            cityList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, cities));
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            // The county is always null and a city tap closes the dialog at once, unlike the
            // library, which hands back the picked county in province/city/county mode.
            if (listener != null) listener.onAddressPicked(province, province.getCityList().get(position), null);
            dismiss();
        });
    }

    public void setAddressMode(int addressMode) {
        // The mode is only stored and nothing in this stub reads it, so every mode shows the same
        // two lists.
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    // Each line of china_address.txt is "province:city,city".
    private List<ProvinceEntity> loadProvinces() {
        List<ProvinceEntity> result = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("china_address.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) continue;
                String[] parts = line.split(":");
                List<CityEntity> cities = new ArrayList<>();
                for (String city : parts[1].split(",")) cities.add(new CityEntity(city));
                result.add(new ProvinceEntity(parts[0], cities));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
