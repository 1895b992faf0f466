// Stand-in for NCalendar's CalendarUtil (library not served): lunar data from cn.6tail:lunar.
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;
import org.joda.time.LocalDate;

public class CalendarUtil {
    public static CalendarDate getCalendarDate(LocalDate localDate) {
        com.nlf.calendar.Lunar l = Solar.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth()).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYear = l.getYear();
        lunar.lunarMonth = Math.abs(l.getMonth()); // the library marks a leap month negative
        lunar.lunarDay = l.getDay();
        lunar.lunarMonthStr = l.getMonthInChinese() + "月"; // e.g. "冬月", "闰二月"
        lunar.lunarDayStr = l.getDayInChinese();
        CalendarDate date = new CalendarDate();
        date.localDate = localDate;
        date.lunar = lunar;
        return date;
    }
}
