/*
 * Static helpers convert between epoch seconds, usually passed as decimal text, and formatted date
 * strings through SimpleDateFormat and Calendar in the default time zone, and build Chinese
 * relative labels such as minutes or days ago. Parsers turn patterns like yyyy-MM-dd HH:mm into
 * seconds, while formatters multiply seconds by 1000 before formatting, and several methods read
 * the current clock. initTime chains SubTime2 and getTimeToLong so that both the current time and
 * each fixed half-hour start become a time of day on the same base date and can be compared. No
 * state is shared, and every formatter is created per call.
 */
package com.renrinor.beveragewholesale.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

	/**
	 * Returns 24 maps, each holding a time label and an isChecked flag; at 10:15 the slots
	 * starting 9:00, 9:30 and 10:00 come out false and every slot from 10:30 on comes out true.
	 */
	public static List<HashMap<String, Object>> initTime() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// The first ten digits of the millisecond clock give whole seconds while that value has
		// thirteen digits.
		String timestemp = String.valueOf(System.currentTimeMillis()).substring(
				0, 10);
		// Formatting to HH:mm drops the seconds, so at 10:00:40 the 10:00 slot still counts as not
		// yet passed.
		timestemp = TimeUtils.SubTime2(timestemp);
		long time = TimeUtils.getTimeToLong(timestemp);
		// Each index is one half-hour slot from 9:00-9:30 to 20:30-21:00, checked while the current
		// time has not passed its start.
		for (int i = 0; i < 24; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			switch (i) {
			case 0:
				if (time < TimeUtils.getTimeToLong("9:00")) {
					map.put("time", "9:00-9:30");
					map.put("isChecked", true);
				} else {
					map.put("time", "9:00-9:30");
					map.put("isChecked", false);
				}
				break;
			case 1:
				if (time > TimeUtils.getTimeToLong("9:30")) {
					map.put("time", "9:30-10:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "9:30-10:00");
					map.put("isChecked", true);
				}
				break;
			case 2:
				if (time > TimeUtils.getTimeToLong("10:00")) {
					map.put("time", "10:00-10:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "10:00-10:30");
					map.put("isChecked", true);
				}
				break;
			case 3:
				if (time > TimeUtils.getTimeToLong("10:30")) {
					map.put("time", "10:30-11:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "10:30-11:00");
					map.put("isChecked", true);
				}
				break;
			case 4:
				if (time > TimeUtils.getTimeToLong("11:00")) {
					map.put("time", "11:00-11:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "11:00-11:30");
					map.put("isChecked", true);
				}
				break;
			case 5:
				if (time > TimeUtils.getTimeToLong("11:30")) {
					map.put("time", "11:30-12:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "11:30-12:00");
					map.put("isChecked", true);
				}
				break;
			case 6:
				if (time > TimeUtils.getTimeToLong("12:00")) {
					map.put("time", "12:00-12:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "12:00-12:30");
					map.put("isChecked", true);
				}
				break;
			case 7:
				if (time > TimeUtils.getTimeToLong("12:30")) {
					map.put("time", "12:30-13:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "12:30-13:00");
					map.put("isChecked", true);
				}
				break;
			case 8:
				if (time > TimeUtils.getTimeToLong("13:00")) {
					map.put("time", "13:00-13:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "13:00-13:30");
					map.put("isChecked", true);
				}
				break;
			case 9:
				if (time > TimeUtils.getTimeToLong("13:30")) {
					map.put("time", "13:30-14:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "13:30-14:00");
					map.put("isChecked", true);
				}
				break;
			case 10:
				if (time > TimeUtils.getTimeToLong("14:00")) {
					map.put("time", "14:00-14:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "14:00-14:30");
					map.put("isChecked", true);
				}
				break;
			case 11:
				if (time > TimeUtils.getTimeToLong("14:30")) {
					map.put("time", "14:30-15:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "14:30-15:00");
					map.put("isChecked", true);
				}
				break;
			case 12:
				if (time > TimeUtils.getTimeToLong("15:00")) {
					map.put("time", "15:00-15:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "15:00-15:30");
					map.put("isChecked", true);
				}
				break;
			case 13:
				if (time > TimeUtils.getTimeToLong("15:30")) {
					map.put("time", "15:30-16:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "15:30-16:00");
					map.put("isChecked", true);
				}
				break;
			case 14:
				if (time > TimeUtils.getTimeToLong("16:00")) {
					map.put("time", "16:00-16:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "16:00-16:30");
					map.put("isChecked", true);
				}
				break;
			case 15:
				if (time > TimeUtils.getTimeToLong("16:30")) {
					map.put("time", "16:30-17:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "16:30-17:00");
					map.put("isChecked", true);
				}
				break;
			case 16:
				if (time > TimeUtils.getTimeToLong("17:00")) {
					map.put("time", "17:00-17:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "17:00-17:30");
					map.put("isChecked", true);
				}
				break;
			case 17:
				if (time > TimeUtils.getTimeToLong("17:30")) {
					map.put("time", "17:30-18:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "17:30-18:00");
					map.put("isChecked", true);
				}
				break;
			case 18:
				if (time > TimeUtils.getTimeToLong("18:00")) {
					map.put("time", "18:00-18:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "18:00-18:30");
					map.put("isChecked", true);
				}
				break;
			case 19:
				if (time > TimeUtils.getTimeToLong("18:30")) {
					map.put("time", "18:30-19:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "18:30-19:00");
					map.put("isChecked", true);
				}
				break;
			case 20:
				if (time > TimeUtils.getTimeToLong("19:00")) {
					map.put("time", "19:00-19:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "19:00-19:30");
					map.put("isChecked", true);
				}
				break;
			case 21:
				if (time > TimeUtils.getTimeToLong("19:30")) {
					map.put("time", "19:30-20:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "19:30-20:00");
					map.put("isChecked", true);
				}
				break;
			case 22:
				if (time > TimeUtils.getTimeToLong("20:00")) {
					map.put("time", "20:00-20:30");
					map.put("isChecked", false);
				} else {
					map.put("time", "20:00-20:30");
					map.put("isChecked", true);
				}
				break;
			case 23:
				if (time > TimeUtils.getTimeToLong("20:30")) {
					map.put("time", "20:30-21:00");
					map.put("isChecked", false);
				} else {
					map.put("time", "20:30-21:00");
					map.put("isChecked", true);
				}
				break;
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * Adds nextSize days in the default time zone; a negative value goes back, and Calendar
	 * carries past month and year ends, so the 31st plus 1 gives the 1st of the next month.
	 */
	public static Date getNextDay(Date date, int nextSize) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, nextSize);
		return calendar.getTime();
	}

	/**
	 * Monday is 1 and Sunday 7, unlike Calendar.DAY_OF_WEEK where Sunday is 1; any other number
	 * returns the empty string.
	 */
	public static String changeWeekToHanzi(int number) {
		String hanzi = "";
		switch (number) {
		case 1:
			hanzi = "星期一";
			break;
		case 2:
			hanzi = "星期二";
			break;
		case 3:
			hanzi = "星期三";
			break;
		case 4:
			hanzi = "星期四";
			break;
		case 5:
			hanzi = "星期五";
			break;
		case 6:
			hanzi = "星期六";
			break;
		case 7:
			hanzi = "星期日";
			break;
		}
		return hanzi;
	}

	// 截取时间
	public static String subTimeString(String timeString) {
		timeString.trim();
		String time;
		// A slot label starting with 9 has a one-digit hour, so 9:00-9:30 gives 9:00 while
		// 10:00-10:30 gives 10:00; input shorter than the cut throws
		// StringIndexOutOfBoundsException.
		if (timeString.startsWith("9")) {
			time = timeString.substring(0, 4);
		} else {
			time = timeString.substring(0, 5);
		}
		return time;

	}

	// 时间字符串转Long
	public static String getStringToGetTime(String timestamp) {
		// Parses in the default time zone and returns whole epoch seconds as text, so an input one
		// minute after the epoch in that zone gives 60; a parse failure prints the trace and
		// returns the empty string.
		String time = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d;
		try {
			d = format.parse(timestamp);
			long l = d.getTime();
			time = String.valueOf(l / 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	// 时间字符串转Long
	public static String getStringToGetTime2(String timestamp) {
		// With no year in the pattern SimpleDateFormat fills in 1970, so the seconds count only
		// from the start of that year.
		String time = "";
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		Date d;
		try {
			d = format.parse(timestamp);
			long l = d.getTime();
			time = String.valueOf(l / 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * The result is the local midnight that starts the given day, in seconds, or empty text when
	 * parsing fails.
	 */
	public static String getStringToGetLongTime(String timestamp) {
		String time = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date d;
		try {
			d = format.parse(timestamp);
			long l = d.getTime();
			time = String.valueOf(l / 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Same parse as getStringToGetTime but returning a long; on a parse failure date stays null
	 * and date.getTime() throws NullPointerException after the trace is printed.
	 */
	public static long getStringTimeToLong(String dataString) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = null;
		try {
			date = df.parse(dataString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long dateLong = date.getTime() / 1000;
		return dateLong;
	}

	/**
	 * HH:mm lands on the epoch's base day in the default zone, so the values are only comparable
	 * with others from this method; under UTC 9:00 gives 32400. Lenient parsing also accepts the
	 * one-digit hour in 9:00 that initTime passes.
	 */
	public static long getTimeToLong(String dataString) {
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		Date date = null;
		try {
			date = df.parse(dataString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long dateLong = date.getTime() / 1000;
		return dateLong;
	}

	/**
	 * The input is epoch seconds as decimal text, scaled to milliseconds and shown as a local
	 * date; non-numeric text throws NumberFormatException.
	 */
	public static String SubTime(String time) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Long lt = Long.valueOf(time);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	public static String SubTime2(String time) {
		final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Long lt = Long.valueOf(time);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	/**
	 * Builds a Chinese relative label from how long ago a yyyy-MM-dd HH:mm time was: seconds under
	 * a minute, minutes under 45 minutes, hours under a day, yesterday under two days, days under
	 * 30, 30-day months under 336 days, then 365-day years. Each count is floored but shown as at
	 * least 1, so 50 minutes gives 1小时前 and 340 days gives 1年前.
	 */
	public static String format(String time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date d = dateFormat.parse(time);

			// A future time makes l negative, which falls into the first branch and shows 1秒前.
			long l = new Date().getTime() - d.getTime();

			if (l < ONE_MINUTE) {
				long r = toSeconds(l);
				time = (r > 0 ? r : 1) + ONE_SECOND_AGO;
			} else if (l < 45 * ONE_MINUTE) {
				long r = toMinutes(l);
				time = (r > 0 ? r : 1) + ONE_MINUTE_AGO;
			} else if (l < ONE_DAY) {
				long r = toHours(l);
				time = (r > 0 ? r : 1) + ONE_HOUR_AGO;
			} else if (l < 2 * ONE_DAY) {
				time = "昨天";
			} else if (l < 30 * ONE_DAY) {
				long r = toDays(l);
				time = (r > 0 ? r : 1) + ONE_DAY_AGO;
			} else if (l < 12 * 4 * ONE_WEEK) {
				long r = toMonths(l);
				time = (r > 0 ? r : 1) + ONE_MONTH_AGO;
			} else {
				long r = toYears(l);
				time = (r > 0 ? r : 1) + ONE_YEAR_AGO;
			}

		} catch (ParseException e) {
			// On a parse failure the input text is returned unchanged.
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * The helpers chain by floored integer division, so 90,000 ms is 90 seconds, 1 minute and 0
	 * hours.
	 */
	private static long toSeconds(long date) {
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	private static long toDays(long date) {
		return toHours(date) / 24L;
	}

	/**
	 * Months are fixed 30-day blocks and years 365-day blocks, both counted from whole days.
	 */
	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}

	private static long toYears(long date) {
		return toDays(date) / 365L;
	}

	/**
	 * Takes epoch seconds and labels the gap to now: 刚刚 when under two whole seconds, otherwise
	 * seconds, minutes, hours or days followed by 前, and for more than seven days only the
	 * yyyy-MM-dd date.
	 */
	public static String getStandardDate(String timestr) {
		StringBuffer sb = new StringBuffer();
		long t = Long.parseLong(timestr);
		long time = System.currentTimeMillis() - (t * 1000);
		// mill is floored by integer division while the other counts divide as float and round up,
		// so a 90-second gap gives mill 90, minute 2, hour 1 and day 1, and the label 2分钟前.
		long mill = (long) Math.ceil(time / 1000);// 秒前
		long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
		long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
		long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前
		// Each tier is reached only when the larger units round up to at most 1; an hour count of
		// 24 or more prints 1天, and a count of exactly 60 minutes or seconds prints the next unit.
		if (day - 1 > 0) {
			if (day <= 7) {
				sb.append(day + "天");
			}
		} else if (hour - 1 > 0) {
			if (hour >= 24) {
				sb.append("1天");
			} else {
				sb.append(hour + "小时");
			}
		} else if (minute - 1 > 0) {
			if (minute == 60) {
				sb.append("1小时");
			} else {
				sb.append(minute + "分钟");
			}
		} else if (mill - 1 > 0) {
			if (mill == 60) {
				sb.append("1分钟");
			} else {
				sb.append(mill + "秒");
			}
		} else {
			// A timestamp in the future gives a negative gap, so every count is at most 0 and the
			// label is 刚刚.
			sb.append("刚刚");
		}
		// The suffix depends on day: up to seven days adds 前, beyond that the date from SubTime
		// goes into an otherwise empty buffer.
		if (!sb.toString().equals("刚刚")) {
			if (day <= 7) {
				sb.append("前");
			} else {
				sb.append(SubTime(timestr));
			}
		}
		return sb.toString();
	}

	/**
	 * 
	 * 当前时间转时间长整型
	 */
	public static String getStringToDate(String time) {
		// Returns the current epoch seconds as text from the first ten digits of the millisecond
		// clock, valid while that value has thirteen digits.
		String ts = null;
		try {
			final Date date = new Date();
			final long d = date.getTime();
			ts = String.valueOf(d).substring(0, 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ts;
	}

	/**
	 * 时间戳转年月日时分秒
	 */
	public static String TimeToStr(String timeStr) {
		// The seconds text is scaled by 1000 and formatted in the default time zone; a non-numeric
		// value throws NumberFormatException.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Long lt = Long.valueOf(timeStr);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	/**
	 * 时间戳转年月日
	 */
	public static String TimeToStrReset(String timeStr) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Long lt = Long.valueOf(timeStr);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	/**
	 * 时间戳转年月日
	 */
	public static String TimeToStr2(String timeStr) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		Long lt = Long.valueOf(timeStr);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	/**
	 * 转日期
	 */
	public static String[] toTime() {
		// Rounds the current minute to the nearest ten, adds twenty and lets the lenient Calendar
		// carry into the hour, so 14:37 gives 15 and 0 and 23:50 gives 0 and 10; minutes are not
		// zero-padded.
		Calendar c = Calendar.getInstance();
		int c_year = c.get(Calendar.YEAR);
		int c_month = c.get(Calendar.MONTH) + 1;
		int c_day = c.get(Calendar.DAY_OF_MONTH);
		int c_hour = c.get(Calendar.HOUR_OF_DAY);
		// Math.round on 3.5 gives 4, so 14:35 also rounds up to 40.
		int c_minute = (int) Math.round(c.get(Calendar.MINUTE) / 10.0);
		c_minute = c_minute * 10;

		c.set(c_year, c_month, c_day, c_hour, c_minute + 20);

		c_hour = c.get(Calendar.HOUR_OF_DAY);
		c_minute = c.get(Calendar.MINUTE);

		return new String[] { String.valueOf(c_hour), String.valueOf(c_minute) };
	}

	/**
	 * Gives the hour of day one hour from now, so any time in hour 23 yields 0 through Calendar's
	 * carry.
	 */
	public static String[] toHour() {
		Calendar c = Calendar.getInstance();
		int c_year = c.get(Calendar.YEAR);
		int c_month = c.get(Calendar.MONTH) + 1;
		int c_day = c.get(Calendar.DAY_OF_MONTH);
		int c_hour = c.get(Calendar.HOUR_OF_DAY);
		int c_minute = c.get(Calendar.MINUTE);

		c.set(c_year, c_month, c_day, c_hour + 1, c_minute);

		c_hour = c.get(Calendar.HOUR_OF_DAY);

		return new String[] { String.valueOf(c_hour) };
	}

	/**
	 * 时间戳转年月日时分
	 */
	public static String SubTime3(String time) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Long lt = Long.valueOf(time);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	/**
	 * 时间戳转月日时分
	 */
	public static String SubTime4(String time) {
		final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		Long lt = Long.valueOf(time);
		String res = sdf.format(new Date(lt * 1000));
		return res;
	}

	/**
	 * 添加冒号
	 */
	public static String addColon(String str) {
		// Splits exactly four characters into two and two, so 0930 gives 09:30; null or any other
		// length returns null, and the characters are not checked for digits.
		if (str != null && str.length() == 4)
			return str.substring(0, 2) + ":" + str.substring(2, 4);
		else
			return null;
	}

	/**
	 * 格式化时间
	 */
	public static String formatDate(Object date, String format) {
		// The text from Tools.formatString must be whole epoch seconds; it is scaled to
		// milliseconds and formatted with the given pattern. Any exception, including a
		// non-numeric value or a bad pattern, is swallowed and the empty string returned.
		String dateformat = "";
		try {
			dateformat = new SimpleDateFormat(format).format((new Date(Long
					.parseLong(Tools.formatString(date)) * 1000)));
		} catch (Exception e) {
		}
		return dateformat;
	}

	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static String formatTime(Object date) {
		// Java picks this overload only when the argument's static type is not Date; a Date goes
		// to formatTime(Date), which uses yyyy-MM-dd instead.
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * yyyy-MM-dd
	 */
	public static String subFormatDate(Object date) {
		// Keeps the text before the first space, so a yyyy-MM-dd HH:mm:ss string gives its date
		// part; text without a space comes back whole, and any exception yields the empty string.
		String dff = Tools.formatString(date);
		String dateformat = "";
		try {
			dateformat = dff.split(" ")[0];
		} catch (Exception e) {
		}
		return dateformat;
	}

	/**
	 * The Date is passed on as an Object, so it goes through Tools.formatString and Long.parseLong
	 * like any other value and yields the empty string whenever that text is not whole seconds.
	 */
	public static String formatTime(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/**
	 * 日期转时间戳
	 */
	public static String formatDataToTimeStamp(String date) {
		// Parses a day at local midnight and keeps the first ten digits of its milliseconds, which
		// equal seconds only while that value has thirteen digits; a parse failure returns null.
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		String ts = null;
		try {
			Date d = sdr.parse(date);
			final long dd = d.getTime();
			ts = String.valueOf(dd).substring(0, 10);
		} catch (ParseException e) {
		    e.printStackTrace();
		}
		return ts;
	}

	/**
	 * yyyy-MM-dd
	 */
	public static String formatDate(Object date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/**
	 * format compares elapsed milliseconds with these spans, where 12 * 4 * ONE_WEEK is 336 days,
	 * the boundary between months and years, and appends the suffix strings after each count.
	 */
	private static final long ONE_WEEK = 7 * 24 * 60 * 60 * 1000L;
	private static final long ONE_DAY = 24 * 60 * 60 * 1000L;
	private static final long ONE_HOUR = 60 * 60 * 1000L;
	private static final long ONE_MINUTE = 60 * 1000L;
	private static final String ONE_SECOND_AGO = "秒前";
	private static final String ONE_MINUTE_AGO = "分钟前";
	private static final String ONE_HOUR_AGO = "小时前";
	private static final String ONE_DAY_AGO = "天前";
	private static final String ONE_MONTH_AGO = "月前";
	private static final String ONE_YEAR_AGO = "年前";

}
