/*
 * Draws a trend table as six recorded Pictures: the content grid, the left column, the top header,
 * the bottom band and two left corners. This lets the table scroll and zoom while the left column
 * and the header and bottom bands stay in place. The constructor loads colors and pixel sizes from
 * resources, and initialize calls the subclass hooks in a fixed order to record the pictures and
 * then marks the renderer ready. updateLayout writes scroll flags, offsets and a minimum scale
 * into arrays the caller reads through the getters. draw places each picture for the current
 * scroll position and scale, and adds a time bar when getTimeText returns text.
 */
package com.cp99.tz01.lottery.widget.trend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cp99.tz01.lottery.R;

@SuppressWarnings("SuspiciousNameCombination")
public abstract class BaseTrendRenderer implements TrendRenderer2 {

    protected final Picture contentPicture = new Picture();
    protected final Picture leftBottomPicture = new Picture();
    protected final Picture leftTopPicture = new Picture();
    protected final Picture bottomPicture = new Picture();
    protected final Picture topPicture = new Picture();
    protected final Picture leftPicture = new Picture();
    /**
     * Reused as the target bounds by every draw step, so draw and drawTimeBar overwrite it in
     * turn.
     */
    protected Rect rect = new Rect();
    /**
     * Index 0 is the minimum zoom, which updateLayout only ever raises; index 1 is the maximum.
     */
    protected float[] scales = new float[]{0.1f, 2f};
    /**
     * Filled by updateLayout. Index 0 is view width minus scaled header width and index 1 is
     * scaled left width. Index 2 is view height minus the scaled bottom, left and time bar
     * heights, and index 3 is scaled header height.
     */
    protected int[] offsets = new int[4];
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected LottoTrendView trendView;
    protected boolean initialized = false;
    protected boolean enabled = true;
    /**
     * Index 0 is true when the scaled table is wider than the view and index 1 when it is taller;
     * both are set in updateLayout.
     */
    protected boolean[] flags = new boolean[]{false, false};

    protected int textColor;
    protected int oddRowColor;
    protected int evenRowColor;
    protected int oddLineBgColor;
    protected int redBallColor;
    protected int blueBallColor;

    protected int xRedBallColor;
    protected int xBlueBallColor;
    protected int xBallStrokeColor;
    protected int xRedTextColor;
    protected int xBlueTextColor;

    protected int maxCountColor;

    protected int lianchuBgColor;

    protected int avgYilouColor;
    protected int avgYilouBgColor;

    protected int maxYilouColor;
    protected int maxYilouBgColor;

    protected int maxLianchuColor;
    protected int maxLianchuBgColor;

    protected int lineColor;

    protected int xTitleBgColor;

    protected int qihaoTextColor;

    protected int contentYilouColor;

    protected int columnWidth;
    protected int xItemNameWidth;
    protected int rowHeight;
    protected int leftWidth;
    protected int cellHeight;

    protected int xTextSize;
    protected int cellTextSize;
    protected int contentTextSize;
    protected int cornerTextSize;

    protected int ballRadius;

    protected int horizontalGap;
    protected int verticalGap;
    protected int sulcusBottom;
    protected TextPaint textPaint;

    final int slotCount = 4;
    final float maxScale = 2f;
    final float minScale = 0.1f;
    final float defaultScale = 0.5f;

    final int flagSlots = 3;
    final int scaleSlots = 2;
    final int overlaySlots = 4;

    /**
     * Unscaled time bar height; draw scales it, and updateLayout reserves it only when getTimeText
     * is non-null.
     */
    private int timeHeight;

