/*
 * A draggable element held inside a circle of radius around the centre Position_Mitte. Position
 * (the top-left corner) is always derived from the centre minus half the scaled size plus
 * Position_Offset. Dragging inside the element moves the offset, clamped to the circle, and passes
 * the offset, scaled per listener, to each registered CBilderSuper. Once no touch has landed on
 * the element for 2000 ms, a second sprite blinks over it every 750 ms. The graphic and fdensity
 * must be set before Set_Startpos, because the half sizes are computed only there.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.CTimer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.Sprite2D;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CBilderbuchelementdreher extends CBilderbuchelement implements CBilderSuper {
    /**
     * This class's own fdensity, set by its Setfdensity override, is the one used for the half
     * sizes and the hit box here, not the base field.
     */
    float fdensity = 1;
    /**
     * Half of the scaled width and height, computed only in Set_Startpos. They turn the centre
     * point into the top-left Position.
     */
    int nWidthHalbe;
    int nHeightHalbe;
    Paint paint = new Paint();
    Point Position_Mitte = new Point();
    Point Position_Offset = new Point();
    /**
     * Radius, in pixels, of the circle around Position_Mitte that the dragged sprite must stay
     * inside.
     */
    int radius = 10;

    public Sprite2D BildFlash = null;

    /**
     * Timer is restarted at 2000 ms by every event inside the element, and flashing starts once it
     * runs out. TimerFlash paces the blinking.
     */
    CTimer Timer = new CTimer();
    CTimer TimerFlash = new CTimer();
    boolean bFlashing = false;
    /**
     * An even Flashstatus means the flash sprite is drawn during this frame.
     */
    int FLASHING_SICHTBAR = 0;
    int Flashstatus = 0;

    Point TouchOffset = new Point();
    Point TouchLast = new Point();
    Point TouchNew = new Point();

    GameView theGameView;

    private List<CBilderSuper> listener = new ArrayList<>();
    private List<COffsetMulti> listenerMulti = new ArrayList<>();

    public CBilderbuchelementdreher(GameView theGameViewtmp) {
        super(theGameViewtmp);
        theGameView = theGameViewtmp;
        paint.setColor(Color.RED);
        Timer.Starttimer(2000);
        TimerFlash.Starttimer(750);
    }

    public void SetBilderbuchelementgrafik2(int IDtmp) {
        BildFlash = new Sprite2D(theGameView, IDtmp);
        this.BildFlash.SetFrame(0);
    }

    /**
     * SetListener and SetXYListener both append to listener and listenerMulti together. So index pos
     * in SetOffsetMulti means registration order, and an out-of-range pos is ignored.
     */
    public void SetListener(CBilderSuper tmp) {
        listener.add(tmp);
        listenerMulti.add(new COffsetMulti());
    }


    /**
     * Works the same as SetListener and keeps both lists the same length.
     */
    public void SetXYListener(CBilderSuper tmp) {
        listener.add(tmp);
        listenerMulti.add(new COffsetMulti());
    }


    /**
     * Example: with x = 2 and y = 0.5 at pos 0, an offset of (10, -8) reaches the first registered
     * listener as (20, -4).
     */
    public void SetOffsetMulti(int pos, double x, double y) {
        if (listenerMulti.size() > pos) {
            listenerMulti.get(pos).OffsetMulti_x = x;
            listenerMulti.get(pos).OffsetMulti_y = y;
        }
    }

public void Vector_f_Listener(float Vector_f)  {  }

    public void NewXYListener(int x, int y)  { }


/**
 * Takes two ints, so it overloads the base NewShowHideListener(boolean) and does not replace it.
 */
