// Stand-in for NCalendar's BaseCalendar (library not served): a plain month grid with single selection.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;
import org.joda.time.LocalDate;

public class BaseCalendar extends LinearLayout {
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final InnerPainter painter = new InnerPainter(this::refresh);
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_UNCHECKED;
    private OnCalendarChangedListener listener;
    private LocalDate month = new LocalDate().withDayOfMonth(1); // first day of the shown month
    private LocalDate selected;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        Button prev = new Button(context);
        prev.setText("<");
        // Paging is by these buttons only, while the library's calendar pages by swiping.
        prev.setOnClickListener(v -> page(-1));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> page(1));
        title = cell();
        header.addView(prev);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        LinearLayout week = row();
        for (String w : "日一二三四五六".split("")) week.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        for (int r = 0; r < 6; r++) {
            LinearLayout days = row();
            for (int c = 0; c < 7; c++) {
                TextView cell = cell();
                cell.setPadding(0, 16, 0, 16);
                cell.setOnClickListener(v -> {
                    if (v.getTag() == null) return;
                    selected = (LocalDate) v.getTag();
                    refresh();
                    notifyListener(DateChangeBehavior.CLICK);
                });
                cells[r * 7 + c] = cell;
                days.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        refresh();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String... text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        if (text.length > 0) tv.setText(text[0]);
        return tv;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && selected == null) {
            selected = new LocalDate();
            month = selected.withDayOfMonth(1);
            refresh();
            notifyListener(DateChangeBehavior.INITIALIZE);
        }
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        notifyListener(DateChangeBehavior.INITIALIZE);
    }

    private void page(int months) {
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && selected != null) {
            selected = selected.plusMonths(months); // joda clamps the day to the new month's length
            month = selected.withDayOfMonth(1);
        } else {
            selected = null;
            month = month.plusMonths(months);
        }
        refresh();
        notifyListener(DateChangeBehavior.PAGE);
    }

    private void notifyListener(DateChangeBehavior behavior) {
        if (listener != null) listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), selected, behavior);
    }

    private void refresh() {
        title.setText(month.getYear() + "年" + month.getMonthOfYear() + "月");
        // Columns always start on Sunday here, while the library lets the first day of the week be
        // set to Monday.
        int lead = month.getDayOfWeek() % 7; // Sunday-first columns
        int length = month.dayOfMonth().getMaximumValue();
        for (int i = 0; i < cells.length; i++) {
            int day = i - lead + 1;
            LocalDate date = day >= 1 && day <= length ? month.withDayOfMonth(day) : null;
            TextView cell = cells[i];
            cell.setTag(date);
            cell.setText(date == null ? "" : String.valueOf(day));
            cell.setBackgroundColor(date != null && date.equals(selected) ? 0xFFFFCC80 : 0);
            painter.paintDay(cell, date);
        }
    }
}