    public BaseTrendRenderer(Context c, LottoTrendView view) {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        trendView = view;
        LottoTrendView.setInitialized(view, false);
        Resources res = c.getResources();


        textColor = ContextCompat.getColor(c, R.color.black_666666);
        oddRowColor = ContextCompat.getColor(c, R.color.trend_list_odd);
        evenRowColor = ContextCompat.getColor(c, R.color.trend_list_even);
        oddLineBgColor = ContextCompat.getColor(c, R.color.trend_line_odd_bg);
        redBallColor = ContextCompat.getColor(c, R.color.trend_ball_red);
        blueBallColor = ContextCompat.getColor(c, R.color.trend_ball_blue);

        xRedBallColor = ContextCompat.getColor(c, R.color.trend_x_ball_red);
        xBlueBallColor = ContextCompat.getColor(c, R.color.trend_x_ball_blue);
        xBallStrokeColor = ContextCompat.getColor(c, R.color.trend_x_ball_stroke);
        xRedTextColor = ContextCompat.getColor(c, R.color.trend_x_red_text);
        xBlueTextColor = ContextCompat.getColor(c, R.color.trend_x_blue_text);

        maxCountColor = ContextCompat.getColor(c, R.color.trend_max_count_color);

        lianchuBgColor = ContextCompat.getColor(c, R.color.trend_lianchu_bg);

        avgYilouColor = ContextCompat.getColor(c, R.color.trend_avg_yilou_color);
        avgYilouBgColor = ContextCompat.getColor(c, R.color.trend_avg_yilou_bg);

        maxYilouColor = ContextCompat.getColor(c, R.color.trend_max_yilou_color);
        maxYilouBgColor = ContextCompat.getColor(c, R.color.trend_max_yilou_bg);

        maxLianchuColor = ContextCompat.getColor(c, R.color.trend_max_lianchu_color);
        maxLianchuBgColor = ContextCompat.getColor(c, R.color.trend_max_lianchu_bg);

        lineColor = ContextCompat.getColor(c, R.color.trend_divider);

        xTitleBgColor = ContextCompat.getColor(c, R.color.trend_xtitle_bg);

        qihaoTextColor = ContextCompat.getColor(c, R.color.trend_qihao_text);

        contentYilouColor = ContextCompat.getColor(c, R.color.trend_content_yilou);


        columnWidth = res.getDimensionPixelSize(R.dimen.trend_x_item_width);
        xItemNameWidth = res.getDimensionPixelSize(R.dimen.trend_x_item_name_width);
        rowHeight = res.getDimensionPixelSize(R.dimen.trend_x_item_height);
        leftWidth = res.getDimensionPixelSize(R.dimen.trend_y_item_width);
        cellHeight = res.getDimensionPixelSize(R.dimen.trend_y_item_height);

        xTextSize = res.getDimensionPixelSize(R.dimen.trend_x_text_size);
        cellTextSize = res.getDimensionPixelSize(R.dimen.trend_y_text_size);
        contentTextSize = res.getDimensionPixelSize(R.dimen.trend_content_text_size);
        cornerTextSize = res.getDimensionPixelSize(R.dimen.trend_corner_text_size);

        ballRadius = res.getDimensionPixelSize(R.dimen.trend_ball_radius);

        horizontalGap = res.getDimensionPixelSize(R.dimen.trend_sulcus_width);
        verticalGap = res.getDimensionPixelSize(R.dimen.trend_sulcus_height);
        sulcusBottom = res.getDimensionPixelSize(R.dimen.trend_sulcus_bottom);

        timeHeight = res.getDimensionPixelSize(R.dimen.trend_time_height);
    }

