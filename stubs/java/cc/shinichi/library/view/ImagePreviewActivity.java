// Stand-in for ImagePreview's viewer activity (library not served): a full-screen ViewPager of Glide-loaded images.
package cc.shinichi.library.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;

import java.util.List;

/** Content view: a FrameLayout whose child 0 is the ViewPager and child 1 the "N/M" indicator TextView. */
public class ImagePreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview options = ImagePreview.getInstance();
        final List<String> urls = options.getImageList();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(options.isShowIndicator() ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, loading progress or download button, which
                // the library's viewer provides.
                ImageView iv = new ImageView(ImagePreviewActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (options.isEnableClickClose()) {
                    iv.setOnClickListener(v -> finish());
                }
                Glide.with(ImagePreviewActivity.this).load(urls.get(position)).into(iv);
                container.addView(iv, new ViewGroup.LayoutParams(-1, -1));
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(options.getIndex(), false);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }
}