public void NewShowHideListener(int x, int y)  { }


    /**
     * Example: width 100 with fdensity 1.5 gives nWidthHalbe 75. The current offset is kept and
     * Position is recomputed at once.
     */
    public void Set_Startpos(int x, int y, int r) {
        nWidthHalbe = (int) ((double) width * fdensity / 2);
        nHeightHalbe = (int) ((double) hight * fdensity / 2);
        Position_Mitte.x = x;
        Position_Mitte.y = y;
        radius = r;
        Calculate_Posfrom_Offset();
    }


    public void Setfdensity(float tmp) {
        fdensity = tmp;
    }


    public void RunGameTouchEvent(MotionEvent event, Point ptmp) {
        // The hit box runs from Position to Position plus the scaled size.
        int nWidthtmp = (int) ((double) width * fdensity);
        int nHeighttmp = (int) ((double) hight * fdensity);

        // region Touch Down
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit test below can set touchElement again if the finger lifts inside the box, so
            // it is cleared a second time at the end.
            touchElement = false;
        }
        if ((ptmp.x >= Position.x) && (ptmp.x <= Position.x + nWidthtmp) && (ptmp.y >= Position.y) && (ptmp.y <= Position.y + nHeighttmp)
        ) {
            // Any event inside the box restarts the idle timer, which stops the flashing.
            Timer.Starttimer(2000);
            // Only the first event on the element records the start point, so a drag continues
            // after the finger leaves the box.
            if (!touchElement) {
                touchElement = true;
                TouchLast.x = ptmp.x;
                TouchLast.y = ptmp.y;
                TouchNew.x = ptmp.x;
                TouchNew.y = ptmp.y;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        }
        if ((event.getAction() == MotionEvent.ACTION_MOVE) && touchElement) {

            // region Move
            TouchNew.x = ptmp.x;
            TouchNew.y = ptmp.y;

            int tmpx = TouchNew.x - Position_Mitte.x;
            if (tmpx < 0) {
                tmpx = tmpx * -1;
            }
            int tmpy = TouchNew.y - Position_Mitte.y;
            if (tmpy < 0) {
                tmpy = tmpy * -1;
            }
            // Distance of the finger from the circle centre.
            double ergebnisradius = Math.sqrt(tmpx * tmpx + tmpy * tmpy);
            // Half the width stands for the sprite's reach in every direction, height included.
            double ergebnisradiusSprite = (nWidthHalbe);

            boolean bAktion = false;
            // While the sprite edge stays inside the circle, the offset follows the finger
            // exactly. Near the rim the offset is held at radius minus half width, so the edge
            // stays on the circle. Once the finger is beyond radius, the offset is left unchanged
            // and no listener is told.
            if ((int) (ergebnisradius + ergebnisradiusSprite) < radius) {
                Position_Offset.x = TouchNew.x - Position_Mitte.x;
                Position_Offset.y = TouchNew.y - Position_Mitte.y;
                bAktion = true;
            } else if (ergebnisradius < radius) {
                // Example: radius 100, half width 20, finger 90 px right of centre. 90 + 20 is not
                // below 100, so faktor = 80 / 90 and the offset becomes (80, 0). The sprite's edge
                // then lies on the circle.
                double faktor = (radius - ergebnisradiusSprite) / ergebnisradius;
                Position_Offset.x = (int) ((TouchNew.x - Position_Mitte.x) * faktor);
                Position_Offset.y = (int) ((TouchNew.y - Position_Mitte.y) * faktor);
                bAktion = true;
            }
            if (bAktion) {
                // Position is updated before the listeners are told, so they see the new state.
                Calculate_Posfrom_Offset();
                if (listener.size() > 0) {
                    // Listeners are called newest first, each with its offset scaled by its
                    // SetOffsetMulti factors.
                    ListIterator<CBilderSuper> it = this.listener.listIterator(listener.size());
                    ListIterator<COffsetMulti> it2 = this.listenerMulti.listIterator(listenerMulti.size());

                    while (it.hasPrevious()) {
                        // it2 steps back together with it. Both lists grow in pairs, so the
                        // factors stay matched to their listener.
                        COffsetMulti multi = it2.previous();
                        // The int casts truncate toward zero, so small scaled offsets such as 0.7
                        // become 0.
                        it.previous().NewXYListener((int) (Position_Offset.x * multi.getOffsetMulti_x()), (int) (Position_Offset.y * multi.getOffsetMulti_y()));
                    }
                }
            }
            //endregion
        }
        // region Move Ende

        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchElement = false;
        }
    }


    public void Calculate_Posfrom_Offset() {
        // Example: centre (200, 300), half sizes (50, 40) and offset (10, -5) give Position (160,
        // 255), which puts the sprite's middle at centre plus offset.
        Position.x = Position_Mitte.x - (nWidthHalbe) + Position_Offset.x;
        Position.y = Position_Mitte.y - (nHeightHalbe) + Position_Offset.y;


    }

    /**
     * Sets the offset directly, with no clamp to the circle and no listener call.
     */
    public void Set_Posfrom_Offset(int x, int y) {
        Position_Offset.x = x;
        Position_Offset.y = y;
        Calculate_Posfrom_Offset();
    }


    /**
     * Zeichnet das Element
     * @param canvas Zeichenfläche
     */
    public void draw(Canvas canvas) {
        // The main sprite is drawn even when visible is false, because this override does not
        // check it.
        Bild.SetXY(Position.x, Position.y);
        Bild.draw(canvas);

        if (BildFlash != null) {
            if (Timer.bGettimerZero()) {
                bFlashing = true;
            } else {
                bFlashing = false;
            }

            if (bFlashing) {
                if (TimerFlash.bGettimerZero()) {
                    // Each 750 ms period advances the count by one, so the flash sprite is shown
                    // every other period.
                    Flashstatus++;
                    TimerFlash.Starttimer(750);
                }
                if (Flashstatus % 2 == FLASHING_SICHTBAR) {
                    BildFlash.SetXY(Position.x, Position.y);
                    BildFlash.draw(canvas);
                }
            }
        }


        // Debug rand
        if (bDebug) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(Position_Mitte.x, Position_Mitte.y, radius, paint);
            canvas.drawLine(Position_Mitte.x, Position_Mitte.y, Position.x + nWidthHalbe, Position.y + nHeightHalbe, paint);
        }
    }

    /**
     * Scale factors for one listener. The default of 1 passes the offset on unchanged.
     */
    public class COffsetMulti {

        public double OffsetMulti_x=1;
        public double OffsetMulti_y=1;

        public COffsetMulti() {
            this.OffsetMulti_x = 1;
            this.OffsetMulti_y = 1;
        }

        public double getOffsetMulti_x() {
            return OffsetMulti_x;
        }

        public double getOffsetMulti_y() {
            return OffsetMulti_y;
        }

    }

}
