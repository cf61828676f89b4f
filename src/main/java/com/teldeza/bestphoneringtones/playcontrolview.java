/*
 * Draws a grid of twelve hexagon cells, three per row, and treats five of them as buttons for
 * play/pause, ringtone, notification, alarm and exit. Geometry and bitmaps depend on the measured
 * width, so initme runs lazily inside the first onDraw, once getWidth is known. A touch-down is
 * tested against each button cell's click rectangle and forwarded to the listener in mlistener.
 * That listener must be assigned before touches arrive, because onTouchEvent calls it unchecked.
 * The Playing flag only picks which icon is drawn, so callers change it with setPlaying and then
 * need a redraw.
 */
package com.teldeza.bestphoneringtones;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class playcontrolview extends View{

    /**
     * Derived from the view width in initme; at a width of 1080 px it is round(1080 * 0.20) = 216.
     */
    private int CELL_RADIUS;
    private int textsize;
    boolean isInit=false;
    private HexGridCell[] mCellMetrics;
    int ColorGround= Color.rgb(0,5,25);
    private int HEXCOUNT = 12;
    boolean Playing=true;
    boolean shuffleOn;
    final Paint pnt = new Paint();
    private Bitmap ic_ply;
    private Bitmap ic_pause;
    private Bitmap ic_setringtone;
    private Bitmap ic_setnattone;
    private Bitmap ic_setalarmtone;
    private Bitmap ic_nobtn2;
    private Bitmap ic_geri;

    /**
     * Indices into mCellMetrics, so each must stay below HEXCOUNT. Cell 7 sits at (7 % 3, 7 / 3) =
     * (1, 2) in the grid that initme builds.
     */
    private int btnplystop=7;
    private int btnsetringtone=3;
    private int btnsetnattone=1;
    private int btnsetalarmtone=5;
    private int btngeri=8;
    int repeattip=1;
    /**
     * Package-private with no setter, so code in this package assigns it directly.
     */
    mplaycontollerviewListener mlistener;
    public playcontrolview(Context con) {
        super(con);
    }

    public playcontrolview(Context con, AttributeSet attrs){
        super(con,attrs);
    }
    public playcontrolview(Context con, AttributeSet attrs, int defStyle){
        super(con, attrs, defStyle);
    }

    public boolean isPlaying() {
        return Playing;
    }

    /**
     * Does not invalidate the view, so the play or pause icon only changes on the next onDraw.
     */
    public void setPlaying(boolean playing) {
        Playing = playing;
    }

    public boolean isShuffleOn() {
        return shuffleOn;
    }

    public void setShuffleOn(boolean shuffleOn) {
        this.shuffleOn = shuffleOn;
    }
    public int getrepeattip(){
        return this.repeattip;
    }
    public void setrepeattip(int rt){
        this.repeattip=rt;
    }
    /**
     * The cell array exists only after the first onDraw has run initme.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // These are separate ifs, not else-ifs, so a point inside two overlapping click
                // rectangles fires both callbacks.
                if (this.mCellMetrics[this.btnplystop].getClickRect().contains((int)event.getX(),(int)event.getY()))
                    mlistener.playstopclicked();
                if (this.mCellMetrics[this.btnsetringtone].getClickRect().contains((int)event.getX(),(int)event.getY()))
                    mlistener.setringtoneclicked();
                if (this.mCellMetrics[this.btnsetnattone].getClickRect().contains((int)event.getX(),(int)event.getY()))
                    mlistener.setnattoneclicked();
                if (this.mCellMetrics[this.btnsetalarmtone].getClickRect().contains((int)event.getX(),(int)event.getY()))
                    mlistener.setalarmtoneclicked();
                if (this.mCellMetrics[this.btngeri].getClickRect().contains((int)event.getX(),(int)event.getY()))
                    mlistener.gericlicked();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture,
        // although only ACTION_DOWN does anything.
        return true;

    }
    /**
     * Builds the cell geometry, marks four button cells, decodes the icons and sets the text size.
     * It needs a non-zero width, which is why onDraw calls it rather than a constructor.
     */
    public void initme(){
        // Store the hexagonal cell calculations in an array for later retrieval.
        CELL_RADIUS = Math.round(getWidth() * 0.20f);
        // Cell 5, for example, gets index (2, 1).
        mCellMetrics = new HexGridCell[HEXCOUNT];
        for (int i = 0; i < HEXCOUNT; i++) {
            mCellMetrics[i] = new HexGridCell(CELL_RADIUS);

            // i / 3 is integer division, so the row is 0..3 for the 12 cells.
            mCellMetrics[i].setCellIndex(i % 3, i / 3);
            mCellMetrics[i].computeCorners(false);
        }
        // The exit cell (8) is not marked, so it gets the plain fill and no border, but it still
        // draws its icon and label and still takes touches.
        this.mCellMetrics[this.btnplystop].setButton(true);
        this.mCellMetrics[this.btnsetringtone].setButton(true);
        this.mCellMetrics[this.btnsetnattone].setButton(true);
        this.mCellMetrics[this.btnsetalarmtone].setButton(true);
        ic_ply = BitmapFactory.decodeResource(this.getResources(), R.drawable.play);
        ic_pause= BitmapFactory.decodeResource(this.getResources(), R.drawable.pause);
        ic_setringtone= BitmapFactory.decodeResource(this.getResources(), R.drawable.phone);
        ic_setnattone= BitmapFactory.decodeResource(this.getResources(), R.drawable.mes);
        ic_setalarmtone= BitmapFactory.decodeResource(this.getResources(), R.drawable.alarm2);
        ic_nobtn2= BitmapFactory.decodeResource(this.getResources(), R.drawable.nobtn2);
        ic_geri= BitmapFactory.decodeResource(this.getResources(), R.drawable.geri);
        // With CELL_RADIUS 216 this gives round(32.4) = 32 px, which onDraw also uses as the label
        // offset below each icon.
        textsize= Math.round(CELL_RADIUS *.15f);
        // Resets the play state on every initialisation, so a value set earlier with setPlaying is
        // overwritten here.
        Playing=true;
        isInit=true;

    }
    public interface mplaycontollerviewListener {
        public void playstopclicked();
        public void setringtoneclicked();
        public void setnattoneclicked();
        public void setalarmtoneclicked();
        public void gericlicked();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Need to wait until dimensions are known
        if (!isInit) {
            initme();
        }
        // A single shared Paint is reconfigured for every cell. Each branch therefore sets alpha,
        // style and stroke again instead of relying on the previous cell's settings.
        pnt.setColor(Color.WHITE);
        pnt.setTextSize(textsize);
        pnt.setTypeface(Typeface.SANS_SERIF);

        for (int i = 0; i < HEXCOUNT; i++) {

            // Button cells get a faint fill plus a 5 px border. Other cells get only a slightly
            // fainter fill.
            if (this.mCellMetrics[i].isButton()){
                pnt.setAlpha(25);
                pnt.setStyle(Paint.Style.FILL);
                canvas.drawPath(mCellMetrics[i].PATHSSMALL, pnt);
                // Draw path border
                pnt.setStyle(Paint.Style.STROKE);
                pnt.setAlpha(30);
                pnt.setStrokeWidth(5);
                canvas.drawPath(mCellMetrics[i].PATHSSMALL, pnt);

            }else{
                pnt.setAlpha(22);
                pnt.setStyle(Paint.Style.FILL);
                canvas.drawPath(mCellMetrics[i].PATHSSMALL, pnt);
            }
            if (i==btnplystop){
                pnt.setAlpha(150);
                pnt.setStrokeWidth(2);
                pnt.setStyle(Paint.Style.FILL);
                if (Playing) {
                    // These bitmaps are drawn with a null paint, so they ignore the alpha set just
                    // above and render fully opaque.
                    canvas.drawBitmap(ic_pause, null,mCellMetrics[i].btniconrect , null);
                }else{
                    canvas.drawBitmap(ic_ply, null, mCellMetrics[i].btniconrect , null);
                }

            }else if (i==btnsetringtone){
                pnt.setAlpha(255);
                pnt.setStrokeWidth(2);
                pnt.setStyle(Paint.Style.FILL);
                canvas.drawBitmap(ic_setringtone,null,mCellMetrics[i].btniconrect, null);
                // The label starts 0.2 radius in from the icon's left edge and one text height
                // below its bottom edge.
                canvas.drawText("Ringtone", mCellMetrics[i].btniconrect.left+CELL_RADIUS*.2f, mCellMetrics[i].btniconrect.bottom+textsize, pnt);
            }else if (i==btnsetnattone){
                pnt.setAlpha(255);
                pnt.setStrokeWidth(2);
                pnt.setStyle(Paint.Style.FILL);
                canvas.drawBitmap(ic_setnattone, null, mCellMetrics[i].btniconrect , null);
                // This label uses a smaller 0.07 radius offset, so the longer word starts nearer
                // the icon's left edge.
                canvas.drawText("Notification", mCellMetrics[i].btniconrect.left+CELL_RADIUS*.07f, mCellMetrics[i].btniconrect.bottom+textsize, pnt);
            }else if (i==btnsetalarmtone){
                pnt.setAlpha(255);
                pnt.setStrokeWidth(2);
                pnt.setStyle(Paint.Style.FILL);
                canvas.drawBitmap(ic_setalarmtone, null, mCellMetrics[i].btniconrect , null);
                canvas.drawText("Alarm", mCellMetrics[i].btniconrect.left+CELL_RADIUS*.2f, mCellMetrics[i].btniconrect.bottom+textsize, pnt);
            }else if (i==btngeri){
                pnt.setAlpha(255);
                pnt.setStrokeWidth(2);
                pnt.setStyle(Paint.Style.FILL);
                canvas.drawBitmap(ic_geri, null, mCellMetrics[i].btniconrect , null);
                canvas.drawText("Exit", mCellMetrics[i].btniconrect.left+CELL_RADIUS*.2f, mCellMetrics[i].btniconrect.bottom+textsize, pnt);
            } else{
                pnt.setAlpha(70);
                pnt.setStrokeWidth(2);
                pnt.setStyle(Paint.Style.FILL);
                // Only this bitmap is drawn with pnt, so its alpha of 70 dims the filler icon in
                // non-button cells.
                canvas.drawBitmap(ic_nobtn2, null, mCellMetrics[i].btniconrect , pnt);
            }
        }
    }
}
