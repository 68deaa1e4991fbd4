/*
 * Stand-in of the CSP SDK's bio net: a grid of square cells over the view's area, centred (the spare margin is the
 * null zone) and shifted by a random dynamic padding after every accepted touch; a touch on the margin or on a cell
 * already used is a hit (refused), a touch on a free cell uses it up.
 */
package ru.ZalteVio.JCSP.tools.common.window.elements;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.security.SecureRandom;
import java.util.ArrayList;

public class BioNet {
    private final View view;
    private final Rect area;
    private final int side;
    private final int cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SecureRandom random = new SecureRandom();
    private final int columns;
    private final int rows;
    private final int nullZoneX;
    private final int nullZoneY;
    private int dynamicPaddingX;
    private int dynamicPaddingY;
    /** Cells used, as (column, row). */
    private ArrayList<Point> securePoints = new ArrayList<>();

    public BioNet(View view, Rect area, int color, int side, int cornerRadius) {
        this.view = view;
        this.area = new Rect(area);
        this.side = Math.max(side, 1);
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
        // one cell of room is kept for the dynamic padding
        columns = Math.max(area.width() / this.side - 1, 1);
        rows = Math.max(area.height() / this.side - 1, 1);
        nullZoneX = (area.width() - columns * this.side) / 2;
        nullZoneY = (area.height() - rows * this.side) / 2;
    }

    public void draw(Canvas canvas) {
        RectF cell = new RectF();
        for (int c = 0; c < columns; c++)
            for (int r = 0; r < rows; r++) {
                if (securePoints.contains(new Point(c, r)))
                    continue;
                float left = area.left + nullZoneX / 2f + dynamicPaddingX + c * side;
                float top = area.top + nullZoneY / 2f + dynamicPaddingY + r * side;
                cell.set(left + 1, top + 1, left + side - 1, top + side - 1);
                canvas.drawRoundRect(cell, cornerRadius, cornerRadius, paint);
            }
    }

    public boolean hit(Point point) {
        int x = point.x - area.left - nullZoneX / 2 - dynamicPaddingX;
        int y = point.y - area.top - nullZoneY / 2 - dynamicPaddingY;
        if (x < 0 || y < 0 || x >= columns * side || y >= rows * side)
            return true;
        Point cell = new Point(x / side, y / side);
        if (securePoints.contains(cell))
            return true;
        securePoints.add(cell);
        if (securePoints.size() >= columns * rows)
            securePoints.clear();
        dynamicPaddingX = random.nextInt(Math.max(nullZoneX, 1));
        dynamicPaddingY = random.nextInt(Math.max(nullZoneY, 1));
        view.invalidate();
        return false;
    }

    public int getNullZoneX() {
        return nullZoneX;
    }

    public int getNullZoneY() {
        return nullZoneY;
    }

    public int getDynamicPaddingX() {
        return dynamicPaddingX;
    }

    public int getDynamicPaddingY() {
        return dynamicPaddingY;
    }

    public ArrayList<Point> getSecurePoints() {
        return new ArrayList<>(securePoints);
    }

    public void restoreDynamicPaddingAndSelectedBlocks(int paddingX, int paddingY, ArrayList<Point> points) {
        dynamicPaddingX = paddingX;
        dynamicPaddingY = paddingY;
        securePoints = points != null ? new ArrayList<>(points) : new ArrayList<>();
    }
}
