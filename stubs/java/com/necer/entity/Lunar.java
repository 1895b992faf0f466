// Stand-in for NCalendar's Lunar (library not served).
package com.necer.entity;

public class Lunar {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public String lunarMonthStr;
    public String lunarDayStr;
}
