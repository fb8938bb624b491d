/*
 * Draws a lottery number-trend table as recorded pictures: a left column of row labels, a header
 * row of column titles, and a grid of number balls and counts followed by statistic rows. setData
 * must come first. It stores the header, body and statistic rows, fixes the column width from the
 * screen width, builds the trend line through each row's first ball, and marks the view for set-up
 * again. initialize then returns early until body rows exist, and the build methods record each
 * picture from the stored rows. The shared paint and rect are reused by every draw step, so each
 * step sets its own color, style and bounds first.
 */
package com.cp99.tz01.lottery.widget.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cp99.tz01.lottery.entity.betting.TrendBodyPEntity;
import com.cp99.tz01.lottery.entity.betting.TrendCalculateEntity;
import com.cp99.tz01.lottery.entity.betting.TrendConfigEntity;
import com.cp99.tz01.lottery.entity.betting.TrendHeadEntity;

import java.util.List;
import java.util.TreeSet;

public class TrendRenderer extends BaseTrendRenderer {

    private TrendHeadEntity headEntity;
    private List<TrendBodyPEntity> bodyRows; //号码走势
    private List<TrendCalculateEntity> calculateRows;//统计数据
    private SelectionListener selectionListener;
    /**
     * Number of data columns; setData replaces this default with the size of the header's content
     * list.
     */
    private int columnCount = 16;

    final int cellPadding = 12;
    final int rowHeaderWidth = 35;
    final int maxVisibleColumns = 16;
    final int maxColumns = 33;

    private boolean drawLines = true;

    final int ballSpacing = 9;
    /**
     * Trend polyline built in setData and stroked under the balls in buildContentPictures; it is
     * reset on each load so lines from earlier data do not pile up.
     */
    private Path trendPath = new Path();
    /**
     * Cleared on each setData and passed, with evenSelections, to the selection listener.
     */
    private TreeSet<Integer> oddSelections = new TreeSet<>();
    private TreeSet<Integer> evenSelections = new TreeSet<>();
    private boolean ready;
    /**
     * Index of the first data column; the constructor starts it at maxColumns, and setData sets it
     * to 0 so data columns begin at the left edge.
     */
    private int startIndex;

