// Stand-in for NCalendar's InnerPainter (library not served): marks listed dates with a dot under the number.
package com.necer.painter;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.TextView;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.joda.time.LocalDate;

public class InnerPainter implements CalendarPainter {
    private final Set<LocalDate> points = new HashSet<>();
    private final Runnable onChange;

    /**
     * Takes a redraw callback here, while the library's painter is built from a context and the
     * calendar it paints.
     */
    public InnerPainter(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setPointList(List<String> pointList) {
        points.clear();
        for (String s : pointList) points.add(LocalDate.parse(s));
        onChange.run();
    }

    @Override
    public void paintDay(TextView cell, LocalDate date) {
        ShapeDrawable dot = null;
        if (date != null && points.contains(date)) {
            dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(0xFFE53935);
            dot.setBounds(0, 0, 10, 10);
        }
        cell.setCompoundDrawables(null, null, null, dot);
    }
}
