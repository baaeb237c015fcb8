/*
 * Static helpers that turn raw values into display text for an Android app: number and money
 * formatting, masking of names, ID numbers and phone numbers, HTML-style font markup, spans that
 * resize, recolor or embolden parts of a string, decimal limits on EditText input, and conversion
 * between QR-code text and JSON. No method keeps state between calls except the shared num2Format
 * used by getFormatPriceMoney(String). Several span builders and intToSp read display density from
 * TApplication.apContext, so that context must be set before they run. The parsing methods throw
 * on malformed numbers rather than returning a default.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.http.ContastUrl;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理的工具类
 *
 */
public class StringUtil {


	/**
	 * Shared by every call of getFormatPriceMoney(String). Locale.CHINA symbols fix '.' as the
	 * decimal separator whatever the device locale, and "0.00" always prints two decimals with at
	 * least one integer digit, e.g. 0.5 -> "0.50".
	 */
	public static DecimalFormat num2Format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));


	public static String parse2Num(double num) {
		// Uses the default locale, so the decimal separator follows the device, and always pads to
		// two decimals, e.g. 1.5 -> "1.50".
		return String.format("%.2f", num);
	}


	/**
	 *   整数加千分位
	 * @param number,
	 * @return
	 */
	public static String getThousandSystem(String number) {
		// number must parse as an int (optional sign, no commas or decimals, within int range) or
		// Integer.valueOf throws NumberFormatException. The pattern groups every three digits with
		// the default locale's separator, e.g. "1234567" -> "1,234,567".
		DecimalFormat df = new DecimalFormat("###,###,###,###");
		int digit = Integer.valueOf(number);
		return df.format(digit);// 每3位加一.
	}

	/**
	 *  整数加千分位
	 * @param number
	 * @return
	 */
	public static String getThousandSystem(int number) {
		// Same grouping as the String overload without the parse step, e.g. -9876 -> "-9,876".
		DecimalFormat df = new DecimalFormat("###,###,###,###");
		return df.format(number);// 每3位加一,
	}

	/**
	 *  得到金额 的千分位  默认 保留两位小数点
	 * @param number
	 * @return
	 */
	public static String getThousand(String number) {
		// number must be non-empty or substring throws. A leading minus is stripped and re-added
		// by hand, so the currency format only ever formats a positive amount and its own negative
		// style never appears.
		String prefix = number.substring(0, 1);
		if ("-".equals(prefix)) {
			// substring(1) drops the first character of the formatted text as the currency symbol;
			// e.g. if the default locale formats 1234.5 as "$1,234.50", then "-1234.5" gives
			// "-1,234.50".
			return prefix + DecimalFormat.getCurrencyInstance().format(Double.parseDouble(number.substring(1))).substring(1);
		} else {
			return DecimalFormat.getCurrencyInstance().format(Double.parseDouble(number)).substring(1);
		}
	}

	public static String makeColorText(String text, String color) {
		// The color goes in unquoted, e.g. "#FF0000" gives <font color=#FF0000>text</font>, so
		// color must contain no spaces or '>'.
		return "<font color=" + color + ">" + text + "</font>";
	}

	public static String makeBoldColorText(String text, String color) {
		// Same as makeColorText with <b> nested inside the font tag.
		return "<font color=" + color + "><b>" + text + "</b></font>";
	}

	/**
	 * 生成一个放大weight倍数的文字
	 *
	 * @param text
	 * @param weight
	 * @return
	 */
	public static String makeBigText(String text, int weight) {
		// Each pass adds one <big> after the opening tag and one </big> before the closing one,
		// keeping the tags nested: weight 2 gives "<font ><big><big>text</big></big></font >", and
		// weight 0 or less gives the text inside the font tag only.
		String one = "<font >";
		String two = "</font >";
		for (int i = 0; i < weight; i++) {
			one += "<big>";
			two = "</big>" + two;
		}
		return one + text + two;
	}


	/**
	 * 生成放大后的有颜色的rich文本内容
	 *
	 * @param text
	 * @param color
	 * @return
	 */
	public static String makeBigColorText(String text, String color) {
		// Always exactly one <big> level, unlike makeBigText.
		return "<font color=" + color + ">" + "<big>" + text + "</big>" + "</font>";
	}


	/**
	 * 获取图片在本地保存的路径
	 *
	 * @param url          图片网络地址
	 * @param cacheDirPath 本地保存图片的路径
	 * @return
	 */
	public static String getLocalCachePath(String url, String cacheDirPath) {
		// Keeps only the text after the last '/' and appends it to cacheDirPath with no separator
		// added, so cacheDirPath must end with one: "img/a/b.png" with "/cache/" ->
		// "/cache/b.png". With no '/', lastIndexOf gives -1 and the whole url is used.
		String subUrl = url.substring(url.lastIndexOf("/") + 1);
		String localPath = cacheDirPath + subUrl;
		return localPath;
	}


	/**
	 * 对数字参数的特殊处理
	 *
	 * @return
	 */
	public static String getParamsForNumber(String param) {
		// Only null or "" become "0"; whitespace or non-numeric text passes through unchanged.
		return TextUtils.isEmpty(param) ? "0" : param;
	}

	/**
	 * 去除EditText中的空格字符串
	 *
	 * @param edt
	 * @return
	 */
	public static String trimEditTextInput(EditText edt) {
		// trim strips leading and trailing characters up to and including the space, not spaces
		// inside the text.
		return edt.getText().toString().trim();
	}

	public static int StringToInt(String parStr) {
		// null or "" gives 0; any other text goes to Integer.parseInt, which throws
		// NumberFormatException for blanks, decimals or values outside int range.
		if (TextUtils.isEmpty(parStr)) {
			return 0;
		} else {
			return Integer.parseInt(parStr);
		}
	}

	/**
	 * 获取设备MAC地址
	 *
	 * @return 一个代表设备Mac地址的12位字符串，如果失败，则返回"000000000000"。WiFi功能不可用时，也返回相同字符串。
	 */
	public static String getMacAddress(Context context) {
		// Fallback returned when the Wi-Fi service or its connection info is null, the reported
		// address is empty, or any exception is thrown.
		String strMac = "000000000000";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = (null == wifi ? null : wifi.getConnectionInfo());
			if (null != info) {
				if (!TextUtils.isEmpty(info.getMacAddress())) {
					// Removes the colons, e.g. "aa:bb:cc:dd:ee:ff" -> "aabbccddeeff"; letter case
					// is kept as reported.
					strMac = info.getMacAddress().replace(":", "");
				} else {
					return strMac;
				}
			}
			return strMac;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "000000000000";
	}

	/**
	 * 将byte数组转成16进制字符串，然后返回。
	 *
	 * @param b      需要处理的byte数据。
	 * @param length 需要截取的长度。
	 * @return 处理后的 字符串
	 */
	public static String getHexString(byte[] b, int length) {
		String ret = "";
		// Converts only when the array holds at least length bytes; a shorter array gives "".
		// Example: {0x0A, 0xFF, 0x01} with length 2 -> "0AFF".
		if (b.length >= length) {
			for (int i = 0; i < length; i++) {
				// & 0xFF widens the signed byte to 0-255, so a byte of -1 gives "ff" instead of
				// "ffffffff".
				String hex = Integer.toHexString(b[i] & 0xFF);
				if (hex.length() == 1) {
					// Pads one-digit values so each byte takes exactly two characters, e.g. 0x0A
					// -> "0a".
					hex = '0' + hex;
				}
				ret += hex;
			}
		}
		return ret.toUpperCase();
	}


	/**
	 * 从包含数字字符串中截取数字，包括小数点
	 *
	 * @param content
	 * @return
	 */
	public static String getNumbers(String content) {
		// Returns only the first run of digits and dots, without checking that it is a valid
		// number: "price 12.5 yuan" -> "12.5", "v1.2.3" -> "1.2.3", "a1b2" -> "1", and text with
		// no digit or dot -> "".
		Pattern pattern = Pattern.compile("[\\.\\d]+");
		Matcher matcher = pattern.matcher(content);
		if (matcher.find()) {
			return matcher.group(0);
		}
		return "";
	}


	/**
	 * 改变控件文字字体样式, 参数示例： getTextSizeSpannBuilder(context, 18,"文字文字 ♥", "♥");
	 *
	 * @param size：后面字体大小
	 * @param content：一串字符串
	 * @param separator：这个一个就是参数content
	 * @return
	 */
	public static SpannableStringBuilder getTextSizeSpannBuilder(Context context, int size, String content, String... separator) {
		StringBuilder sb = new StringBuilder(content);
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		if (separator != null && separator.length > 0) {
			for (int i = 0; i < separator.length; i++) {
				// Every occurrence of each separator is styled. The search restarts just after the
				// previous match, so matches never overlap: "♥♥♥" with "♥♥" styles only the first
				// two characters.
				int nameindex = content.indexOf(separator[i], 0);
				while (nameindex != -1) {
					// size is in dp and converted to pixels by DisplayUtil.dip2px; a NORMAL
					// StyleSpan is set over the same range.
					builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, size)), nameindex, nameindex + separator[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.setSpan(new StyleSpan(Typeface.NORMAL), nameindex, nameindex + separator[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nameindex = nameindex + separator[i].length();
					nameindex = content.indexOf(separator[i], nameindex);
				}
			}
		}
		return builder;

	}

	/**
	 * 改变控件文字颜色样式,参数示例：getColorSpannBuilder(R.color.red,"文字文字 ♥♥","♥♥");
	 *
	 * @param color  ：颜色
	 * @param string ：一串字符串
	 * @param substr ：这个一个就是参数string
	 * @return
	 */
	public static SpannableStringBuilder getColorSpannBuilder(int color, String string, String... substr) {
		StringBuilder sb = new StringBuilder(string);
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		// Unlike getTextSizeSpannBuilder, only one occurrence of each substr entry is colored, and
		// entries are matched in order, each search starting right after the previous entry's
		// match: "a♥b♥" with {"♥","♥"} colors index 1, then searches from 2 and colors index 3. If
		// an entry is not found, the next search starts at -1 plus that entry's length.
		if (substr != null && substr.length > 0) {
			int nameindex = 0 - substr[0].length();
			String prename = "";
			for (int i = 0; i < substr.length; i++) {
				if (i == 0) {
					nameindex = sb.indexOf(substr[i], 0);
				} else {
					nameindex = sb.indexOf(substr[i], nameindex + prename.length());
				}
				if (nameindex != -1) {
					// color goes straight into ForegroundColorSpan, which reads it as an ARGB
					// color value; an entry missing from the text gets no span.
					builder.setSpan(new ForegroundColorSpan(color), nameindex, nameindex + substr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				prename = substr[i];
			}
		}
		return builder;

	}

	/**
	 * 改变控件字体大小,参数示例：getColorSpannBuilder(20,"文字文字 ♥♥","♥♥");
	 *
	 * @param size   字体大小：
	 * @param string ：一串字符串
	 * @param substr ：这个一个就是参数string
	 * @return
	 */
	public static SpannableStringBuilder getFontSpannBuilder(int size, String string, String... substr) {
		StringBuilder sb = new StringBuilder(string);
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		if (substr != null && substr.length > 0) {
			int nameindex = 0 - substr[0].length();
			String prename = "";
			DisplayMetrics displayMetrics = TApplication.apContext.getResources().getDisplayMetrics();
			// dp to pixels with rounding: size 15 at density 1.5 gives (int)(22.5 + 0.5) = 23.
			int textSize = (int) (size * displayMetrics.density + 0.5f);// 将DP转换为像素
			// Same ordered, first-occurrence matching as getColorSpannBuilder, applying an
			// absolute pixel size instead of a color.
			for (int i = 0; i < substr.length; i++) {
				if (i == 0) {
					nameindex = sb.indexOf(substr[i], 0);
				} else {
					nameindex = sb.indexOf(substr[i], nameindex + prename.length());
				}
				if (nameindex != -1) {
					builder.setSpan(new AbsoluteSizeSpan(textSize), nameindex, nameindex + substr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				prename = substr[i];
			}
		}
		return builder;

	}

	/***
	 * 改变全部文字字体大小,参数示例：getFontSpannTypeBuilder(14, "文字文字♥♥")
	 *
	 * @param size    字体大小：
	 * @param content 改变字体的内容：
	 * @return
	 */
	public static SpannableStringBuilder getFontSpannTypeBuilder(int size, String content) {
		DisplayMetrics displayMetrics = TApplication.apContext.getResources().getDisplayMetrics();
		int textSize = (int) (size * displayMetrics.density + 0.5f);// 将DP转换为像素
		StringBuilder sb = new StringBuilder(content);
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		// Only the size argument is given; family and colors are null and style is 0.
		TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, textSize, null, null);
		// The span covers every character, e.g. "abc" styles "abc". Empty content makes a
		// zero-length span, and setSpan throws.
		builder.setSpan(textSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;

	}

	/**
	 * 根据length长度改变前面文字字体大小,参数示例：getFontSpannTypeBuilder(14, "文字文字♦♦","文字文字")
	 *
	 * @param size    字体大小：
	 * @param content 改变字体的内容：
	 * @param length  长度
	 * @return
	 */
	public static SpannableStringBuilder getFontSpannTypeBuilderForSize(int size, int length, String content) {
		DisplayMetrics displayMetrics = TApplication.apContext.getResources().getDisplayMetrics();
		int textSize = (int) (size * displayMetrics.density + 0.5f);// 将DP转换为像素
		StringBuilder sb = new StringBuilder(content);
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		// Bold plus size on characters 0 to length-1. length must be between 1 and
		// content.length() or setSpan throws; e.g. 4 on "文字文字♦♦" styles the four leading
		// characters.
		TextAppearanceSpan textSpan = new TextAppearanceSpan(null, Typeface.BOLD, textSize, null, null);
		builder.setSpan(textSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;

	}


	/***
	 *
	 * @param size 字体大小：
	 * @param content 改变字体的内容：
	 * @return
	 */
	public static SpannableStringBuilder getTwoFontSpannTypeBuilder(int size, String content) {
		DisplayMetrics displayMetrics = TApplication.apContext.getResources().getDisplayMetrics();
		int textSize = (int) (size * displayMetrics.density + 0.5f);// 将DP转换为像素
		StringBuilder sb = new StringBuilder(content);
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		TextAppearanceSpan textSpan = new TextAppearanceSpan(null, Typeface.BOLD, textSize, null, null);
		// Styles everything except the last two characters: "12.50" bolds and sizes "12." and
		// leaves "50". content needs at least three characters, since a shorter one gives an empty
		// or negative span end and setSpan throws.
		builder.setSpan(textSpan, 0, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;

	}


	/**
	 * 限制输入框中小数点后的位数
	 *
	 * @param edt
	 * @param newNum 保留小数点位数
	 */
	public static void subEdtTwo(final EditText edt, final int newNum) {

		// A limit below 1 installs no watcher, so the field accepts any number of decimals.
		if (newNum < 1)
			return;

		edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				//得到输入框中的内容
				String inputstr = edt.getText().toString();
				//判断是否有"."，有则继续，没有则不进行设置
				if (inputstr.contains(".")) {

					//得到小数点后的内容
					String str = inputstr.substring(inputstr.indexOf(".") + 1, inputstr.length());
					// Only text with more than newNum digits after the first '.' is cut: "3.14159"
					// with newNum 2 becomes "3.14". setText fires afterTextChanged again, but the
					// shortened text passes this check, so the recursion stops after one round.
					if (str.length() > newNum) {
						//截取到保留的小数位数
						String kept = inputstr.substring(0, inputstr.indexOf(".") + newNum + 1);
						edt.setText(kept);
						// Puts the cursor at the end of the shortened text so typing continues
						// where the user was.
						edt.setSelection(kept.length());
					}
				}
			}
		});
	}


	/**
	 * 小数补0
	 *
	 * @param emoney
	 * @return
	 */
	public static String getTwoDecimal(String emoney) {
		// fraction keeps the dot, so length 2 means one decimal digit: "5.5" -> "5.50" and "5" ->
		// "5.00", while "5." and "5.123" come back unchanged.
		if (emoney.contains(".")) {
			String integerPart = emoney.substring(0, emoney.indexOf("."));
			String fraction = emoney.substring(emoney.indexOf("."), emoney.length());
			if (fraction.length() == 2) {
				fraction = fraction.concat("0");
			}
			return integerPart + fraction;
		} else {
			return emoney + ".00";
		}
	}


	/**
	 * 整数部分加千分位，小数补0
	 *
	 * @param emoney
	 * @return
	 */
	public static String commaPartString(String emoney) {
		// Same padding as getTwoDecimal, but the integer part goes through getNumKb: "1234567.5"
		// -> "1,234,567.50". The part before '.' must be a valid number, so ".5" or "1,000.5"
		// throws NumberFormatException.
		if (emoney.contains(".")) {
			String integerPart = emoney.substring(0, emoney.indexOf("."));
			String fraction = emoney.substring(emoney.indexOf("."), emoney.length());
			if (fraction.length() == 2) {
				fraction = fraction.concat("0");
			}
			return getNumKb(integerPart) + fraction;
		} else {
			return getNumKb(emoney) + ".00";
		}
	}


	/**
	 * 千分位显示
	 *
	 * @param value
	 * @return
	 */
	public static String getNumKb(String value) {
		// BigDecimal keeps the digits exactly as written. The pattern groups by three and prints
		// up to six decimals with trailing zeros dropped, e.g. "1234.50" -> "1,234.5". Non-numeric
		// text throws NumberFormatException.
		BigDecimal bigNumber = new BigDecimal(value);
		DecimalFormat df = new DecimalFormat("#,##0.######");
		return df.format(bigNumber) + "";
	}


	/**
	 * 小数点字体大小的显示控制, 参考 textview 20sp 小数点后面 12sp
	 *
	 * @param num          要显示的金额类型
	 * @param intTextSize  小数点之前的字体大小
	 * @param numsTextSize 小数点之后的字体大小
	 * @return
	 */
	public static SpannableString getSpannableString(String num, int intTextSize, int numsTextSize) {
		SpannableString spannableString;
		if (num.contains(".")) {
			// Sizes are in dp because the second AbsoluteSizeSpan argument is true. The head
			// covers everything before the first '.', and the tail starts at the dot itself:
			// "12.50" -> "12" at intTextSize and ".50" at numsTextSize. Without a dot no span is
			// set.
			int p = num.indexOf(".");
			int l = num.length();
			spannableString = new SpannableString(num);
			AbsoluteSizeSpan headSpan = new AbsoluteSizeSpan(intTextSize, true);
			AbsoluteSizeSpan tailSpan = new AbsoluteSizeSpan(numsTextSize, true);
			spannableString.setSpan(headSpan, 0, p, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(tailSpan, p, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableString = new SpannableString(num);
		}
		return spannableString;
	}

	/**
	 * 分隔符前后字体大小的显示控制
	 *
	 * @param num          要显示的金额类型
	 * @param split        分隔符
	 * @param intTextSize  分隔符之前的字体大小
	 * @param numsTextSize 分隔符之后的字体大小
	 * @return
	 */
	public static SpannableString getSpannableString(String num, String split, int intTextSize, int numsTextSize) {
		SpannableString spannableString;
		if (num.contains(split)) {
			// Same split as the dot version, with any separator string going to the tail: "10/20"
			// with "/" -> "10" and "/20".
			int p = num.indexOf(split);
			int l = num.length();
			spannableString = new SpannableString(num);
			AbsoluteSizeSpan headSpan = new AbsoluteSizeSpan(intTextSize, true);
			AbsoluteSizeSpan tailSpan = new AbsoluteSizeSpan(numsTextSize, true);
			spannableString.setSpan(headSpan, 0, p, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(tailSpan, p, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableString = new SpannableString(num);
		}
		return spannableString;
	}

	/**
	 * 百分号前后字体大小的显示控制
	 *
	 * @param num          要显示的内容
	 * @param intTextSize  百分号之前的字体大小
	 * @param numsTextSize 百分号及之后的字体大小
	 * @return
	 */
	public static SpannableString getSpannabletoString(String num, int intTextSize, int numsTextSize) {
		SpannableString spannableString;
		if (num.contains("%")) {
			// The first '%' and everything after it take numsTextSize: "12.5%" -> "12.5" and "%".
			int p = num.indexOf("%");
			int l = num.length();
			spannableString = new SpannableString(num);
			AbsoluteSizeSpan headSpan = new AbsoluteSizeSpan(intTextSize, true);
			AbsoluteSizeSpan tailSpan = new AbsoluteSizeSpan(numsTextSize, true);
			spannableString.setSpan(headSpan, 0, p, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(tailSpan, p, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableString = new SpannableString(num);
		}
		return spannableString;
	}

	/**
	 * sp 单位  标题和 edittext 统一字体
	 *
	 * @param num          要显示的内容
	 * @param intTextSize  最后一个字符之前的字体大小
	 * @param lastTextSize 最后一个字符的字体大小
	 * @return
	 */
	public static SpannableString getSpannableforString(String num, int intTextSize, int lastTextSize) {
		SpannableString spannableString;
		int p = num.length();
		spannableString = new SpannableString(num);
		AbsoluteSizeSpan headSpan = new AbsoluteSizeSpan(intTextSize, true);
		AbsoluteSizeSpan tailSpan = new AbsoluteSizeSpan(lastTextSize, true);
		// Only the final character takes lastTextSize: "Total:" -> "Total" and ":". num needs at
		// least two characters or setSpan throws.
		spannableString.setSpan(headSpan, 0, p - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(tailSpan, p - 1, p, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}


	/**
	 * 设置 editText 提示字符串的大小
	 *
	 * @param hint  /提示内容
	 * @param size /字体大小
	 * @return
	 */
	public static SpannableString getSpanEditTextHint(String hint, int size) {
		SpannableString s = new SpannableString(hint);
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
		// The whole hint takes size in dp; an empty hint makes a zero-length span, which setSpan
		// rejects.
		s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}


	/**
	 * 去掉多余的.与0
	 *
	 * @param s
	 * @return
	 */
	public static String subZeroAndDot(String s) {
		// Only strings with a '.' after the first character are touched, so "100" keeps its zeros
		// and ".50" is returned as is. Anchored at $, the reluctant 0+? still removes every
		// trailing zero: "1.500" -> "1.5", and "2.00" -> "2." -> "2".
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");//去掉多余的0
			s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
	}


	/**
	 * 隐藏中间的字符串信息： 0 中文姓名，1：身份证号   2：手机号
	 */

	public static String hideString(int type, String string) {


		// null, "" and the literal "null" all give ""; a type other than 0, 1 or 2 also gives "",
		// because nothing is appended.
		if (TextUtils.isEmpty(string) || "null".equals(string)) {

			return "";

		}

		StringBuffer sb = new StringBuffer();
		if (type == 0) {

			// Names of one character are shown as is; two characters show "*" plus the second;
			// three or more keep the first and last with one '*' per hidden character, e.g. "ABCD"
			// -> "A**D".
			if (string.length() == 1) {

				sb.append(string);

			} else if (string.length() == 2) {

				sb.append("*");
				sb.append(string.subSequence(1, 2));

			} else if (string.length() >= 3) {

				sb.append(string.subSequence(0, 1)); // 先把姓加上

				// 名字从第2个开始替换为*

				for (int i = 0; i < (string.length() - 2); i++) {

					sb.append("*");

				}

				sb.append(string.subSequence(string.length() - 1, string.length()));

			}

		} else if (1 == type) { //证件号码

			// ID numbers longer than 8 keep their first and last four characters, so 18 characters
			// show 4 + 10 '*' + 4; numbers of 8 or fewer are returned unmasked.
			if (string.length() > 8) {

				sb.append(string.subSequence(0, 4));

				for (int i = 0; i < (string.length() - 8); i++) {

					sb.append("*");

				}

				sb.append(string.subSequence(string.length() - 4, string.length()));

			} else {

				sb.append(string);

			}


		} else if (2 == type) { //手机号

			// 11 characters keep the first 3 and last 4 around 4 stars: "12345678901" ->
			// "123****8901". 6 to 10 characters keep the first 3, add length-5 stars and keep the
			// last 1, so "12345678" -> "123***8". 5 or fewer, or more than 11, stay unmasked.
			if (string.length() == 11) {

				sb.append(string.substring(0, 3));

				for (int i = 0; i < (string.length() - 7); i++) {

					sb.append("*");

				}

				sb.append(string.substring(string.length() - 4, string.length()));

			} else if (string.length() < 11 && string.length() > 5) {

				sb.append(string.substring(0, 3));

				for (int i = 0; i < (string.length() - 5); i++) {

					sb.append("*");

				}

				sb.append(string.charAt(string.length() - 1));

			} else {

				sb.append(string);

			}

		}

		return sb.toString();

	}

	/**
	 * 注意需要在主线程
	 *
	 * @param size
	 * @return
	 */
	public static float intToSp(int size) {
		DisplayMetrics displayMetrics = TApplication.apContext.getResources().getDisplayMetrics();
		// Uses density, not scaledDensity, and returns the float with the 0.5 still added, leaving
		// truncation to the caller: size 14 at density 3.0 gives 42.5.
		return size * displayMetrics.density + 0.5f;// 将DP转换为像素
	}


	/**
	 * 根据文字长度设置字体大小
	 * @param textView
	 * @param content
	 */
	public static void getAutoTextSize(Context c, TextView textView, String content) {

		// Lengths 0-6 -> 16sp, 7-12 -> 14sp, 13 and over -> 12sp.
		if (content.length() < 7) {
			// TextView.setTextSize(float) takes scaled pixels (sp).
			textView.setTextSize(16);
		} else if (content.length() < 13) {
			textView.setTextSize(14);
		} else {
			textView.setTextSize(12);
		}

	}


	/**
	 * 价格显示说明.
	 * <p>
	 *
	 * @param price 价格
	 * @return 保留两位小数点
	 */
	public static String getFormatPriceMoney(String price) {
		Double d = 0d;
		// isEmpty treats null, "", "null" and whitespace-only text as zero, giving "0.00"; other
		// non-numeric text makes parseDouble throw NumberFormatException.
		if (!isEmpty(price)) {
			d = Double.parseDouble(price);
			// parseDouble accepts the text "NaN", which is mapped to 0 so the result stays
			// numeric: "3" -> "3.00", "NaN" -> "0.00".
			d = (Double.isNaN(d) ? 0 : d);
		}
		return num2Format.format(d);
	}


	public static String getFormatPriceMoney(double price) {
		// "0.00" keeps the integer zero, so 0.5 -> "0.50", as the String overload gives. Uses the
		// default locale and HALF_EVEN rounding.
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(price);
	}

	public static boolean isEmpty(CharSequence str) {
		// The "" and "null" checks only match when str is a String. For other CharSequence types
		// an empty value still returns true through the loop, but the text "null" does not.
		if (str == null || "".equals(str) || "null".equals(str)) {
			return true;
		} else {
			// Only space, tab, CR and LF count as blank, and any other character makes the text
			// non-empty: " \t\n" -> true, " a " -> false.
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) != ' ' && str.charAt(i) != '\t' && str.charAt(i) != '\r' && str.charAt(i) != '\n') {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * 处理参数空和null的情况. changeAbnormalParam(str)
	 *
	 * @param str return 处理后
	 */
	public static String getText(String str) {
		// Blank, whitespace-only and "null" inputs become ""; anything else is returned untouched,
		// including its surrounding spaces.
		if (isEmpty(str)) {
			str = "";
		}
		return str;
	}


	/**
	 * 只保留两位小数的输入
	 *
	 * @param s
	 */
	public static void twoDot(Editable s) {
		String temp = s.toString();
		int posDot = temp.indexOf(".");
		// No dot, or a dot at index 0, leaves the text alone.
		if (posDot <= 0) return;
		// With more than two decimals, only the single character at the third decimal place is
		// deleted: "1.234" -> "1.23", but "1.2345" -> "1.235", so each call removes one extra
		// digit.
		if (temp.length() - posDot - 1 > 2) {
			s.delete(posDot + 3, posDot + 4);
		}
	}


	/**
	 * 控制字体颜色
	 *
	 * @param str
	 * @param color
	 * @return
	 */
	public static String colorFont(String str, String color) {

		StringBuffer sb = new StringBuffer();

		// Same markup as makeColorText, built with a StringBuffer.
		sb.append("<font color=").append(color).append(">").append(str).append("</font>");

		return sb.toString();

	}


	/**
	 * 获取地址类型
	 *
	 * @return
	 */

	public static String[] getAddressKind(Context context) {

		// Reads the addressKinds string-array resource, which sets the order and content of the
		// result.
		String[] kinds = context.getResources().getStringArray(R.array.addressKinds);

		return kinds;

	}

	//===== 二维码中的json串的转换


	/***
	 * urlToMyJson
	 * 去掉二维码入参中的 id%3D 前缀，并还原逗号和百分号
	 * @param qRcodeUrl
	 * @return
	 */
	public static String urlToMyJson(String qRcodeUrl) {
		// "id%3D" is removed wherever it appears. Order matters: "%25" is decoded last, so a '%'
		// it produces is never decoded again, e.g. "%252C" ends as "%2C", not ",".
		return
				  qRcodeUrl.replace("id%3D", "")
				.replace("%2C",",")
				.replace("%25","%");
	}


	/** strReducedJson
	 * 还原二维码字符串中的 json 部分
	 * @param qRcodeUrl
	 * @return
	 */
	public static String strReducedJson(String qRcodeUrl) {
		String Reducedstr = "";
		try {

			// Decodes only the escapes for braces, double quotes and colons, then drops everything
			// before the first '{'. With no '{', indexOf gives -1 and substring throws, so the
			// catch returns ""; a null argument ends the same way.
			String json = qRcodeUrl.replace("%7B", "{").replace("%7D", "}").replace("%22", "\"").replace("%3A", ":");

			int start = json.indexOf("{");
			return json.substring(start, json.length());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Reducedstr;
	}


	/** jsonReducedStr
	 * 将 json 串编码后拼接到打开应用的地址中
	 * @param qRcodeUrl
	 * @return
	 */
	public static String jsonReducedStr(String qRcodeUrl) {

		// Encodes exactly the four characters that strReducedJson decodes; commas and '%' are left
		// as they are.
		String encoded = qRcodeUrl.replace("{", "%7B").replace("}", "%7D").replace("\"", "%22").replace(":", "%3A");

		return  "https://www.app.example/openapp?id="+ encoded ;

	}




	/**
	 * 判断是否有值是空则返回null.
	 */

	public static String ifParamsEmpatey(String params) {

		// Only null or "" map to null; whitespace and the text "null" pass through, unlike
		// isEmpty.
		return TextUtils.isEmpty(params) ? null : params;

	}


	public static String ifParamsEmpateyReturn0(String params) {

		// Same test as ifParamsEmpatey, returning "0" for null or "".
		return TextUtils.isEmpty(params) ? "0" : params;

	}


	/***
	 * 如果为空或是0，返回空字符串
	 * @param amount
	 * @return
	 */
	public static String ifZeroRetrnEmpty(String amount) {
		// Only the exact text "0" counts as zero; "0.00" or " 0" is returned as is.
		if (TextUtils.isEmpty(amount) || amount.equalsIgnoreCase("0")) {
			return "";
		}

		return amount;
	}


	/**
	 * 拼接图片地址
	 *
	 * @param path
	 * @return
	 */
	public static String changeImageUrl(String path) {
		//默认服务器
		String defaultIp="http://203.0.113.1";

		// A null or empty path gives "" rather than a server prefix alone; otherwise the path is
		// appended directly, with no separator added, to what ContastUrl.onServer returns.
		if(TextUtils.isEmpty(path)){
			return "";
		}

		return ContastUrl.onServer(defaultIp)+ path;

	}

	/**
	 * 对字符参数的特殊处理
	 *
	 * @return
	 */
	public static String getParamsForString(String param) {
		// Only null is replaced; "" and "null" come back unchanged.
		return param == null ? "" : param;
	}
}
