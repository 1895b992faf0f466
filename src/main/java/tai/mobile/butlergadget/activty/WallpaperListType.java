package tai.mobile.butlergadget.activty;

import g.c.b.z.a;

import java.util.Collection;

import tai.mobile.butlergadget.entity.BiZhiModel;

/**
 * Passed to the JSON parser in BzActivity to describe a list of BiZhiModel entries.
 */
public final class WallpaperListType extends a<Collection<? extends BiZhiModel>> {
    WallpaperListType() {}
}
