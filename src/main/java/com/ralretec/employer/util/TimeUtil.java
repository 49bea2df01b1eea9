/*
 * Formats millisecond durations as Chinese text: formatTime gives days, hours and minutes, leaving
 * out leading units that are zero, and formatTime2 gives zero-padded minutes and seconds. A lazily
 * created shared instance is reached through getInstance.
 */
package com.ralretec.employer.util;

public class TimeUtil {
    static TimeUtil timeUtil;
    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static TimeUtil getInstance() {
        if (timeUtil == null) {
            timeUtil = new TimeUtil();
        }
        return timeUtil;
    }
    /**
     * 倒计时time，是毫秒单位
     * 转化成天，小时，分
     */
    public String formatTime(long time){
        Integer SS = 1000;
        Integer MI = SS * 60;
        Integer HH = MI * 60;
        Integer DD = HH * 24;
        // Each unit is what remains after larger units are removed; 90061000 ms gives 1 day, 1
        // hour and 1 minute, returning "1天1小时1分", with the remaining second dropped.
        Long day = time / DD;
        Long hour = (time - day * DD) / HH;
        Long minute = (time - day * DD - hour * HH) / MI;
        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            return sb.append(day + "天").append(hour + "小时").append(minute + "分").toString();
        }
        if (hour > 0) {
            return sb.append(hour + "小时").append(minute + "分").toString();
        }
        return sb.append(minute + "分").toString();
    }
    /**
     * 将毫秒转化为"00 分钟 00 秒"
     */
    public String formatTime2(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        // Days and hours are removed before minutes and seconds, so 3723000 ms (1 h 2 min 3 s)
        // returns "02 分钟 03 秒" and the hour does not appear.
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        return strMinute + " 分钟 " + strSecond + " 秒";
    }
}
