/*
 * Draws a random numeric code onto a small transparent bitmap and keeps that code so input can be
 * compared with it later. createBitmap makes the code, then for each character picks a random
 * colour, bold and skew and moves the pen right before drawing it. The fields x, y and code are
 * shared state that changes on every call. getCode returns null until createBitmap has run once,
 * and afterwards gives only the latest code.
 */
package com.cp99.tz01.lottery.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 验证码生成
 */
public class CaptchaGenerator {
    /**
     * Only digits, so every code is numeric.
     */
    private static final char[] CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    private static CaptchaGenerator instance;

    /**
     * 验证码宽度
     */
    private int imageWidth = 100;
    /**
     * 验证码高度
     */
    private int imageHeight = 40;
    /**
     * 验证码每个字符的间距
     */
    private int charSpaceMin = 10, charSpaceMax = 15;
    /**
     * 验证码字符的垂直起始位置范围
     */
    private int marginHeight = 20, marginHeightRange = 20;
    /**
     * 验证码的字符数量
     */
    private int codeNumber = 4;
    private int lineNumber = 2;
    /**
     * 验证码画笔大小
     */
    private int textSize = 25;
    /**
     * 绘制的验证码
     */
    private String code;

    private Random random = new Random();
    private int x = 0;
    private int y;

    /**
     * Lazily creates one shared instance, so all callers share the same code and pen position.
     */
    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    /**
     * 生成验证码
     *
     * @return 验证码图片
     */
    public Bitmap createBitmap() {
        // x adds up across characters, so it must restart at the left edge on each call or later
        // images would drift off the bitmap.
        x = 0;
        // 创建图片
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        code = generateCode();

        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setTextSize(textSize);

        for (int i = 0; i < code.length(); i++) {
            applyRandomTextStyle(paint);
            advanceTextPosition();
            canvas.drawText(code.charAt(i) + "", x, y, paint);
        }

        // 保存当前状态
        canvas.save(Canvas.ALL_SAVE_FLAG);
        // 恢复之前的状态
        canvas.restore();
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String generateCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeNumber; i++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return code.toString();
    }

    /**
     * 随机生成各种颜色
     */
    private int getColor(int base) {
        // Each channel is a random 0 to 255 divided by base, so larger bases give darker colours
        // and base 1 keeps the full range.
        return Color.rgb(random.nextInt(256) / base, random.nextInt(256) / base, random.nextInt(256) / base);
    }

    private int getColor() {
        return getColor(1);
    }

    /**
     * 随机生成画笔绘图方式(是否加粗或斜体)
     *
     * @param paint 画笔
     */
    private void applyRandomTextStyle(Paint paint) {
        // 设置随机画笔颜色
        paint.setColor(getColor());
        // 设置字体加粗
        paint.setFakeBoldText(random.nextBoolean());
        // 绘制的字体倾斜
        float skewX = random.nextInt(10 + 1) / 10;
        paint.setTextSkewX(random.nextBoolean() ? skewX : -skewX);
    }

    /**
     * 两字符间距和字符之间在Y轴上的差
     */
    private void advanceTextPosition() {
        // Each step adds 10 to 24 pixels, so four characters end between x=40 and x=96 inside the
        // 100-pixel width.
        x += charSpaceMin + random.nextInt(charSpaceMax);
        // The baseline lands between 20 and 39, inside the 40-pixel height.
        y = marginHeight + random.nextInt(marginHeightRange);
    }

}
