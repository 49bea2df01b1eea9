/*
 * Parses and holds a daily time range written as "HH:mm~HH:mm", optionally with "次日" before the
 * end or before both ends. Each bound is kept as hour and minute text, the same values as ints,
 * and milliseconds since midnight. When the end falls before the start, a day is added to the end
 * and the range is marked as crossing into the next day. When both ends are marked "次日", both
 * offsets are moved one day later. The getters build display strings from these offsets, either
 * shifted by half an hour or as the whole range.
 */
package com.ralretec.employer.widget.picker;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeChooseBean {

    private int minClockInt;

    private int minMinuteInt;

    private int maxClockInt;

    private int maxMinuteInt;

    private String minClock;

    private String minMinute;//分钟数

    private String maxClock;

    private String maxMinute;//分钟数

    /**
     * The offset can exceed one day. For example, 22:00~06:00 gives minTime 79,200,000 and maxTime
     * 108,000,000.
     */
    private long maxTime;

    private long minTime;

    /**
     * True when the end wraps past midnight or the whole range is on the next day; it controls the
     * "次日" prefix on the end time.
     */
    private boolean isNextDay = false;//是否超过了一天

    private boolean isAllNextDay=false;//非次日，次日

    /**
     * The text passed to the constructor. getTimeStr builds and caches it when it is empty.
     */
    private String timeStr;

    public TimeChooseBean(String str) {
        this.timeStr = str;

        String hsStr;
        // Splits on "~次日" when that text is present, otherwise on "~". For example,
        // "22:00~次日06:00" gives "22:00" and "06:00".
        if (str.contains("~次日")){
            hsStr="~次日";
        }else {
            hsStr="~";
        }
        String[] hsAr = str.split(hsStr);
        // Both halves need "HH:mm". A missing ":" throws ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        // A leading "次日" marks an all-next-day range and is not part of the start hour.
        boolean allNextDay = hsAr[0].startsWith("次日");
        String[] minClockMinute = (allNextDay ? hsAr[0].substring("次日".length()) : hsAr[0]).split(":");
        String[] maxClockMinute = hsAr[1].split(":");

        // dealTimeData always runs first. For an all-next-day range, dealDoubleTimeData then
        // overwrites both offsets. For example, "次日01:00~次日03:00" ends with minTime 90,000,000 and
        // maxTime 97,200,000.
        dealTimeData(minClockMinute[0], minClockMinute[1], maxClockMinute[0], maxClockMinute[1]);
        if (allNextDay) {
            setAllNextDay(true);
            dealDoubleTimeData(minClockMinute[0], minClockMinute[1], maxClockMinute[0], maxClockMinute[1]);
        }
    }

    /**
     * timeStr stays null, so getTimeStr builds it from these parts, and the all-next-day flag
     * stays false.
     */
    public TimeChooseBean(String minClock, String minMinute, String maxClock, String maxMinute) {
        dealTimeData(minClock, minMinute, maxClock, maxMinute);
    }

    /**
     * Does nothing unless isAllNextDay is already set. It adds one day to both bounds with no wrap
     * check.
     */
    public void dealDoubleTimeData(String minClock, String minMinute, String maxClock, String maxMinute) {
        if (!isAllNextDay)return;
        this.minClock = minClock;
        minClockInt = Integer.valueOf(minClock);
        this.minMinute = minMinute;
        minMinuteInt = Integer.valueOf(minMinute);
        minTime = 24 * 60 * 60 * 1000L + minClockInt * (60 * 60 * 1000L) + minMinuteInt * (60 * 1000L);

        this.maxClock = maxClock;
        maxClockInt = Integer.valueOf(maxClock);
        this.maxMinute = maxMinute;
        maxMinuteInt = Integer.valueOf(maxMinute);
        maxTime = 24 * 60 * 60 * 1000L + maxClockInt * (60 * 60 * 1000L) + maxMinuteInt * (60 * 1000L);
    }

    public void dealTimeData(String minClock, String minMinute, String maxClock, String maxMinute) {
        this.minClock = minClock;
        minClockInt = Integer.valueOf(minClock);
        this.minMinute = minMinute;
        minMinuteInt = Integer.valueOf(minMinute);
        minTime = minClockInt * (60 * 60 * 1000L) + minMinuteInt * (60 * 1000L);

        this.maxClock = maxClock;
        maxClockInt = Integer.valueOf(maxClock);
        this.maxMinute = maxMinute;
        maxMinuteInt = Integer.valueOf(maxMinute);
        maxTime = maxClockInt * (60 * 60 * 1000L) + maxMinuteInt * (60 * 1000L);

        // An end equal to the start is not wrapped, which gives a span of zero. Example:
        // 22:00~06:00 moves maxTime from 21,600,000 to 108,000,000 and sets isNextDay.
        if (maxTime < minTime) {
            isNextDay = true;
            maxTime += 24 * 60 * 60 * 1000;
        }
    }

    /**
     * Takes xiuTime in hours and returns true when the span is longer than that. Example:
     * 09:00~18:00 is 9 hours, and with 1.5 hours removed leaves 7.5, so the result is true.
     */
    public boolean isXiuTimeOrWorkTime(double xiuTime) {
        double cutTime = (xiuTime * 60 * 60 * 1000);
        return maxTime - minTime - cutTime > 0;//是否大于零
    }


    /**
     * Setting true also sets isNextDay; setting false leaves isNextDay unchanged.
     */
    public void setAllNextDay(boolean allNextDay) {
        isAllNextDay = allNextDay;
        if (isAllNextDay)isNextDay=true;
    }

    public boolean isAllNextDay() {
        return isAllNextDay;
    }

    public boolean isNextDay() {
        return isNextDay;
    }

    public long getMinTime() {
        return minTime;
    }

    /**
     * This setter and those below change only their own field, not the related offsets, parts or
     * cached timeStr.
     */
    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinClockInt() {
        return minClockInt;
    }

    public void setMinClockInt(int minClockInt) {
        this.minClockInt = minClockInt;
    }

    public int getMinMinuteInt() {
        return minMinuteInt;
    }

    public void setMinMinuteInt(int minMinuteInt) {
        this.minMinuteInt = minMinuteInt;
    }

    public int getMaxClockInt() {
        return maxClockInt;
    }

    public void setMaxClockInt(int maxClockInt) {
        this.maxClockInt = maxClockInt;
    }

    public int getMaxMinuteInt() {
        return maxMinuteInt;
    }

    public void setMaxMinuteInt(int maxMinuteInt) {
        this.maxMinuteInt = maxMinuteInt;
    }

    public String getMinClock() {
        return minClock;
    }

    public void setMinClock(String minClock) {
        this.minClock = minClock;
    }

    public String getMinMinute() {
        return minMinute;
    }

    public void setMinMinute(String minMinute) {
        this.minMinute = minMinute;
    }

    public String getMaxClock() {
        return maxClock;
    }

    public void setMaxClock(String maxClock) {
        this.maxClock = maxClock;
    }

    public String getMaxMinute() {
        return maxMinute;
    }

    public void setMaxMinute(String maxMinute) {
        this.maxMinute = maxMinute;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Adds the start offset to local midnight, moves it 30 minutes later or earlier and formats it
     * as HH:mm. For example, a start of 08:00 gives "08:30" or "07:30". The "次日" prefix is added
     * only for an all-next-day range.
     */
    public String getMinClockMinuteStr(boolean isNextMinute) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = (long) (new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).getTime());
        long absTime = minTime + timeInMillis;
        absTime = isNextMinute ? absTime + 30*60*1000 : absTime - 30*60*1000;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String ste= sdf.format(new Date(absTime));
        ste=(isAllNextDay?"次日":"")+ste;
        return ste;
    }

    public String getMxnClockMinuteStr(boolean isNextMinute) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = (long) (new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).getTime());
        // An offset past one day still formats as a clock time. For example, 22:00~06:00 with
        // isNextMinute true gives "次日06:30".
        long absTime = maxTime + timeInMillis;
        absTime = isNextMinute ? absTime + 30*60*1000 : absTime - 30*60*1000;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String ste= sdf.format(new Date(absTime));
        ste=((isNextDay||isAllNextDay)?"次日":"")+ste;
        return ste;
    }

    public String getTimeStr() {
        // Built once and then cached. Example: the parts "22", "00", "06", "00" give
        // "22:00~次日06:00". Later setter calls do not change the cached text.
        if (TextUtils.isEmpty(timeStr)) {
            timeStr=(isAllNextDay?"次日":"")+minClock + ":" + minMinute + ((isNextDay||isAllNextDay) ? "~次日" : "~") + maxClock + ":" + maxMinute;
        }
        return timeStr;
    }
}
