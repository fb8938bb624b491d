/*
 * Static helpers for the lottery betting screens. They classify lottery type codes and play codes
 * by string prefix, format odds, and compute and label ball sums. They also map ball numbers to
 * colored circle drawables, build zodiac number groups from the current lunar year, find a play
 * code in a three-level play tree, and assemble the checked balls of a betting layout into one
 * request string. No state is shared: every method is static and builds its maps and formatters on
 * each call, so the methods can be called in any order. The sum formatters all go through
 * sumNumbers, then pick a size label at a threshold of 10, 13 or 22 and a parity label from
 * getParityUnit.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BetBallEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 彩票辅助类
 */
public class LotteryHelper {
    /**
     * The four groups together hold each of "0" to "27" exactly once, as unpadded strings.
     * getBallColorMap turns them into a drawable lookup, so keys such as "03" are never found
     * there.
     */
    public static final String[] RED_NUMBERS = new String[]{"3", "6", "9", "12", "15", "18", "21", "24"};
    public static final String[] GREEN_NUMBERS = new String[]{"1", "4", "7", "10", "16", "19", "22", "25"};
    public static final String[] BLUE_NUMBERS = new String[]{"2", "5", "8", "11", "17", "20", "23", "26"};
    public static final String[] GRAY_NUMBERS = new String[]{"0", "13", "14", "27"};
    /**
     * The three wave sets hold 17 + 16 + 16 = 49 two-digit, zero-padded strings, "01" to "49".
     * getWaveBallColorMap keys on this padded text, so a lookup with "1" finds nothing.
     */
    public static final String[] RED_WAVE_NUMBERS = new String[]{"01", "02", "07", "08", "12", "13", "18", "19", "23", "24", "29", "30", "34", "35", "40", "45", "46"};
    public static final String[] BLUE_WAVE_NUMBERS = new String[]{"03", "04", "09", "10", "14", "15", "20", "25", "26", "31", "36", "37", "41", "42", "47", "48"};
    public static final String[] GREEN_WAVE_NUMBERS = new String[]{"05", "06", "11", "16", "17", "21", "22", "27", "28", "32", "33", "38", "39", "43", "44", "49"};

    /**
     * 彩票类型
     */
    private static final String[] LOTTERY_TYPES = new String[]{"ssc", "pk10", "6hc", "ksan"};

    /**
     * 格式化赔率
     */
    public static String formatOdds(double odds) {
        // NumberFormat.getInstance follows the device's default locale for the grouping and
        // decimal marks. At most two fraction digits are kept and trailing zeros are dropped: in
        // an English locale 1234.567 gives "1,234.57" and 1.50 gives "1.5".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(odds);
    }

