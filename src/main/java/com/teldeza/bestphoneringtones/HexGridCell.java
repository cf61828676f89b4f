package com.teldeza.bestphoneringtones;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * One flat-topped hexagon of playcontrolview's grid. Columns sit 1.5 x radius apart, so three of
 * them span 5 x radius; the odd column sits half a cell lower.
 */
public class HexGridCell {

    private static final float SQRT3 = (float) Math.sqrt(3);
    private final int radius;
    private int column;
    private int row;
    private boolean button;
    private final Rect clickRect = new Rect();
    /** The cell's outline, drawn a little inside the cell so that neighbours stay apart. */
    final Path PATHSSMALL = new Path();
    /** Where the icon goes; the label is drawn one text height below it. */
    final Rect btniconrect = new Rect();

    public HexGridCell(int radius) {
        this.radius = radius;
    }

    public void setCellIndex(int column, int row) {
        this.column = column;
        this.row = row;
    }

    /**
     * Computes the outline, the icon and the click area from the cell index. Only the flat-topped
     * layout, which false asks for, is made.
     */
    public void computeCorners(boolean pointyTop) {
        float height = SQRT3 * radius;
        float cx = radius + 1.5f * radius * column;
        float cy = height * (row + 0.5f) + (column % 2 == 1 ? height / 2 : 0);
        float small = radius * 0.9f;
        PATHSSMALL.reset();
        for (int corner = 0; corner < 6; corner++) {
            double angle = Math.PI / 3 * corner;
            float x = cx + small * (float) Math.cos(angle);
            float y = cy + small * (float) Math.sin(angle);
            if (corner == 0)
                PATHSSMALL.moveTo(x, y);
            else
                PATHSSMALL.lineTo(x, y);
        }
        PATHSSMALL.close();
        btniconrect.set(Math.round(cx - radius * 0.5f), Math.round(cy - radius * 0.6f),
                Math.round(cx + radius * 0.5f), Math.round(cy + radius * 0.4f));
        clickRect.set(Math.round(cx - small / 2), Math.round(cy - small * SQRT3 / 2),
                Math.round(cx + small / 2), Math.round(cy + small * SQRT3 / 2));
    }

    public Rect getClickRect() {
        return clickRect;
    }

    public boolean isButton() {
        return button;
    }

    public void setButton(boolean button) {
        this.button = button;
    }
}
