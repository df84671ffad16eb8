/*
 * Formats millisecond durations as mm:ss, or hh:mm:ss once they reach an hour. formatTime and
 * formatTimeMinimum take the same steps through padTwoDigits. formatTimeMinimum differs only in
 * showing any duration under one second as "00:01".
 */
package util;

public class TimeFormat {

	/**
	 * Minutes are not folded into hours: 3725000 ms is 3725 s and gives "62:05".
	 */
	public static String formatMinuteSecond(int time) {
		int totalSeconds = time / 1000;
		int seconds = totalSeconds % 60;
		int minutes = totalSeconds / 60;

		StringBuffer sb = new StringBuffer();
		if (minutes < 10) {
			sb.append("0");
		}
		sb.append(minutes).append(":");
		if (seconds < 10) {
			sb.append("0");
		}
		return sb.append(seconds).toString();
	}

	/**
	 * 格式化时间 hh:mm:ss / mm:ss
	 * 如果总秒数 {@code < 0}， 则返回00:00。如果总时长超过99小时，则返回99:59:59
	 */
	public static String formatTime(long time) {

		StringBuilder sb = new StringBuilder();

		// Integer division drops the fraction and rounds toward zero. 59999 ms gives 59 s, and
		// -500 ms gives 0, which prints "00:00" through the mm:ss path.
		long secondTotal = time / 1000;
		long secondLeft;
		long minuteLeft;
		long hourLeft;

		if (secondTotal < 0) {
			sb.append("00:00");
			return sb.toString();
		}

		long minutesTotal = secondTotal / 60;

		// Under an hour the result is mm:ss: 125000 ms is 125 s and gives "02:05".
		if (minutesTotal < 60) {
			secondLeft = secondTotal % 60;
			sb.append(padTwoDigits(minutesTotal)).append(":").append(padTwoDigits(secondLeft));
			return sb.toString();
		}

		hourLeft = minutesTotal / 60;

		// Only hours above 99 are capped; exactly 99 hours still prints normally.
		if (hourLeft > 99) { // 播放时间总时长超过2位数
			return "99:59:59";
		}

		minuteLeft = minutesTotal % 60;
		// Example: 3725 s gives hour 1 and minute 2, then 3725-3600-120 = 5, so the result is
		// "01:02:05".
		secondLeft = secondTotal - hourLeft * 3600 - minuteLeft * 60;
		sb.append(padTwoDigits(hourLeft)).append(":")
				.append(padTwoDigits(minuteLeft)).append(":")
				.append(padTwoDigits(secondLeft));
		return sb.toString();
	}

	public static String padTwoDigits(long num) {
		StringBuilder sb = new StringBuilder();
		// Negative numbers get no leading zero: -5 gives "-5".
		if (num >= 0 && num < 10) {
			sb.append("0").append(num);
		} else {
			sb.append(num);
		}
		return sb.toString();
	}

	public static String formatTimeMinimum(long duration) {
		StringBuilder sb = new StringBuilder();

		// Any duration below one second, including zero and negative ones, shows as "00:01".
		if (duration < 1000) {
			return "00:01";
		}

		long secondTotal = duration / 1000;
		long secondLeft;
		long minuteLeft;
		long hourLeft;

		if (secondTotal < 0) {
			sb.append("00:00");
			return sb.toString();
		}

		long minutesTotal = secondTotal / 60;

		if (minutesTotal < 60) {
			secondLeft = secondTotal % 60;
			sb.append(padTwoDigits(minutesTotal)).append(":").append(padTwoDigits(secondLeft));
			return sb.toString();
		}

		hourLeft = minutesTotal / 60;

		if (hourLeft > 99) { // 播放时间总时长超过2位数
			return "99:59:59";
		}

		minuteLeft = minutesTotal % 60;
		secondLeft = secondTotal - hourLeft * 3600 - minuteLeft * 60;
		sb.append(padTwoDigits(hourLeft)).append(":")
				.append(padTwoDigits(minuteLeft)).append(":")
				.append(padTwoDigits(secondLeft));
		return sb.toString();
	}

}