    /**
     * 格式化赔率，不带逗号的
     */
    public static String formatOddsNoGrouping(double odds) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // With grouping turned off, 1234.5 gives "1234.5" instead of "1,234.5". Rounding and
        // locale behave as in formatOdds.
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(odds);
    }

    /**
     * A new map is built on every call. Keys are the unpadded strings "0" to "27", and each value
     * is a circle drawable resource id.
     */
    public static Map<String, Integer> getBallColorMap() {
        Map<String, Integer> ballMap = new HashMap<>();
        for (String red : RED_NUMBERS) {
            ballMap.put(red, R.drawable.shape_circle_red);
        }
        for (String green : GREEN_NUMBERS) {
            ballMap.put(green, R.drawable.shape_circle_green);
        }
        for (String blue : BLUE_NUMBERS) {
            ballMap.put(blue, R.drawable.shape_circle_blue);
        }
        for (String gray : GRAY_NUMBERS) {
            ballMap.put(gray, R.drawable.shape_circle_gray);
        }
        return ballMap;
    }

    /**
     * Returns display tokens, not a string: ["3","5","9"] gives ["3","+","5","+","9","=","17"]. An
     * empty list gives ["=","0"].
     */
    public static List<String> buildSumExpression(List<String> balls) {
        int total = 0;
        List<String> text = new ArrayList<>();
        for (int i = 0; i < balls.size(); i++) {
            String ball = balls.get(i);
            text.add(ball);
            // A "+" goes only between balls, never after the last one.
            if (i < balls.size() - 1) {
                text.add("+");
            }
            try {
                // A token that is not an integer is still shown in the expression but adds nothing
                // to the total.
                total += Integer.parseInt(ball);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        text.add("=");
        text.add(String.valueOf(total));
        return text;
    }

    /**
     * Keys are the zero-padded wave strings, so callers must pass "01" and not "1" when looking up
     * a color.
     */
    public static Map<String, Integer> getWaveBallColorMap() {
        Map<String, Integer> ballMap = new HashMap<>();
        for (String red : RED_WAVE_NUMBERS) {
            ballMap.put(red, R.drawable.shape_circle_red);
        }
        for (String green : GREEN_WAVE_NUMBERS) {
            ballMap.put(green, R.drawable.shape_circle_green);
        }
        for (String blue : BLUE_WAVE_NUMBERS) {
            ballMap.put(blue, R.drawable.shape_circle_blue);
        }
        return ballMap;
    }

    /**
     * 是否是幸运28游戏
     *
     * @param lotteryTypeCode 彩票游戏的代码
     */
    public static boolean isPcdd(String lotteryTypeCode) {
        // The literal is the receiver, so a null code simply returns false. The same holds for the
        // other isXxx type checks below.
        return "pcdd".equalsIgnoreCase(lotteryTypeCode);
    }

    /**
     * 是否是六合彩游戏
     *
     * @param lotteryTypeCode 彩票游戏的代码
     */
    public static boolean isSixHc(String lotteryTypeCode) {
        return "6hc".equalsIgnoreCase(lotteryTypeCode);
    }

    /**
     * 是否是快三游戏
     *
     * @param lotteryTypeCode 彩票类型代码
     */
    public static boolean isKsan(String lotteryTypeCode) {
        return "ksan".equalsIgnoreCase(lotteryTypeCode);
    }

    /**
     * 是否是时时彩游戏
     *
     * @param lotteryTypeCode 彩票游戏的代码
     * @return true: 是时时彩
     */
    public static boolean isSsc(String lotteryTypeCode) {
        return "ssc".equalsIgnoreCase(lotteryTypeCode);
    }

    /**
     * 用于判断是否是支持的彩票
     */
    public static boolean isSupportedLottery(String lotteryCode) {
        // Unlike isSsc and the other checks, this match is exact and case-sensitive: isSsc("SSC")
        // is true but isSupportedLottery("SSC") is false. Null returns false.
        return Arrays.asList(LOTTERY_TYPES).contains(lotteryCode);
    }

    /**
     * 是否是和值玩法
     */
    public static boolean isSumBetPlay(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        // Matches the exact code "7010301" or any code starting with "702", "705" or "706". Null
        // or empty returns false at the guard above.
        return "7010301".equals(lotteryPlayCode) || lotteryPlayCode.startsWith("702")
                || lotteryPlayCode.startsWith("705") || lotteryPlayCode.startsWith("706");
    }

    public static boolean isPlay706(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        return lotteryPlayCode.startsWith("706");
    }

    public static boolean isPlay708Or709(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        return lotteryPlayCode.startsWith("708") || lotteryPlayCode.startsWith("709");
    }

    public static boolean isPlay709(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        return lotteryPlayCode.startsWith("709");
    }

    public static boolean isPlay707Or7010To7016(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        // Requiring length > 7 means at least eight characters. The seven-character "7010301" is
        // therefore excluded here, while "70100101" matches through the "7010" prefix.
        return lotteryPlayCode.startsWith("707")
                || (lotteryPlayCode.startsWith("7010") && lotteryPlayCode.length() > 7)
                || (lotteryPlayCode.startsWith("7012") && lotteryPlayCode.length() > 7)
                || (lotteryPlayCode.startsWith("7016") && lotteryPlayCode.length() > 7);
    }

    /**
     * 把 {@link BetLayoutRateEntity} 的最大值到最小值的区间用x~y的格式组合起来
     *
     * @param betLayoutRateList 赔率列表
     * @param symbol            中间的符号
     */
    public static String joinOdds(List<BetLayoutRateEntity> betLayoutRateList, String symbol) {
        // max starts at 0 and min at the first entry's odds, and both track getMaxOdds of every
        // entry. With odds 1.98, 2.5 and 9 and the symbol "~", the result is "9~1.98", with the
        // larger value first.
        double max = 0, min = betLayoutRateList.get(0).getMaxOdds();
        for (BetLayoutRateEntity rate : betLayoutRateList) {
            if (max < rate.getMaxOdds()) {
                max = rate.getMaxOdds();
            }

            if (min > rate.getMaxOdds()) {
                min = rate.getMaxOdds();
            }
        }

        // When the smallest odds is 0 or negative, both sides show the maximum: odds 0 and 9 give
        // "9~9".
        if (min > 0) {
            return formatOdds(max) + symbol + formatOdds(min);
        }
        return formatOdds(max) + symbol + formatOdds(max);
    }

    /**
     * 取最大的赔率
     */
    public static String formatMaxOdds(List<BetLayoutRateEntity> betLayoutRateList) {
        // Starts from 0, so an empty list formats as "0" and non-positive odds never replace it.
        double max = 0;
        for (BetLayoutRateEntity rate : betLayoutRateList) {
            if (max < rate.getMaxOdds()) {
                max = rate.getMaxOdds();
            }
        }

        return formatOdds(max);
    }

    /**
     * 转换乘积赔率
     */
    public static String buildCombinationOdds(List<BetLayoutRateEntity> betLayoutRateList) {
        double max = 0;
        int index = 0;
        // The first entry's odds seed the product and each later one multiplies it: odds 2 and 3.5
        // give "7". An empty list gives "0".
        for (BetLayoutRateEntity rate : betLayoutRateList) {
            if (index == 0) {
                max = rate.getMaxOdds();
            } else {
                max *= rate.getMaxOdds();
            }
            index++;
        }

        return formatOdds(max);
    }

    public static boolean isPlayCodeInRange(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        // Covers the same codes as isPlay707Or7010To7016, plus the "708" and "709" prefixes and
        // eight-or-more-character codes starting with "7015".
        return lotteryPlayCode.startsWith("707") || lotteryPlayCode.startsWith("708") || lotteryPlayCode.startsWith("709") ||
                (lotteryPlayCode.startsWith("7010") && lotteryPlayCode.length() > 7) ||
                (lotteryPlayCode.startsWith("7012") && lotteryPlayCode.length() > 7) ||
                (lotteryPlayCode.startsWith("7015") && lotteryPlayCode.length() > 7) ||
                (lotteryPlayCode.startsWith("7016") && lotteryPlayCode.length() > 7);
    }

    public static boolean isPlay7070301Or7070501(String lotteryPlayCode) {
        // Exact matches only, so null returns false without needing a guard.
        return "7070301".equals(lotteryPlayCode) || "7070501".equals(lotteryPlayCode);
    }

    public static boolean isPlay7013To7015(String lotteryPlayCode) {
        if (TextUtils.isEmpty(lotteryPlayCode)) return false;
        // Matches the exact code "70110401", or codes of at least eight characters starting with
        // "7013", "7014" or "7015".
        return lotteryPlayCode.equals("70110401") ||
                (lotteryPlayCode.startsWith("7013") && lotteryPlayCode.length() > 7) ||
                (lotteryPlayCode.startsWith("7014") && lotteryPlayCode.length() > 7) ||
                (lotteryPlayCode.startsWith("7015") && lotteryPlayCode.length() > 7);
    }

    /**
     * 用逗号分隔符分割的字符串转换List
     */
    public static List<String> splitCommaList(String text) {
        // String.split drops trailing empty strings, so "1,2," gives [1, 2], while "" gives a
        // one-element list holding "". The result is copied into an ArrayList so callers can add
        // to or remove from it.
        String[] texts = text.split(",");
        return new ArrayList<>(Arrays.asList(texts));
    }

    public static int sumNumbers(List<String> balls) {
        int total = 0;
        for (int i = 0; i < balls.size(); i++) {
            try {
                // Entries that do not parse are skipped: ["3","x","4"] sums to 7.
                total += Integer.parseInt(balls.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return total;
    }

    public static String formatSumSummary(Context context, List<String> ballEntityList) {
        int total = sumNumbers(ballEntityList);
        // Balls 8, 9 and 7 give total 24, which formats as "(24," + the big label + "," + the even
        // (unit_double) label + ")", using the threshold of 22.
        return "(" + total + "," + getSizeUnitAt22(context, total) + "," + getParityUnit(context, total) + ")";
    }

    /**
     * 和值 超过 22就是大。
     */
    public static String getSizeUnitAt22(Context context, int total) {
        // The comparison is strict, so a total of exactly 22 is small and 23 is big.
        return context.getString(total > 22 ? R.string.unit_big : R.string.unit_small);
    }

    public static String formatSumWithSizeUnit(Context context, List<String> ballEntityList) {
        int total = sumNumbers(ballEntityList);
        // Same total as formatSumSummary, but separated by two spaces and using the threshold of
        // 13.
        return "(" + total + "  " + getSizeUnitAt13(context, total) + "  " + getParityUnit(context, total) + ")";
    }

    public static String formatSizeAndUnit(Context context, List<String> ballEntityList) {
        int total = sumNumbers(ballEntityList);
        // Drops the total and keeps only the size label (threshold 13) and the parity label in
        // parentheses.
        return "(" + getSizeUnitAt13(context, total) + "  " + getParityUnit(context, total) + ")";
    }

    /**
     * 和值 超过 13就是大。
     */
    public static String getSizeUnitAt13(Context context, int total) {
        // The comparison is strict: 13 is small and 14 is big.
        return context.getString(total > 13 ? R.string.unit_big : R.string.unit_small);
    }

    public static String formatSizeParityAndUnit(Context context, List<String> ballEntityList) {
        int total = sumNumbers(ballEntityList);
        // Starts with "|  " and shows no total. Size uses the threshold of 10.
        return "|  " + getSizeUnitAt10(context, total) + "  " + getParityUnit(context, total);
    }

    public static String formatPaddedSumSummary(Context context, List<String> ballEntityList) {
        int total = sumNumbers(ballEntityList);
        // Total, size label (threshold 10) and parity label, separated by fixed runs of spaces
        // instead of punctuation.
        return total + "          " + getSizeUnitAt10(context, total) + "           " + getParityUnit(context, total);
    }

    public static String getSizeUnitAt10(Context context, int total) {
        // The comparison is strict: 10 is small and 11 is big.
        return context.getString(total > 10 ? R.string.unit_big : R.string.unit_small);
    }

    public static String getParityUnit(Context context, int total) {
        // Even totals, including 0, get unit_double and odd totals get unit_single. A negative odd
        // total gives a remainder of -1, which is not 0, so it is still single.
        return context.getString(total % 2 == 0 ? R.string.unit_double : R.string.unit_single);
    }

    /**
     * 把 5,6,3+1 转化成 List(5,6,3,+,1)
     */
    public static List<String> splitPlusExpression(String desc) {
        // The plus sign must be escaped because split takes a regex. Only parts[0] is split on
        // commas, and only parts[1] follows the "+": "1+2+3" gives [1, "+", 2] and loses the "3".
        // Text with no "+" gives an empty list.
        String[] parts = desc.split("\\+");
        List<String> nums = new ArrayList<>();
        if (parts.length > 1) {
            List<String> percents = Arrays.asList(parts[0].split(","));
            nums.addAll(percents);
            nums.add("+");
            nums.add(parts[1]);
        }
        return nums;
    }

    /**
     * 取赔率最大的实体
     */
    public static BetLayoutRateEntity getMaxRate(List<BetLayoutRateEntity> entityList) {
        // A null or empty list gives a new, empty BetLayoutRateEntity rather than null.
        if (entityList != null && entityList.size() > 0) {
            int maxPos = 0;
            double maxOdds = entityList.get(0).getMaxOdds();
            int pos = 0;
            for (BetLayoutRateEntity rate : entityList) {
                // The strict comparison keeps the first entry when several share the highest odds.
                if (maxOdds < rate.getMaxOdds()) {
                    maxOdds = rate.getMaxOdds();
                    maxPos = pos;
                }
                pos++;
            }
            return entityList.get(maxPos);
        }

        return new BetLayoutRateEntity();
    }

    /**
     * Recursively extends one zodiac's list by steps of 12. It reads the element at beginPos,
     * appends that value + 12 if it is at most maxNum, then recurses on the newly appended
     * element. A list starting at 1 with maxNum 49 becomes 1,13,25,37,49, and one starting at 2
     * stops at 38. The list at pos must already hold an element at beginPos.
     */
    private static void appendZodiacNumbers(int maxNum, List<List<Integer>> numberList, int pos, int beginPos) {
        int tempValue = numberList.get(pos).get(beginPos) + 12;
        if (tempValue <= maxNum) {
            numberList.get(pos).add(tempValue);
            appendZodiacNumbers(maxNum, numberList, pos, beginPos + 1);
        }
    }

    /**
     * 根据号码中含有的数字返回同尾数的号码
     */
    public static Map<String, String> buildNumberLineMap(String[] numbers) {
        Map<String, String> mapResult = new HashMap<>();
        if (numbers != null && numbers.length > 0) {
            for (String number : numbers) {
                String text;
                // The digits are tested by containment, in order from 1 to 9, and the first match
                // wins. "21" and "12" both contain "1", so both get the "01 11 21 31 41" line.
                if (number.contains("1")) {
                    text = "01 11 21 31 41";
                } else if (number.contains("2")) {
                    text = "02 12 22 32 42";
                } else if (number.contains("3")) {
                    text = "03 13 23 33 43";
                } else if (number.contains("4")) {
                    text = "04 14 24 34 44";
                } else if (number.contains("5")) {
                    text = "05 15 25 35 45";
                } else if (number.contains("6")) {
                    text = "06 16 26 36 46";
                } else if (number.contains("7")) {
                    text = "07 17 27 37 47";
                } else if (number.contains("8")) {
                    text = "08 18 28 38 48";
                } else if (number.contains("9")) {
                    text = "09 19 29 39 49";
                } else {
                    // Reached only when the text contains none of the digits 1 to 9, for example
                    // "0" or "10"? No: "10" contains "1". Only text such as "0" or "00" lands
                    // here.
                    text = "10 20 30 40";
                }
                mapResult.put(number, text);
            }
        }
        return mapResult;
    }

    /**
     * 生肖彩球数据
     */
    public static Map<String, String> buildZodiacNumberMap(String lotteryPlayCode) {
        // 生肖排列
        // 数组第一个元素代表鼠，第二个元素代表牛……，最后一个元素代表猪
        if (TextUtils.isEmpty(lotteryPlayCode)) {
            // Turns null into an empty string so the startsWith check below cannot throw.
            lotteryPlayCode = "";
        }
        int maxNum = 49;
        // Codes of at least eight characters starting with "7012" cap the numbers at 48, so the
        // zodiac that would otherwise reach 49 ends at 37.
        if (lotteryPlayCode.startsWith("7012") && lotteryPlayCode.length() > 7) {
            maxNum = 48;
        }
        String[] zodiac = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        Map<String, String> zodiacNumbers = new HashMap<>();

        List<List<Integer>> numbers = new ArrayList<>();
        for (int i = 0; i < zodiac.length; i++) {
            numbers.add(new ArrayList<>());
        }

        Calendar calendar = Calendar.getInstance();
        LunarCalendar lunar = new LunarCalendar(calendar);
        // Adding 9 and then decrementing, with 0 wrapping to 11, equals (lunarYear + 8) mod 12, an
        // index from 0 to 11 into the zodiac array. For example, lunar year 2020 gives 0, which is
        // 鼠.
        int flag = (lunar.getLunarYear() + 9) % 12;
        if (flag == 0) {
            flag = 11;
        } else {
            flag--;
        }

        // The numbers 1 to 12 are handed out while walking the zodiac array backwards and wrapping
        // below 0 to 11. The current year's zodiac gets 1, the one before it gets 2, and so on.
        // Each start is then extended by +12 steps up to maxNum.
        for (int i = 1; i <= 12; i++) {
            if (flag < 0) {
                flag += 12;
            }
            // Each index is visited exactly once in these 12 steps, so the list is still empty
            // here and insert-at-0 simply makes i its first element.
            numbers.get(flag).add(0, i);
            appendZodiacNumbers(maxNum, numbers, flag, 0);
            flag--;
        }

        // Lists are read in zodiac array order and written as zero-padded, space-separated
        // numbers, for example "01 13 25 37 49", keyed by zodiac name.
        int pos = 0;
        for (List<Integer> list : numbers) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) < 10) {
                    text.append("0" + list.get(i));
                } else {
                    text.append("" + list.get(i));
                }
                if (i != list.size() - 1) {
                    text.append(" ");
                }
            }
            zodiacNumbers.put(zodiac[pos], text.toString());
            pos++;
        }

        return zodiacNumbers;
    }

    /**
     * 根据年份求生肖
     *
     * @param year    年
     * @param curDate 当前时间
     */
    public static String getZodiacName(int year, Date curDate) {
        // 生肖排列
        // 数组第一个元素代表鼠，第二个元素代表牛……，最后一个元素代表猪
        String[] zodiac = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        LunarCalendar lunar = new LunarCalendar(calendar);
        // The index is (lunarYear - year + 1 - 1900) mod 12 into the same 鼠-first array. For
        // example, lunar year 2020 with year 1 gives 120 mod 12 = 0, which is 鼠.
        return zodiac[(lunar.getLunarYear() - year + 1 - 1900) % 12];
    }

    /**
     * 生成上面是图片, 下面是文字的布局
     *
     * @param context      上下文
     * @param drawableResId 图片资源ID
     * @param stringResId  字符串资源ID
     */
    public static LinearLayout buildIconTextView(Context context, int drawableResId, int stringResId) {
        // The outer layout fills its parent and stacks the icon above the label vertically. It is
        // returned unattached, so the caller must add it to a parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawableResId);
        linearLayout.addView(imageView);

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the label 2dp below the icon, converted to pixels for the current context.
        textLayoutParams.setMargins(0, ViewUtils.dpToPxRounded(2, context), 0, 0);

        TextView textView = new TextView(context);
        textView.setLayoutParams(textLayoutParams);
        // The label is drawn at 11sp in the white color resource.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(stringResId);
        linearLayout.addView(textView);

        return linearLayout;
    }

    /**
     * 根据 playCode 从三层树里查找各层索引
     *
     * @param lotteryTypeList 总的树形结构玩法数据
     * @param lotteryPlayCode 玩法代码
     * @return 三层节点的位置, 未找到时全为0
     */
    public static int[] findLotteryPlayIndex(List<LotteryDetailEntity> lotteryTypeList, String lotteryPlayCode) {
        // A new array starts as {0,0,0}, which is also what comes back for an empty code or no
        // match. That result cannot be told apart from a real match at the first position of each
        // level.
        int[] indexArray = new int[3];
        if (TextUtils.isEmpty(lotteryPlayCode)) return indexArray;
        int parentIndex1 = 0;
        // Searches depth-first and returns on the first third-level node whose play id equals the
        // code. Nodes without children are skipped but still counted.
        for (LotteryDetailEntity entity1 : lotteryTypeList) {
            if (entity1.getLotteryPlayList() != null && entity1.getLotteryPlayList().size() > 0) {
                int parentIndex2 = 0;
                for (LotteryDetailEntity entity2 : entity1.getLotteryPlayList()) {
                    if (entity2.getLotteryPlayList() != null && entity2.getLotteryPlayList().size() > 0) {
                        int parentIndex3 = 0;
                        for (LotteryDetailEntity entity3 : entity2.getLotteryPlayList()) {
                            if (lotteryPlayCode.equals(entity3.getLotteryPlayId())) {
                                indexArray[0] = parentIndex1;
                                indexArray[1] = parentIndex2;
                                indexArray[2] = parentIndex3;
                                return indexArray;
                            }
                            parentIndex3++;
                        }
                    }
                    // This increment sits outside the child check so the index matches the node's
                    // position in its list even when earlier siblings have no children.
                    // parentIndex1 works the same way below.
                    parentIndex2++;
                }
            }
            parentIndex1++;
        }
        return indexArray;
    }

    /**
     * 组装下注请求的彩球
     *
     * @param bettingEntityList 下注实体列表
     * @param formatSpace       格式用空格分隔符
     * @param betLayoutEntity   布局实体，能拿到format、以及多行数据是否显示第一个字符
     */
    public static BetBallEntity buildBetBallEntity(List<BettingEntity> bettingEntityList,
                                                   boolean formatSpace, BetLayoutEntity betLayoutEntity) {
        // Each BettingEntity is one row of balls. The checked balls of a row are joined into one
        // segment, and the segments are then joined according to the layout format.
        BetBallEntity betBallEntity = new BetBallEntity();

        StringBuilder chooseBall = new StringBuilder();
        int selectedLine = 0;
        int index = 0;
        for (BettingEntity bettingEntity : bettingEntityList) {
            StringBuilder chooseBallLine = new StringBuilder();
            boolean charAtOne = false;
            // charAtOne comes from the layout entry at the same row index. A non-empty layout list
            // therefore needs at least as many entries as there are rows.
            if (betLayoutEntity != null && betLayoutEntity.getLayout() != null && betLayoutEntity.getLayout().size() > 0) {
                charAtOne = betLayoutEntity.getLayout().get(index).isCharAtOne();
            }

            // 59,36|14|25|47,48,49
            boolean lineHasChecked = false;
            // 生成列数据, 中间用逗号隔开, 但最后一个数字末尾不用逗号
            for (BettingBallEntity bettingBall : bettingEntity.getBallEntityList()) {
                if (bettingBall.isChecked()) {
                    // Formats "1" and "2" separate balls with commas, and "3" and "4" with spaces.
                    // With charAtOne only the first character of each ball's text is used. Any
                    // other format appends nothing but still counts the row as checked.
                    switch (betLayoutEntity.getFormat()) {
                        case "1":
                            if (charAtOne) {
                                chooseBallLine.append(bettingBall.getText().substring(0, 1));
                                chooseBallLine.append(",");
                            } else {
                                chooseBallLine.append(bettingBall.getText());
                                chooseBallLine.append(",");
                            }
                            break;
                        case "2":
                            if (charAtOne) {
                                chooseBallLine.append(bettingBall.getText().substring(0, 1));
                                chooseBallLine.append(",");
                            } else {
                                chooseBallLine.append(bettingBall.getText());
                                chooseBallLine.append(",");
                            }
                            break;
                        case "3":
                            if (charAtOne) {
                                chooseBallLine.append(bettingBall.getText().substring(0, 1));
                                chooseBallLine.append(" ");
                            } else {
                                chooseBallLine.append(bettingBall.getText());
                                chooseBallLine.append(" ");
                            }
                            break;
                        case "4":
                            if (charAtOne) {
                                chooseBallLine.append(bettingBall.getText().substring(0, 1));
                                chooseBallLine.append(" ");
                            } else {
                                chooseBallLine.append(bettingBall.getText());
                                chooseBallLine.append(" ");
                            }
                            break;
                    }
                    lineHasChecked = true;
                }
            }

            // 只要有一个选中的彩球, 就算这列被选中
            if (lineHasChecked) {
                selectedLine++;
            }

            // 删除末尾的分隔符
            String lineRec = chooseBallLine.toString();
            // Removes the single trailing separator left by the last checked ball.
            if (!TextUtils.isEmpty(lineRec) && (lineRec.endsWith(",") || lineRec.endsWith(" "))) {
                lineRec = lineRec.substring(0, lineRec.length() - 1);
            }

            // Formats "2" and "4" put "|" between rows, or " | " when formatSpace is set. Other
            // formats run the rows together with nothing between them. No separator follows the
            // last row.
            if (index < bettingEntityList.size() - 1) {
                if ("2".equals(betLayoutEntity.getFormat())) {
                    if (formatSpace) {
                        chooseBall.append(lineRec);
                        chooseBall.append(" | ");
                    } else {
                        chooseBall.append(lineRec);
                        chooseBall.append("|");
                    }
                } else if ("4".equals(betLayoutEntity.getFormat())) {
                    if (formatSpace) {
                        chooseBall.append(lineRec);
                        chooseBall.append(" | ");
                    } else {
                        chooseBall.append(lineRec);
                        chooseBall.append("|");
                    }
                } else {
                    chooseBall.append(lineRec);
                }
            } else {
                chooseBall.append(lineRec);
            }
            index++;
        }

        // With format "2", formatSpace false and rows {1,3}, {}, {5} checked, chooseBall is
        // "1,3||5" and selectedLine is 2, because selectedLine counts only rows with at least one
        // checked ball.
        betBallEntity.setChooseBall(chooseBall.toString());
        betBallEntity.setSelectedLine(selectedLine);

        return betBallEntity;
    }

}
