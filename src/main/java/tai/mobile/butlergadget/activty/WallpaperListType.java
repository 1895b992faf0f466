/*
 * Captures the generic type Collection<? extends BiZhiModel> so Gson can parse the JSON array
 * despite type erasure.
 */
package tai.mobile.butlergadget.activty;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import tai.mobile.butlergadget.entity.BiZhiModel;

public final class WallpaperListType extends TypeToken<Collection<? extends BiZhiModel>> {
    WallpaperListType() {}
}