    /**
     * Zero width or height returns at once, leaving initialized false so draw keeps returning
     * early. Because of this order, initOffsets can use the recorded left pictures, and the
     * bottom, top and content builders run after the offsets are set.
     */
    @Override
    public void initialize(Context context, int maxWidth, int maxHeight, float scale) {
        // 数据异常，直接返回
        if (maxWidth == 0 || maxHeight == 0) {
            return;
        }

        initDimens();

        buildLeftPictures();

        // 初始化偏移
        initOffsets();

        buildBottomPictures();

        buildTopPictures();

        buildContentPictures();

        // 设置初始化标志
        initialized = true;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int measuredWidth, int measuredHeight, float scale) {
        // 数据无效
        if (measuredWidth <= 0 || measuredHeight <= 0 || !isInitialized()) {
            return;
        }

        CharSequence time = getTimeText();

        // 计算视图在视口中的区域
        int leftWidth = (int) (leftPicture.getWidth() * scale);
        int leftHeight = (int) (leftPicture.getHeight() * scale);
        int topWidth = (int) (topPicture.getWidth() * scale);
        int topHeight = (int) (topPicture.getHeight() * scale);
        int bottomWidth = (int) (bottomPicture.getWidth() * scale);
        int bottomHeight = (int) (bottomPicture.getHeight() * scale);
        int contentWidth = (int) (contentPicture.getWidth() * scale);
        int contentHeight = (int) (contentPicture.getHeight() * scale);

        // Each picture is stretched to its recorded size times scale; at scale 0.5, for example, a
        // 200 px wide left picture takes 100 px. save/restore limits the clip below to the content
        // only.
        canvas.save();

        // The clip is the area between the left column, the header and the bottom band, so
        // scrolled content never shows under them.
        rect.set(leftWidth, topHeight, measuredWidth, measuredHeight - bottomHeight);
        canvas.clipRect(rect);

        // left and top place the content's origin. The left column uses only top, and the header
        // and bottom band use only left, so each band follows scrolling along one axis. The
        // corners are drawn last, stay fixed and cover whatever lies beneath them.
        rect.set(left, top, left + contentWidth, top + contentHeight);
        canvas.drawPicture(contentPicture, rect);

        canvas.restore();

        rect.set(0, top, leftWidth, top + leftHeight);
        canvas.drawPicture(leftPicture, rect);

        rect.set(left, 0, left + topWidth, 0 + topHeight);
        canvas.drawPicture(topPicture, rect);

        rect.set(left, measuredHeight - bottomHeight, left + bottomWidth, measuredHeight - bottomHeight + bottomHeight);
        canvas.drawPicture(bottomPicture, rect);

        rect.set(0, 0, leftWidth, topHeight);
        canvas.drawPicture(leftTopPicture, rect);

        rect.set(0, measuredHeight - bottomHeight, leftWidth, measuredHeight);
        canvas.drawPicture(leftBottomPicture, rect);

        // 绘制底部时间显示区域
        if (time != null) {
            // The bar spans the full width just above the bottom band. With measuredHeight 1000,
            // bottomHeight 80, timeHeight 60 and scale 0.5 it runs from y 890 to 920, drawn over
            // the left column and content there.
            rect.set(0, measuredHeight - bottomHeight - (int) (timeHeight * scale), measuredWidth, measuredHeight - bottomHeight);

            drawTimeBar(canvas, rect, scale);
        }
    }

    /**
     * 绘制时间条
     */
    private void drawTimeBar(Canvas canvas, Rect bounds, float scale) {
        // 绘制背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, paint);

        // 绘制顶部border
        paint.setColor(lineColor);
        canvas.drawLine(0, bounds.top + 1, bounds.right, bounds.top + 1, paint);

        // 绘制时间文本
        paint.setColor(textColor);
        paint.setTextSize(contentTextSize * scale);
        drawWrappedText(getTimeText(), canvas, bounds, paint);
    }

