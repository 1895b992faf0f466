// Stand-in for NCalendar's CalendarPainter (library not served): decorates one day cell.
package com.necer.painter;

import android.widget.TextView;
import org.joda.time.LocalDate;

public interface CalendarPainter {
    void paintDay(TextView cell, LocalDate date);
}
