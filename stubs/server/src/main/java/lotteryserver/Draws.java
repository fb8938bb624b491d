package lotteryserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Draw schedule and results of the replacement backend (stands in for the lottery server's draw
 * service). Periods follow the clock: a lottery with interval I seconds draws at every multiple of
 * I since the epoch; a period closes `close` seconds before its draw and opens when the one
 * before it closes. Period numbers are the local date of the draw slot plus its 4-digit index in
 * that day ("yyyyMMdd" + "0001"...). Numbers are derived from a hash of lottery id and period
 * number, so history, latest draws, trends and bet settlement agree:
 * ssc "3,0,7,1,9"; pk10 a permutation "05,01,...,10"; ksan 3 sorted dice "1,3,3";
 * pcdd 3 digits "4,5,4" (sum 0-27); 6hc "a,b,c,d,e,f+g" of 01-49.
 */
final class Draws {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** One period of one lottery; times in epoch milliseconds. */
    static final class Period {
        final String periodNo;
        final long beginTime;
        final long endTime;
        final long prizeTime;

        Period(String periodNo, long beginTime, long endTime, long prizeTime) {
            this.periodNo = periodNo;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.prizeTime = prizeTime;
        }
    }

    private Draws() {
    }

    /** The period with draw-slot sequence number seq (slot [seq*I, (seq+1)*I)). */
    static Period period(long seq, int intervalSec, int closeSec) {
        long interval = intervalSec * 1000L;
        long slotStart = seq * interval;
        LocalDate day = Instant.ofEpochMilli(slotStart).atZone(ZoneId.systemDefault()).toLocalDate();
        long dayStart = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long index = (slotStart - dayStart) / interval + 1;
        long prizeTime = slotStart + interval;
        return new Period(day.format(DAY) + String.format("%04d", index),
                prizeTime - interval - closeSec * 1000L, prizeTime - closeSec * 1000L, prizeTime);
    }

    /** The sequence number of a period number, or -1 when it isn't one. */
    static long seqOf(String periodNo, int intervalSec) {
        try {
            LocalDate day = LocalDate.parse(periodNo.substring(0, 8), DAY);
            long index = Long.parseLong(periodNo.substring(8));
            long dayStart = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long interval = intervalSec * 1000L;
            return index < 1 || index > 86400 / intervalSec ? -1 : dayStart / interval + index - 1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The sequence number of the period open for betting at time now. */
    static long openSeq(long now, int intervalSec, int closeSec) {
        long seq = now / (intervalSec * 1000L);
        return now >= period(seq, intervalSec, closeSec).endTime ? seq + 1 : seq;
    }

    /** The sequence number of the latest period drawn at time now. */
    static long lastDrawnSeq(long now, int intervalSec) {
        return now / (intervalSec * 1000L) - 1;
    }

    /** The drawn numbers of one period in the format of the lottery's code. */
    static String numbers(String code, String lotteryId, String periodNo) {
        Random random = new Random(seed(lotteryId + "/" + periodNo));
        switch (code) {
            case "pk10": {
                List<String> cars = pool(1, 10);
                Collections.shuffle(cars, random);
                return String.join(",", cars);
            }
            case "6hc": {
                List<String> balls = pool(1, 49);
                Collections.shuffle(balls, random);
                return String.join(",", balls.subList(0, 6)) + "+" + balls.get(6);
            }
            case "ksan": {
                int[] dice = {1 + random.nextInt(6), 1 + random.nextInt(6), 1 + random.nextInt(6)};
                Arrays.sort(dice);
                return dice[0] + "," + dice[1] + "," + dice[2];
            }
            default: {
                int count = "pcdd".equals(code) ? 3 : 5;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    sb.append(i == 0 ? "" : ",").append(random.nextInt(10));
                }
                return sb.toString();
            }
        }
    }

    /** The numbers as a list; 6hc's special number is the 7th entry. */
    static List<String> split(String numbers) {
        return Arrays.asList(numbers.split("[,+]"));
    }

    /**
     * Number of winning bets of one bet slip against drawn numbers. Rules (the play's "rule" in
     * lottery-data.json): "pos" - rows of the bet ("|"-separated, balls ","-separated) stand for
     * draw positions (the play's positions, else 0, 1, 2 ...), each ball equal to the number at
     * its position wins; "special" - each ball equal to 6hc's special number wins; "any" - each ball
     * that appears among the numbers wins; "sum" - each ball equal to the sum of the numbers wins.
     */
    static int winningBets(String rule, List<Integer> positions, String lotteryNumber, String drawn) {
        List<String> draw = split(drawn);
        List<List<String>> rows = rows(lotteryNumber);
        int wins = 0;
        for (int r = 0; r < rows.size(); r++) {
            for (String ball : rows.get(r)) {
                int value = Integer.parseInt(ball);
                switch (rule) {
                    case "pos": {
                        int pos = positions != null && r < positions.size() ? positions.get(r) : r;
                        wins += pos < draw.size() && Integer.parseInt(draw.get(pos)) == value ? 1 : 0;
                        break;
                    }
                    case "special":
                        wins += Integer.parseInt(draw.get(draw.size() - 1)) == value ? 1 : 0;
                        break;
                    case "any":
                        wins += draw.stream().anyMatch(d -> Integer.parseInt(d) == value) ? 1 : 0;
                        break;
                    default: // sum
                        wins += draw.stream().mapToInt(Integer::parseInt).sum() == value ? 1 : 0;
                }
            }
        }
        return wins;
    }

    /** The bet's rows of balls: "1,2|3||4" -> [[1,2],[3],[],[4]]. */
    static List<List<String>> rows(String lotteryNumber) {
        List<List<String>> rows = new ArrayList<>();
        for (String row : lotteryNumber.split("\\|", -1)) {
            List<String> balls = new ArrayList<>();
            for (String ball : row.trim().split("[,\\s]+")) {
                if (!ball.isEmpty()) {
                    balls.add(ball);
                }
            }
            rows.add(balls);
        }
        return rows;
    }

    /** Every value one drawn number of a code can take, as the draws write it. */
    static List<String> values(String code) {
        switch (code) {
            case "pk10":
                return pool(1, 10);
            case "6hc":
                return pool(1, 49);
            case "ksan":
                return Arrays.asList("1", "2", "3", "4", "5", "6");
            default:
                return Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        }
    }

    private static List<String> pool(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    private static long seed(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            long seed = 0;
            for (int i = 0; i < 8; i++) {
                seed = (seed << 8) | (d[i] & 0xff);
            }
            return seed;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