    @Override
    public void updateLayout(float currentScale, int viewWidth, int viewHeight) {
        if (leftPicture == null || topPicture == null || bottomPicture == null) {
            return;
        }
        int leftWidth = leftPicture.getWidth();
        int leftHeight = leftPicture.getHeight();
        int topWidth = topPicture.getWidth();
        int topHeight = topPicture.getHeight();
        int bottomHeight = bottomPicture.getHeight();

        CharSequence time = getTimeText();
        boolean showTime = time != null;

        // 判断是否需要滚动
        flags[1] = (topHeight + bottomHeight + leftHeight) *
                currentScale > viewHeight;
        // 初始化竖向偏移
        offsets[2] = (int) (viewHeight - (bottomHeight + leftHeight + (showTime ? timeHeight : 0)) * currentScale);
        // For example, with top 100, bottom 80, left 2000, time shown at 60, a view height of 1000
        // and scale 0.5: flags[1] is true (1090 > 1000), offsets[2] = 1000 - 1070 = -70 and
        // offsets[3] = 50.
        offsets[3] = (int) (topHeight * currentScale);

        // This is the scale at which header, left column and bottom exactly fill the view height,
        // 1000 / 2180 ≈ 0.459 in the example; the time bar is not counted here.
        float heightScale = viewHeight * 1f / (topHeight + bottomHeight + leftHeight);
        // 保留较大的最小缩放
        if (heightScale > scales[0]) {
            scales[0] = heightScale;
        }

        // 判断是否需要滚动
        flags[0] = (leftWidth + topWidth) * currentScale > viewWidth;
        // 初始化横向偏移
        offsets[0] = (int) (viewWidth - topWidth * currentScale);
        offsets[1] = (int) (leftWidth * currentScale);

        // The width case is checked after the height case, so scales[0] ends at the largest of its
        // previous value and both fit scales. A later call never lowers it, even if the view
        // grows.
        float widthScale = viewWidth * 1f / (leftWidth + topWidth);
        // 保留较大的最小缩放
        if (widthScale > scales[0]) {
            scales[0] = widthScale;
        }
    }

    /**
     * The getters return the live arrays, so callers see each updateLayout result, and any write
     * through them changes the renderer's state.
     */
    @Override
    public boolean[] getFlags() {
        return flags;
    }

    @Override
    public int[] getOffsets() {
        return offsets;
    }

    @Override
    public float[] getScales() {
        return scales;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * initialize calls these hooks in the order dimens, left, offsets, bottom, top, content.
     * getTimeText is also called on each draw and updateLayout, and null means no time bar.
     */
    protected abstract void initDimens();

    protected abstract void buildTopPictures();

    protected abstract void buildContentPictures();

    protected abstract void buildLeftPictures();

    protected abstract void buildBottomPictures();

    protected abstract CharSequence getTimeText();

    protected abstract void initOffsets();

    /**
     * Empty or null text draws nothing. x is the rect center, so the text is centered horizontally
     * only when the paint's alignment is CENTER. The baseline centers the font's top-to-bottom
     * box: a rect from 0 to 40 with top -20 and bottom 5 gives (40 - 5 - 20) / 2 + 20 = 27.5, so
     * the glyphs span 7.5 to 32.5.
     */
    protected void drawCellText(String text, Canvas canvas, Rect targetRect, Paint textPaint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float xPos = targetRect.centerX();
        float yPos = (float) (targetRect.top + (targetRect.bottom
                - targetRect.top
                - fontMetrics.bottom + (fontMetrics.top)) / 2 - (fontMetrics.top));

        canvas.drawText(text, xPos, yPos, textPaint);
    }

    /**
     * The StaticLayout uses the textPaint field, which takes only the size from the passed paint.
     * The first eight characters, or all of them if there are fewer, are centered: in a rect from
     * 0 to 720 where they measure 200, xPos is 260 and lines wrap at 720 - 260 - 5 = 455. yPos has
     * no minus-top term like drawCellText because a layout draws from its top, not its baseline.
     */
    protected void drawWrappedText(CharSequence text, Canvas canvas, Rect targetRect, Paint textPaint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.textPaint.setTextSize(textPaint.getTextSize());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float xPos = targetRect.centerX() - textPaint.measureText(text, 0, text.length() > 8 ? 8 : text.length()) / 2;
        StaticLayout staticLayout = new StaticLayout(text, this.textPaint,
                (int) (targetRect.right - xPos) - 5, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        float yPos = (float) (targetRect.top +
                (targetRect.bottom - targetRect.top - fontMetrics.bottom + (fontMetrics.top)) / 2);
        yPos -= text.length() > 8 ? 15f: 0; //换行后字体往上移动
        canvas.save();
        canvas.translate(xPos, yPos);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The base renderer handles no touches; returning false leaves the event to the caller, and
     * subclasses can override to react.
     */
    @Override
    public boolean onClick(MotionEvent e, float x, float y, int width, int height, float scale) {
        return false;
    }

    @Override
    public boolean onTouch(MotionEvent e, float x, float y, int width, int height, float scale) {
        return false;
    }
}
