/*
 * Static helpers that convert dates between strings, epoch milliseconds and Date objects with
 * SimpleDateFormat patterns, and build Chinese display labels such as "今日", "昨天", weekday names
 * and morning or afternoon prefixes. Every formatter is created inside the call that uses it, so
 * none is shared between calls or threads. The pattern constants at the top can be passed as the
 * format arguments of these methods. Two label builders take a request time in seconds and a
 * current time in milliseconds, and compare calendar fields of the two to choose a label.
 */
package com.ralretec.employer.util;

import com.ralretec.employer.widget.picker.TimeChooseBean;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeFormat {
    /**
     * Pattern strings for SimpleDateFormat; HH is the 0-23 hour, MM the month and mm the minute.
     */
    public static final String HH_mm = "HH:mm";//时间
    public static final String md_h_hm_m = "MM-dd HH:mm";//日期和时间
    public static final String none_hms_m = "HH:mm:ss";//时间
    public static final String week = "EEEE";//星期
    public static final String ymd_h_none = "yyyy-MM-dd";
    public static final String ymd_h_hm_m = "yyyy-MM-dd HH:mm";
    public static final String ymd_h_hms_m = "yyyy-MM-dd HH:mm:ss";
    /**
     * Uses colons between the date parts as well as the time parts, unlike ymd_h_hms_m.
     */
    public static final String ymd_m_hms_m = "yyyy:MM:dd HH:mm:ss";
    /**
     * Compact form with no separators, 14 digits long.
     */
    public static final String ymdhms = "yyyyMMddHHmmss";

    /**
     * 返回当前日期
     *
     * @return date
     */
    public static String getCurrentDate(String TimeFormat) {
        // Uses the platform default locale, so text fields such as weekday names follow the device
        // language.
        SimpleDateFormat formatter = new SimpleDateFormat(TimeFormat);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }




    /**
     * Parses dateStr with the given pattern into epoch milliseconds; a null string or one that
     * fails to parse yields 0 rather than an exception.
     */
    public static Long getLongFromStr(String dateStr,String TimeFormat) {
        Long date=0L;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(TimeFormat, Locale.getDefault());
        if (dateStr == null) {
            return date;
        }
        try {
            date=simpleDateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            // 无法解析时返回0
        }
        return date;
    }

    public static List<String> datesToSort(List<String> dates)
    {
        List<String> result=new ArrayList<String>();
        List<TimeChooseBean> date=new ArrayList<TimeChooseBean>();
        for(int i=0;i<dates.size();i++){
            date.add(new TimeChooseBean(dates.get(i)));
        }
        return result;
    }
    /**
     * Reparses a string from one pattern into another, for example ymd_h_hms_m to HH_mm keeps only
     * hour and minute; on any failure the stack trace is printed and the input is returned
     * unchanged, so the result alone does not show whether conversion happened.
     */
    public static String formatDate(String date, String fromFormat,String toFormat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(fromFormat);
            SimpleDateFormat format2 = new SimpleDateFormat(toFormat);
            date = format2.format(format.parse(date));
            return date;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String getDateAndhouseAnd(String format){
        SimpleDateFormat sdf = new SimpleDateFormat(md_h_hm_m, Locale.CHINA);
        return sdf.format(Calendar.getInstance().getTime());
    }
    public static String formatDate(Date date, String TimeFormat) {
        return new SimpleDateFormat(TimeFormat).format(date);
    }
    /**
     * timeLong is read as epoch milliseconds.
     */
    public static String timeLongTodateStr(Long timeLong,String TimeFormat){
        return new SimpleDateFormat(TimeFormat).format(new Date(timeLong));
    };

    /**
     * Expects a "yyyy-MM-dd HH:mm:ss" string and returns null for null or unparseable input.
     */
    public static String getTodayOrMouthDay (String date) {
        if (date == null) {
            return null;
        } else {
            try {
                Calendar calNow = Calendar.getInstance();
                Calendar calDate = Calendar.getInstance();

                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                calDate.setTime(sdfs.parse(date));

                int nowDay = calNow.get(Calendar.DAY_OF_YEAR);
                int sameDay = calDate.get(Calendar.DAY_OF_YEAR);
                // Day of year repeats every year, so the year is compared too before the date
                // counts as today.
                int days = (nowDay - sameDay);
                if (days == 0 && calNow.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)) {
                    // In the 19-character input, characters 11 to 15 are "HH:mm", so today becomes
                    // "今日HH:mm" with the seconds dropped.
                    return "今日" + date.substring(11, date.length() - 3);
                }
                // Other days keep characters 5 to 15, which is "MM-dd HH:mm".
                return date.substring(5, date.length() - 3);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    public static String getTime(long requestTimestamp, long nowTimestamp){
        // requestTimestamp is in seconds and is scaled to milliseconds, while nowTimestamp is
        // already in milliseconds.
        Date requestTime = new Date(requestTimestamp*1000);
        Date nowTime = new Date(nowTimestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String s = sdf.format(nowTimestamp);
        // The first two characters of s are the 0-23 hour, which picks the prefix below: under 6
        // gives 凌晨, under 12 早上, under 18 下午, else 晚上; for example "14:30" gives 14 and "下午14:30".
        int devide = Integer.parseInt(s.substring(0,2));

        // The deprecated Date getters return day of month, zero-based month and years since 1900;
        // all three must match for the same-day branch.
        if (requestTime.getDate() - nowTime.getDate() == 0 && requestTime.getMonth() == nowTime.getMonth() && requestTime.getYear() == nowTime.getYear()){        // 当天

            if (devide < 6){
                return "凌晨" + s;
            }

            if (devide < 12){
                return "早上" + s;
            }

            if (devide < 18){
                return "下午" + s;
            }

            return "晚上" + s;
        } else if (requestTime.getDate() - nowTime.getDate() == 1){     //昨天
            return "昨天";
        } else if (requestTime.getDay() - nowTime.getDay() > 0){    //星期
            // getDay returns 0 for Sunday up to 6 for Saturday; values 1 to 6 map to 周一 to 周六 and
            // 0 falls to the default 周日.
            switch (nowTime.getDay()){
                case 1:
                    return "周一";
                case 2:
                    return "周二";
                case 3:
                    return "周三";
                case 4:
                    return "周四";
                case 5:
                    return "周五";
                case 6:
                    return "周六";
                default:
                    return "周日";
            }
        } else if (requestTime.getYear() == nowTime.getYear()){      //今年
            // getMonth is zero-based, hence the +1 to print a calendar month.
            return nowTime.getMonth() + 1+ "月" + nowTime.getDate() + "日";
        } else {     //不在今年,具体日期
            return sdf2.format(nowTimestamp);
        }
    }

    /**
     * Same branch order as getTime without the weekday branch; every label also carries a
     * time-of-day prefix and the HH:mm text.
     */
    public static String getDetailTime(long requestTimestamp, long nowTimestamp){
        Date requestTime = new Date(requestTimestamp*1000);
        Date nowTime = new Date(nowTimestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Date text for the last branch, with 年, 月 and 日 after the year, month and day numbers.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年-MM月-dd日", Locale.CHINA);
        String s = sdf.format(nowTimestamp);
        String s2 = sdf1.format(nowTimestamp);
        int devide = Integer.parseInt(s.substring(0,2));

        if (requestTime.getDate() - nowTime.getDate() == 0 && requestTime.getMonth() == nowTime.getMonth() && requestTime.getYear() == nowTime.getYear()){ //当天

            if (devide < 6){
                return "凌晨" + s;
            }

            if (devide < 12){
                return "早上" + s;
            }

            if (devide < 18){
                return "下午" + s;
            }

            return "晚上" + s;
        } else if (requestTime.getDate() - nowTime.getDate() == 1){ //昨天
            if (devide < 6){
                return "昨天 凌晨" + s;
            }

            if (devide < 12){
                return "昨天 早上" + s;
            }

            if (devide < 18){
                return "昨天 下午" + s;
            }

            return "昨天 晚上" + s;
        } else if (requestTime.getYear() == nowTime.getYear()){ //今年
            if (devide < 6){
                return nowTime.getMonth() + 1+ "月" +nowTime.getDate() + "日 凌晨" + s;
            }

            if (devide < 12){
                return nowTime.getMonth() + 1+ "月" +nowTime.getDate() + "日 早上" + s;
            }

            if (devide < 18){
                return nowTime.getMonth() + 1+ "月" +nowTime.getDate() + "日 下午" + s;
            }

            return nowTime.getMonth() + 1+ "月" + nowTime.getDate() + "日 晚上" + s;
        } else {                    //不在今年，具体日期
            if (devide < 6){
                return s2 + " 凌晨" + s;
            }

            if (devide < 12){
                return s2 + " 早上" + s;
            }

            if (devide < 18){
                return s2 + " 下午" + s;
            }

            return s2 + " 晚上" + s;
        }
    }

    /**
     * 根据日期获取星期几
     */
    public static String getDateWeek(String strings){
        //1.如果是根据日期判断星期几，需要设定字符串的时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(strings, new ParsePosition(0));
        //2.需要一个能表达时间的类
        Calendar calendar = Calendar.getInstance();
        //3.把时间传递给实例化对象
        calendar.setTime(date);

        // Reformatting the parsed date normalizes the text to yyyy-MM-dd, which is then followed
        // by a space and the full weekday name from the EEEE pattern.
        String formatTime = sdf.format(calendar.getTime());

        SimpleDateFormat formatDay = new SimpleDateFormat("EEEE");
        String format1 = formatDay.format(calendar.getTime());

        return formatTime + " " + format1;
    }

    /**
     * Formats the epoch-millisecond time with the caller's pattern and appends a space and the
     * full weekday name.
     */
    public static String getDateWeek(String format,long times){

        //1.如果是根据日期判断星期几，需要设定字符串的时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        ParsePosition pos = new ParsePosition(0);
        Date date = new Date(times);
        //2.需要一个能表达时间的类
        Calendar calendar = Calendar.getInstance();
        //3.把时间传递给实例化对象
        calendar.setTime(date);

        String formatTime = sdf.format(calendar.getTime());

        SimpleDateFormat formatDay = new SimpleDateFormat("EEEE");
        String format1 = formatDay.format(calendar.getTime());

        return formatTime + " " + format1;
    }
}
