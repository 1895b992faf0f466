/*
 * Holds view ids from the app's generated R class as plain int constants, so screens can look up
 * their views through one class.
 */
package tai.mobile.butlergadget;

import com.yaiq.bamensq.R;

/**
 * Ids looked up by the screens that cache their views by id.
 */
public final class ViewIds {
    /**
     * topBar and topbar hold the same id, so either name finds the same view.
     */
    public static final int topBar = R.id.topbar;
    public static final int topbar = R.id.topbar;
    public static final int seekBar = R.id.seekBar;
    public static final int brightnessText = R.id.brightnessText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int adFl1 = R.id.adFl1;
    public static final int adFl2 = R.id.adFl2;
    public static final int btnPickSingle = R.id.btnPickSingle;
    public static final int btnPickImages = R.id.btnPickImages;
    public static final int btnPickVideos = R.id.btnPickVideos;
    public static final int btnPickAudios = R.id.btnPickAudios;
}
