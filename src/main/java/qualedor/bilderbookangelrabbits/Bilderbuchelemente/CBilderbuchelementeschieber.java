/*
 * A slider that moves along the track which CBildbuchelementbewegt defines with Position_Start and
 * Vector. A drag inside the element converts the finger's step into a fraction of the track. When
 * both axis fractions lie in 0..1, the larger one is stored in Vector_fx and Vector_fy and sent to
 * each listener through Vector_f_Listener, newest first. Position is then recomputed through the
 * inherited Calculate_Posfrom_Vectorf.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CBilderbuchelementeschieber extends CBildbuchelementbewegt {
    /**
     * Own fdensity, set by this class's Setfdensity, and used only for the hit box.
     */
    float fdensity = 1;
    boolean touchElement = false;
    Point TouchOffset = new Point();
    Point TouchLast = new Point();
    Point TouchNew = new Point();
    GameView theGameView;

    private List<CBilderSuper> listener = new ArrayList<>();


    public CBilderbuchelementeschieber(GameView theGameViewtmp) {
        super(theGameViewtmp);
        theGameView = theGameViewtmp;
        paint.setColor(Color.BLACK);
    }

    public void SetListener(CBilderSuper tmp) {
        listener.add(tmp);
    }



    public void Setfdensity(float tmp) {
        fdensity = tmp;
    }


public void RunGameTouchEvent(MotionEvent event, Point ptmp) {
        int nWidthtmp=(int)((double)width*fdensity);
        int nHeighttmp=(int)((double)hight*fdensity);
        // region Touch Down
        boolean touchElementtmp=false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
        touchElement = false;
        }
            if ((ptmp.x >= Position.x) && (ptmp.x <= Position.x + nWidthtmp) && (ptmp.y >= Position.y) && (ptmp.y <= Position.y + nHeighttmp)

            ) {
        touchElementtmp = true;
        // The first event inside after touchElement was cleared resets both touch points, so the
        // first move is measured from there.
        if (touchElementtmp != touchElement) {
        touchElement = touchElementtmp;
        TouchLast.x = ptmp.x  ;
        TouchLast.y = ptmp.y ;
        TouchNew.x = ptmp.x ;
        TouchNew.y = ptmp.y ;
        }
        }
        // Changes the caller's Point in place, after the hit test has used the raw coordinates.
        ptmp.x=ptmp.x-TouchOffset.x;
        ptmp.y=ptmp.y-TouchOffset.y;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        // Down
        }
        if ((event.getAction() == MotionEvent.ACTION_MOVE) && touchElementtmp) {

        // region Move
        TouchNew.x = ptmp.x ;
        TouchNew.y = ptmp.y ;

        int tmpx = TouchNew.x - TouchLast.x;
        int tmpy = TouchNew.y - TouchLast.y;
        // Moves under 5 px on both axes leave TouchLast and the slider where they are, so small
        // steps add up and move the slider together once they reach 5 px.
        boolean bKleinerSchritt = (tmpx < 5) && (tmpx > -5) && (tmpy < 5) && (tmpy > -5);

        float vx_tmp = 0;
        // Example: Position.x 150, step 10, Position_Start.x 100, Vector.x 200 gives 60 / 200 =
        // 0.3. An axis with a zero Vector component keeps the fraction 0.
        if (Vector.x != 0) {
        vx_tmp = (float) (Position.x + tmpx - Position_Start.x) / Vector.x;
        }
        float vy_tmp = 0;
        if (Vector.y != 0) {
        vy_tmp = (float) (Position.y + tmpy - Position_Start.y) / Vector.y;
        }


        if (!bKleinerSchritt && (vx_tmp >=0)&&(vx_tmp<=1)&&(vy_tmp >=0)&&(vy_tmp<=1)) {
        // The larger axis fraction wins. On a horizontal track vy_tmp stays 0, so vx_tmp decides.
        if (vx_tmp > vy_tmp) {
        Vector_fx = vx_tmp;
        Vector_fy = vx_tmp;
        } else {
        Vector_fx = vy_tmp;
        Vector_fy = vy_tmp;
        }

        if (listener.size() > 0) {
        ListIterator<CBilderSuper> it = this.listener.listIterator(listener.size());

        while (it.hasPrevious()) {
        it.previous().Vector_f_Listener(Vector_fx);
        }
        }

        }
        // TouchLast moves only on a large step, even when the fraction was out of range.
        if (!bKleinerSchritt) {
        TouchLast.x = TouchNew.x ;
        TouchLast.y = TouchNew.y ;
        }
        Calculate_Posfrom_Vectorf();
        }


        // region Move Ende

        if (event.getAction() == MotionEvent.ACTION_UP) {

        // When the finger lifts, the position is rebuilt from the stored fraction.
        Calculate_Posfrom_Vectorf();

        }

       }


    /**
     * Zeichnet das Element
     *
     * @param canvas Zeichenfläche
     */
    public void draw(Canvas canvas) {

        // Bild an die aktuelle Position setzen
        Bild.SetXY(Position.x, Position.y);

        Bild.draw(canvas);

        if (bDebug) {
            // In debug mode the track is drawn from its start point to its end point.
            canvas.drawLine(Position_Start.x, Position_Start.y, Position_End.x, Position_End.y, paint);
        }
    }

}