    public TrendRenderer(Context context, LottoTrendView lotteryTrendView) {
        super(context, lotteryTrendView);
        ready = true;
        startIndex = maxColumns;
        // Centered alignment makes every later text draw with this paint center on its x position.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns early, keeping the previous header, if the header's normal or content list is
     * missing or empty; with no body rows it returns after storing the header and width, without
     * invalidating the view.
     */
    public void setData(Context context, TrendConfigEntity entity, TrendHeadEntity columns, List<TrendBodyPEntity> rows, List<TrendCalculateEntity> calculateRows) {
        if (entity != null) {
            // Only a non-null config changes the line flag; otherwise the last value, true at
            // first, stays.
            drawLines = entity.isDrawLine();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (columns == null || columns.getNormal() == null || columns.getNormal().size() <= 0 || columns.getContent() == null || columns.getContent().size() <= 0) {
            return;
        }
        headEntity = columns;
        this.calculateRows = calculateRows;
        // Screen width minus the label column, split evenly with integer division: 1080 wide,
        // leftWidth 100 and 10 columns gives 980 / 10 = 98 pixels. The check above keeps the
        // divisor above zero.
        columnWidth = (width - leftWidth) / columns.getContent().size();
        startIndex = 0;
        horizontalGap = 0;
        verticalGap = 0;
        columnCount = columns.getContent() == null ? 0 : columns.getContent().size();

        //恢复默认
        if (rows == null || rows.size() == 0) {
            return;
        }
        this.bodyRows = rows;
        // Clearing the selections and the path before rebuilding keeps data from an earlier call
        // out of this table.
        oddSelections.clear();
        evenSelections.clear();
        trendPath.reset();
        //绘制每条走势的折线
        float[] values = new float[2];
        values[0] = 0;
        values[1] = 2;
        // Resets the scale limits to 0 and 2, so updateLayout works out the minimum afresh for this data.
        scales = values;
        // Each row adds one point at the center of its first "ball" cell; the break stops after
        // that cell, so later balls in the same row are not joined. Row 0 starts the path, each
        // later row extends it, and rows without content add nothing.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getContent() == null || rows.get(i).getContent().size() <= 0) {
                continue;
            }
            for (int j = 0; j < rows.get(i).getContent().size(); j++) {
                if ("ball".equals(rows.get(i).getContent().get(j).getType())) {
                    // With startIndex and horizontalGap at 0 and columnWidth 98, a ball in column
                    // 3 gives x = 3.5 * 98 = 343; y is the vertical middle of row i.
                    float x = horizontalGap + (startIndex + j + 0.5f) * columnWidth;
                    float y = rowHeight * (i + 0.5f);
                    if (i == 0) {
                        trendPath.moveTo(x, y);
                        break;
                    } else {
                        trendPath.lineTo(x, y);
                        break;
                    }
                }
            }
        }
        if (trendView != null) {
            // The view sets the renderer up again with its size on the next draw.
            LottoTrendView.setInitialized(trendView, false);
            trendView.invalidate();
        }
        // The listener hears of the cleared sets after every load that reaches this point.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(oddSelections, evenSelections);
        }
    }

    /**
     * Skips set-up while the size is zero or no body rows are stored, so the build methods never
     * see a null bodyRows; after the base set-up it passes rowHeight to the view's setNowY.
     */
    @Override
    public void initialize(Context context, int width, int height, float scale) {
        if (width == 0 || height == 0 || bodyRows == null) {
            return;
        }
        super.initialize(context, width, height, scale);
        if (trendView != null) {
            trendView.setNowY(rowHeight);
        }
    }

    /**
     * Records the label column: one cell per body row from the row's first normal text, then the
     * statistic rows shifted down by verticalGap; the recording height covers both plus the gap.
     */
    @Override
    protected void buildLeftPictures() {
        if (bodyRows == null)
            return;
        Canvas canvas = leftPicture.beginRecording(leftWidth, cellHeight * (bodyRows.size() + (calculateRows == null ? 0 : calculateRows.size())) + verticalGap);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < bodyRows.size(); i++) {
            String bodyText = bodyRows.get(i).getNormal().get(0);
            rect.set(0, cellHeight * i, leftWidth, cellHeight + cellHeight * i);
            // Body rows alternate colors, starting with evenRowColor at index 0.
            if (i % 2 == 0)
                paint.setColor(evenRowColor);
            else
                paint.setColor(oddRowColor);
            canvas.drawRect(rect, paint);

            paint.setColor(qihaoTextColor);
            paint.setTextSize(cellTextSize);
            drawCellText(bodyText, canvas, rect, paint);
        }
        if (calculateRows != null && calculateRows.size() > 0) {
            int index = 0;
            for (TrendCalculateEntity entity : calculateRows) {
                String bodyText = entity.getNormal().get(0);
                int top = cellHeight * (bodyRows.size() + index);
                // Before the first statistic row, a verticalGap-high band filled with color 0,
                // which is fully transparent, and edged by two lines separates it from the body.
                if (index == 0) {
                    rect.set(0, cellHeight * (bodyRows.size() + index), leftWidth, cellHeight * (bodyRows.size() + index) + verticalGap);
                    paint.setColor(0);
                    canvas.drawRect(rect, paint);
                    paint.setColor(lineColor);
                    canvas.drawLine(0, top, leftWidth, top, paint);
                    canvas.drawLine(0, top + verticalGap - 1, leftWidth, top + verticalGap - 1, paint);
                    rect.set(0, top + verticalGap, leftWidth, cellHeight + top + verticalGap);
                } else if (index > 0) {
                    rect.set(0, top + verticalGap, leftWidth, cellHeight + top + verticalGap);
                }
                // Each of the first four statistic rows has its own background and text color.
                if (index == 0) {
                    paint.setColor(lianchuBgColor);
                    canvas.drawRect(rect, paint);
                    paint.setColor(maxCountColor);
                } else if (index == 1) {
                    paint.setColor(avgYilouBgColor);
                    canvas.drawRect(rect, paint);
                    paint.setColor(avgYilouColor);
                } else if (index == 2) {
                    paint.setColor(maxYilouBgColor);
                    canvas.drawRect(rect, paint);
                    paint.setColor(maxYilouColor);
                } else if (index == 3) {
                    paint.setColor(maxLianchuBgColor);
                    canvas.drawRect(rect, paint);
                    paint.setColor(maxLianchuColor);
                }
                paint.setTextSize(cellTextSize);
                drawCellText(bodyText, canvas, rect, paint);
                index++;
            }
        }
        leftPicture.endRecording();
    }

    /**
     * Records the top-left corner cell with the header's first normal text; a null text is drawn
     * as an empty string.
     */
    private void drawTitle() {
        Canvas canvas = leftTopPicture.beginRecording(leftWidth, rowHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xTitleBgColor);
        rect.set(0, 0, leftWidth, rowHeight);
        canvas.drawRect(rect, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(xTextSize);
        String text = headEntity.getNormal().get(0);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        drawCellText(text, canvas, rect, paint);
        leftTopPicture.endRecording();
    }

    /**
     * Records the header row to the right of the corner cell; its width spans startIndex plus
     * columnCount columns plus the gap, e.g. 0 + 98 * (0 + 10) = 980.
     */
    @Override
    protected void buildTopPictures() {
        drawTitle();
        int width = horizontalGap + columnWidth * (startIndex + columnCount);
        int height = rowHeight;
        Canvas canvas = topPicture.beginRecording(width, height);
        rect.set(0, 0, width, height);

        //绘制表头背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xRedBallColor);
        canvas.drawRect(rect, paint);
        paint.setColor(Color.WHITE);
        // White separator band at startIndex, horizontalGap wide; after setData both are 0, so it
        // has no width.
        rect.set(startIndex * columnWidth, 0, startIndex * columnWidth + horizontalGap, height);
        canvas.drawRect(rect, paint);

        paint.setTextSize(xTextSize);
        for (int i = 0; i < columnCount; i++) {
            // The paint is white here from the step above, so column dividers and titles are both
            // drawn white on the header color.
            canvas.drawLine(horizontalGap + (startIndex + i) * columnWidth, 0, horizontalGap + (startIndex + i) * columnWidth, height, paint);
            rect.set(horizontalGap + (startIndex + i) * columnWidth, 0, horizontalGap + (startIndex + i) * columnWidth + columnWidth, height);
            paint.setColor(Color.WHITE);
            drawCellText(headEntity.getContent().get(i), canvas, rect, paint);
        }
        topPicture.endRecording();
    }

    /**
     * Records the grid in layers: row backgrounds, statistic backgrounds, vertical lines, the gap
     * band, the trend line, then balls and counts, so later layers cover earlier ones and each
     * ball hides the line beneath it.
     */
    @Override
    protected void buildContentPictures() {

        int width = horizontalGap + columnWidth * (startIndex + columnCount);
        // buildContentPictures assumes bodyRows is set; it relies on initialize having returned early
        // otherwise.
        int height = cellHeight * (bodyRows.size() + (calculateRows == null ? 0 : calculateRows.size())) + verticalGap;
        Canvas canvas = contentPicture.beginRecording(width, height);
        paint.setTextSize(contentTextSize);
        paint.setStyle(Paint.Style.FILL);

        int rightEdge = startIndex + columnCount;
        int bottomEdge = bodyRows.size();
        //绘制表格
        for (int i = 0; i <= bottomEdge; i++) {
            int top = rowHeight * i;
            if (i == bottomEdge) {
                continue;
            }
            rect.set(0, top, width, top + rowHeight);
            if (i % 2 == 0)
                paint.setColor(Color.WHITE);
            else
                paint.setColor(oddRowColor);
            canvas.drawRect(rect, paint);
            paint.setColor(lineColor);
            canvas.drawLine(0, top, width, top, paint);
        }
        if (calculateRows != null && calculateRows.size() > 0) {
            for (int i = 0; i < calculateRows.size(); i++) {
                // Statistic rows sit below the body, pushed down by verticalGap; rows past the
                // fourth get a transparent fill.
                int top = (i + bottomEdge) * rowHeight;
                rect.set(0, top + verticalGap, width, top + verticalGap + rowHeight);
                if (i == 0) {
                    paint.setColor(lianchuBgColor);
                } else if (i == 1) {
                    paint.setColor(avgYilouBgColor);
                } else if (i == 2) {
                    paint.setColor(maxYilouBgColor);
                } else if (i == 3) {
                    paint.setColor(maxLianchuBgColor);
                } else {
                    paint.setColor(Color.TRANSPARENT);
                }
                canvas.drawRect(rect, paint);
            }
        }

        int height2 = cellHeight * (bodyRows.size() + (calculateRows == null ? 0 : calculateRows.size()));

        // Columns left of startIndex get a line at their left edge, the startIndex column gets a
        // white gap band with lines on both sides, and columns after it shift right by
        // horizontalGap. With startIndex 0 and gap 0 every line falls at i * columnWidth, for i
        // from 0 to columnCount.
        for (int i = 0; i <= rightEdge; i++) {
            int left = i * columnWidth;
            if (i == startIndex) {
                paint.setColor(Color.WHITE);
                rect.set(left, 0, horizontalGap + left, height2);
                canvas.drawRect(rect, paint);
                paint.setColor(lineColor);
                canvas.drawLine(left, 0, left, height2, paint);
                canvas.drawLine(horizontalGap + left, 0, horizontalGap + left, height2, paint);
            } else if (i < startIndex) {
                paint.setColor(lineColor);
                canvas.drawLine(left, 0, left, height2, paint);
            } else {
                paint.setColor(lineColor);
                canvas.drawLine(horizontalGap + left, 0, horizontalGap + left, height2, paint);
            }
        }
        // Band between body and statistic rows, verticalGap high, edged by two lines.
        int top = rowHeight * bottomEdge;
        paint.setColor(Color.WHITE);
        rect.set(0, top, width, top + verticalGap);
        canvas.drawRect(rect, paint);
        paint.setColor(lineColor);
        canvas.drawLine(0, top, width, top, paint);
        canvas.drawLine(0, top + verticalGap - 1, width, top + verticalGap - 1, paint);

        //绘制折线
        if (drawLines) {
            // Style and stroke width are put back after the path so the fills that follow are not
            // drawn as outlines.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(redBallColor);
            paint.setStrokeWidth(4);
            canvas.drawPath(trendPath, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        paint.setStyle(Paint.Style.FILL);
        String[] selectedNumbers = new String[0];
        //绘制号码球
        for (int i = 0; i < bodyRows.size(); i++) {
            TrendBodyPEntity data = bodyRows.get(i);
            if (data.getContent() == null || data.getContent().size() <= 0) {
                continue;
            }
            int top2 = cellHeight * i;
            paint.setTextSize(cellTextSize);
            for (int j = 0; j < data.getContent().size(); j++) {
                // Cell j spans from horizontalGap + j * columnWidth to one column further, as
                // selectedNumbers adds no offset while empty.
                rect.set(horizontalGap + (selectedNumbers.length + j) * columnWidth, top2, horizontalGap + (selectedNumbers.length + j + 1) * columnWidth, top2 + cellHeight);
                // A ball takes its cell's color string via Color.parseColor, which throws
                // IllegalArgumentException on an unknown format; a null or empty string falls back
                // to redBallColor. Its value is drawn white over the circle, while other cells
                // draw their value as plain text.
                if ("ball".equals(data.getContent().get(j).getType())) {
                    if (!TextUtils.isEmpty(data.getContent().get(j).getColor())) {
                        paint.setColor(Color.parseColor((data.getContent().get(j).getColor())));
                    } else {
                        paint.setColor(redBallColor);
                    }
                    canvas.drawCircle(rect.exactCenterX(), rect.centerY(), ballRadius, paint);
                    paint.setColor(Color.WHITE);
                    drawCellText(data.getContent().get(j).getValue(), canvas, rect, paint);
                } else {
                    paint.setColor(contentYilouColor);
                    drawCellText(data.getContent().get(j).getValue(), canvas, rect, paint);
                }
            }
        }

        if (calculateRows != null && calculateRows.size() > 0) {
            for (int i = 0; i < calculateRows.size(); i++) {
                TrendCalculateEntity data = calculateRows.get(i);
                if (data == null || data.getContent() == null || data.getContent().size() <= 0) {
                    continue;
                }
                // Statistic text sits below the body plus verticalGap, matching the left column's
                // statistic cells; null and empty rows are skipped.
                int top2 = cellHeight * (i + bottomEdge) + verticalGap;
                paint.setTextSize(cellTextSize);
                for (int j = 0; j < data.getContent().size(); j++) {
                    rect.set(horizontalGap + (selectedNumbers.length + j) * columnWidth, top2, horizontalGap + (selectedNumbers.length + j + 1) * columnWidth, top2 + cellHeight);
                    paint.setColor(contentYilouColor);
                    drawCellText(data.getContent().get(j), canvas, rect, paint);
                }
            }
        }
        contentPicture.endRecording();
    }

    /**
     * The sizes come from the base constructor, and the column width from setData.
     */
    @Override
    protected void initDimens() {
    }

    /**
     * The table has no bottom strip; its empty pictures take no height.
     */
    @Override
    protected void buildBottomPictures() {
    }

    /**
     * setData sets the start column and the gaps; the scroll offsets come from updateLayout.
     */
    @Override
    protected void initOffsets() {
    }

    /**
     * No time text is shown for this table.
     */
    @Override
    protected CharSequence getTimeText() {
        return null;
    }

    public void reset() {

    }

    /**
     * Touches are not handled here; returning false leaves the event to the caller.
     */
    @Override
    public boolean onClick(MotionEvent event, float x, float y, int rowIndex, int columnIndex, float touchSlop) {
        return false;
    }

    public void release() {

    }

    /**
     * 选号改变监听器
     */
    public interface SelectionListener {
        /**
         * Called from setData with both selection sets once new rows are loaded.
         */
        void onSelectionChanged(TreeSet<Integer> oddSelections, TreeSet<Integer> evenSelections);
    }
}
