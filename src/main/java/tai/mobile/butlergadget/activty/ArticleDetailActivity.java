/*
 * Shows one article. The page at the URL of the ArticleModel passed in the intent is downloaded
 * and trimmed with Jsoup on a background thread, then the article body is rendered in the web
 * view. Results and errors return to the UI thread through topBar.post, which also hides the
 * loading dialog opened before the thread starts.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.entity.ArticleModel;
import tai.mobile.butlergadget.view.ProgressWebView;

public class ArticleDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadArticle(final String url) {
        showLoadingDialog("加载中...");
        // Network work runs off the main thread, where Android forbids it. Views are touched only
        // inside the posted runnables.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    // Only the inner HTML of elements with class single-content is shown. The
                    // image and link edits below run on the whole document, which includes that
                    // segment.
                    Elements segment = doc.getElementsByClass("single-content");
                    Elements images = doc.getElementsByTag("img");
                    for (Element img : images) {
                        img.removeAttr("style");
                        // Inline styles are dropped and the width is set to 100% so images fit the
                        // web view's width.
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element span : links) {
                        // Removing href leaves the link text visible but not navigable.
                        span.removeAttr("href");
                    }
                    Elements spans = doc.getElementsByClass("reply-read");
                    if (spans != null) {
                        spans.remove();
                    }

                    final String segment_html = segment.html();

                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            webView.loadDataWithBaseURL(null, segment_html, "text/html", "utf-8",
                                    null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            showWarningDialog(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Callers must put a serializable ArticleModel under the key model, and its url is the
        // page that gets loaded.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }
}
