/*
 * Runs a swipeable picture book: it holds an ordered list of page objects, tracks the current one,
 * and animates page turns as a folding paper flap. Each frame RunState steps a small state machine
 * held in n_Logic and then draws. RunGameTouchEvent either captures a drag that starts in one of
 * the edge zones and records it in nOffset_X/Y, or passes the event on to the current page.
 * Releasing a drag sets nCHECKMOVE, and logic then either finishes the turn or springs back,
 * moving nOffset_X 45 units per frame and changing n_Seite when a turn completes. Init must run
 * before any other call, because it builds the buffers and the page list that everything else
 * reads.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.BuchSeiten.CBuchseiten;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite1;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite2;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite3;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite4;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite5;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite6;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite7;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite8;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeite9;
import qualedor.bilderbookangelrabbits.BuchSeiten.CSeiteLast;

import java.util.ArrayList;
import java.util.List;

public class TheBuchState
{
    /**
     * Turn-arrow sprites, loaded in Init and placed 50 units above the bottom edge, one at the
     * left edge and one 40 units in from the right edge.
     */
    Sprite2D SeiteLinks = null;
    Sprite2D SeiteRechts = null;


    /**
     * States of n_Logic: nNIX is idle, nCHECKMOVE is a released drag waiting to be judged,
     * nMOVE_LEFT and nMOVE_RIGHT finish a turn to the next and previous page, and nMOVE_LEFTBACK
     * and nMOVE_RIGHTBACK spring a short drag back to rest.
     */
    public static final int nNIX = 0;
    public static final int nCHECKMOVE = 2;
    public static final int nMOVE_LEFT = 3;
    public static final int nMOVE_RIGHT = 4;
    public static final int nMOVE_LEFTBACK = 5;
    public static final int nMOVE_RIGHTBACK = 6;



    CSoundManager Sounds = null;

    boolean bExitState = false;
    GameView theGameView;

    /**
     * Pages in reading order; n_Seite indexes this list, and only the current entry and its direct
     * neighbours stay initialised.
     */
    private List<CBuchseiten> CBuchseitenliste = new ArrayList<CBuchseiten>();
    /**
     * Set to nCHECKMOVE by a touch release, then advanced once per frame by Logic.
     */
    int n_Logic = nNIX;

    /**
     * Holds the current page's Get_Umblattern result as refreshed by Umblaetternok; it opens the
     * right-hand drag zones and enables the turn hint.
     */
    boolean bUmblaetternErlaubt = false;
    /**
     * Corners of the flap quad in drawing order: 0 top outer, 1 top of the fold, 2 bottom of the
     * fold, 3 bottom outer. Setumblatter, Setzurblatter and Umblaetternok fill them, and
     * draw_Blatt reads them.
     */
    int[] umblatter_x = {0,0,0,0};
    int[] umblatter_y = {0,0,0,0};
    /**
     * Alpha of the hint flap and its step per frame; draw_Blatt bounces the alpha between 75 and
     * 255.
     */
    int Umblaetternalpha = 0;
    int add = 1;


    /**
     * Offscreen page images; pages draw into these so the image can then be scaled into a narrower
     * rectangle while it turns.
     */
    Bitmap BackbufferkarteSeite1;
    Canvas BackbufferkarteCanvasSeite1;

    Bitmap BackbufferkarteSeite2;
    Canvas BackbufferkarteCanvasSeite2;


    /**
     * The source rects cover the whole buffer and stay fixed. The destine rects are changed by the
     * draw methods and keep their values between frames, so branches that set only right rely on
     * left still being 0.
     */
    Rect source_Seite1;
    Rect destine_Seite1;

    Rect source_Seite;
    Rect destine_Seite2;


    Paint paint;


    /**
     * n_Seite is the current page index; n_MaxSeite is the page count, set in Init and read only
     * by the drag clamps.
     */
    int n_Seite;
    int n_MaxSeite;

    /**
     * Drag displacement in book coordinates, which the move states also animate; an nOffset_X of 0
     * means the page lies flat.
     */
    int nOffset_X = 0;
    int nOffset_Y = 0;
    Point TouchStartPosition;

    CSeite1 iSeite1;
    CSeite2 iSeite2;
    CSeite3 iSeite3;
    CSeite4 iSeite4;
    CSeite5 iSeite5;
    CSeite6 iSeite6;
    CSeite7 iSeite7;
    CSeite8 iSeite8;
    CSeite9 iSeite9;
    CSeiteLast iSeiteLast;



    /**
     * TouchDown is true while the book owns a drag; Umblaettern marks that the hint flap is drawn
     * this frame; LastUmblaettern records that the hint has already appeared.
     */
    boolean TouchDown = false;
    boolean Umblaettern = false;
    boolean LastUmblaettern = false;



    /**
     * Creates only the shared Paint; RunState and touch handling need the buffers and page list
     * that Init builds.
     */
    public TheBuchState(GameView theGameViewtmp)
    {
        theGameView = theGameViewtmp;

        paint = new Paint();





    }


    /**
     * Builds the offscreen buffers, rectangles, sprites and all pages, then opens page 0 through
     * SetAktiveSeite, which initialises page 0 and its neighbour.
     */
    void Init()
    {
        Sounds = new CSoundManager();



        // ARGB_4444 stores 16 bits per pixel, half the memory of ARGB_8888, for these two
        // full-screen buffers at a lower colour depth.
        BackbufferkarteSeite1 = Bitmap.createBitmap(CEnumStates.nSize_X, CEnumStates.nSize_Y, Bitmap.Config.ARGB_4444);
        BackbufferkarteCanvasSeite1 = new Canvas(BackbufferkarteSeite1);


        BackbufferkarteSeite2 = Bitmap.createBitmap(CEnumStates.nSize_X, CEnumStates.nSize_Y, Bitmap.Config.ARGB_4444);
        BackbufferkarteCanvasSeite2 = new Canvas(BackbufferkarteSeite2);



        Paint paint = new Paint();

        // Fills both buffers with black at alpha 0xCC; this local Paint hides the field paint,
        // which is used later for blitting.
        paint.setColor(0xCC000000);
        BackbufferkarteCanvasSeite1.drawRect(0,0,BackbufferkarteSeite1.getWidth(),BackbufferkarteSeite1.getHeight(),paint);
        BackbufferkarteCanvasSeite2.drawRect(0,0,BackbufferkarteSeite2.getWidth(),BackbufferkarteSeite2.getHeight(),paint);

        // All four rectangles start as the full buffer size.
        source_Seite1 = new Rect(0,0,BackbufferkarteCanvasSeite1.getWidth(),BackbufferkarteCanvasSeite1.getHeight());
        destine_Seite1 = new Rect(0,0,BackbufferkarteCanvasSeite1.getWidth(),BackbufferkarteCanvasSeite1.getHeight());


        source_Seite = new Rect(0,0,BackbufferkarteCanvasSeite1.getWidth(),BackbufferkarteCanvasSeite1.getHeight());
        destine_Seite2 = new Rect(0,0,BackbufferkarteCanvasSeite1.getWidth(),BackbufferkarteCanvasSeite1.getHeight());


        TouchStartPosition = new Point();

        SeiteLinks = new Sprite2D(theGameView,R.drawable.blaettern_links);
        SeiteRechts =  new Sprite2D(theGameView,R.drawable.blaettern_rechts);

        SeiteLinks.SetXY(0,CEnumStates.nSize_Y - 50);
        SeiteRechts.SetXY(CEnumStates.nSize_X - 40,CEnumStates.nSize_Y - 50);


        iSeite1 = new CSeite1(theGameView);
        iSeite2 = new CSeite2(theGameView);
        iSeite3 = new CSeite3(theGameView);
        iSeite4 = new CSeite4(theGameView);
        iSeite5 = new CSeite5(theGameView);
        iSeite6 = new CSeite6(theGameView);
        iSeite7 = new CSeite7(theGameView);
        iSeite8 = new CSeite8(theGameView);
        iSeite9 = new CSeite9(theGameView);
        iSeiteLast = new CSeiteLast(theGameView);

        CBuchseitenliste.add(iSeite1);
        CBuchseitenliste.add(iSeite2);
        CBuchseitenliste.add(iSeite3);
        CBuchseitenliste.add(iSeite4);
        CBuchseitenliste.add(iSeite5);
        CBuchseitenliste.add(iSeite6);
        CBuchseitenliste.add(iSeite7);
        CBuchseitenliste.add(iSeite8);
        CBuchseitenliste.add(iSeite9);
        CBuchseitenliste.add(iSeiteLast);



        // n_Seite must be set before SetAktiveSeite, which loads the pages around it; that method
        // takes the page count from the list, not from n_MaxSeite.
        n_Seite = 0;
        SetAktiveSeite();

        n_MaxSeite = CBuchseitenliste.size();


    }








    /**
     * Handles one touch event. A DOWN inside a drag zone captures the gesture, MOVE events then
     * update the offsets, and UP hands control to the state machine. Any event that arrives while
     * no drag is captured goes to the current page instead.
     */
    public void RunGameTouchEvent(MotionEvent event,float xd,float yd)
    {


        // xd and yd scale screen pixels into the book's nSize_X by nSize_Y space; for example, a
        // touch at x 1920 with xd 1.5 maps to 1280.
        Point p = new Point();
        p.x = (int) (event.getX() / xd);
        p.y = (int) (event.getY() / yd);


        if ((event.getAction() == MotionEvent.ACTION_DOWN))
        {

            // Left-hand drag zones: a 140 by 150 block at the top left and a 30-unit strip down
            // the left edge. A zone captures only while idle and not already touching, and once
            // one zone sets TouchDown the later tests fail, so the first match wins.
            if ((p.x >= 0) && (p.x <= 140) &&
                    (p.y >= 0) && (p.y <= 150) &&
                    (TouchDown == false) &&
                    (n_Logic == nNIX))
            {
                TouchStartPosition.x = p.x;
                TouchStartPosition.y = p.y;
                TouchDown = true;

            }

            if ((p.x >= 0) && (p.x <= 30) &&
                    (p.y >= 0) && (p.y <= CEnumStates.nSize_Y) &&
                    (TouchDown == false) &&
                    (n_Logic == nNIX))
            {
                TouchStartPosition.x = p.x;
                TouchStartPosition.y = p.y;
                TouchDown = true;

            }




            // The right-hand zones, a block from x 1000 and y 600 to the bottom-right corner and a
            // strip from x 1100 to the right edge, are open only when the current page allows
            // turning.
            if(bUmblaetternErlaubt)
            {

                if ((p.x >= 1000) && (p.x <= CEnumStates.nSize_X) &&
                        (p.y >= 600) && (p.y <= CEnumStates.nSize_Y) &&
                        (TouchDown == false) &&
                        (n_Logic == nNIX))
                {
                    TouchStartPosition.x = p.x;
                    TouchStartPosition.y = p.y;
                    TouchDown = true;

                }


                if ((p.x >= 1100) && (p.x <= CEnumStates.nSize_X) &&
                        (p.y >= 0) && (p.y <= CEnumStates.nSize_Y) &&
                        (TouchDown == false) &&
                        (n_Logic == nNIX))
                {
                    TouchStartPosition.x = p.x;
                    TouchStartPosition.y = p.y;
                    TouchDown = true;

                }
            }


        }


        if ((event.getAction() == MotionEvent.ACTION_MOVE) &&
                (TouchDown == true))
        {

            // Offsets are measured from the DOWN point: positive when the finger moved right
            // (toward the previous page), negative when it moved left (toward the next page).
            nOffset_X =p.x - TouchStartPosition.x;
            nOffset_Y =p.y - TouchStartPosition.y;




            // Clamps the drag at the ends: on page 0 a rightward drag of 80 becomes 0, and on the
            // last page a leftward drag does too, so no turn past either end can start. Only X is
            // clamped; nOffset_Y keeps its raw value.
            if((n_Seite == 0) && ( nOffset_X > 0 ))
            {
                nOffset_X = 0;
            }

            if(((n_Seite+1) == n_MaxSeite) && ( nOffset_X < 0 ))
            {
                nOffset_X = 0;
            }



        }



        if ((event.getAction() == MotionEvent.ACTION_UP) && (n_Logic == nNIX))
        {
            TouchDown = false;
            // Every release while no slide runs goes through CHECKMOVE, even one that never
            // started a drag. With a zero offset that leaves n_Logic at nNIX.
            n_Logic = nCHECKMOVE;

            // Collapses the flap quad to a zero-width line on the right edge until a draw or
            // Umblaetternok fills it again.
            umblatter_x[0] = CEnumStates.nSize_X;
            umblatter_x[1] = CEnumStates.nSize_X;
            umblatter_y[0] = 0;
            umblatter_y[1] = 0;

            umblatter_x[2] = CEnumStates.nSize_X;
            umblatter_x[3] = CEnumStates.nSize_X;
            umblatter_y[2] = CEnumStates.nSize_Y;
            umblatter_y[3] = CEnumStates.nSize_Y;
        }


        // Runs only while the book holds no drag, which includes the UP that just ended one.
        if(!TouchDown)
        {
            int pointerCount =  event.getPointerCount();

            for (int i = 0; i < pointerCount; i++)
            {
                // Each touching pointer
                p.x = (int) (event.getX(i) / xd);
                p.y = (int) (event.getY(i) / yd);

                // The whole event goes to the page once per pointer, each time with that pointer's
                // scaled point, so a two-finger event reaches the page twice.
                CBuchseitenliste.get(n_Seite).RunGameTouchEvent(event,p);

            }




        }

    }




    /**
     * Builds the flap for a forward turn. Points 1 and 2 form the fold line at x, from top to
     * bottom. Points 0 and 3 lie half the drag distance to the left of the fold, and the clamped
     * vertical offset pushes them apart so the flap tilts.
     */
    public void Setumblatter(int x,int OffX,int OffY)
    {
        umblatter_x[1] = x;
        umblatter_x[2] = x;
        umblatter_y[1] = 0;
        umblatter_y[2] = CEnumStates.nSize_Y;


        if(OffY > 100) OffY = 100;
        if(OffY < -100) OffY = -100;




        // With x 720, OffX -480 and OffY 60: x0 = 720 - 240 - 30 = 450 and x3 = 720 - 240 + 30 =
        // 510. The clamp to ±100 limits the tilt to 50 either way, and integer division truncates
        // toward zero.
        umblatter_x[0] =  (x + (OffX/2)) - (OffY/2);
        umblatter_x[3] =  (x + (OffX/2)) +  (OffY/2);


        // The sign test reads the field nOffset_Y, which draw_blaettern2 passes in as OffY, so
        // clamping cannot change the branch. Dragging down lowers the top outer corner by OffY;
        // dragging up raises the bottom outer corner by the size of OffY.
        if(nOffset_Y >= 0)
        {
            umblatter_y[0] = 0 + OffY;
            umblatter_y[3] = CEnumStates.nSize_Y;

        }

        if(nOffset_Y < 0)
        {
            umblatter_y[3] = CEnumStates.nSize_Y + OffY;
            umblatter_y[0] = 0;

        }

        // Stops the outer corners from crossing right of the fold: with OffX -40 and OffY 100, x3
        // would be x - 20 + 50 = x + 30 and is pulled back to x.
        if(umblatter_x[0] > umblatter_x[1]) umblatter_x[0] = umblatter_x[1];
        if(umblatter_x[3] > umblatter_x[2]) umblatter_x[3] = umblatter_x[2];


    }



    /**
     * Builds the flap for a backward turn, where x is nOffset_X itself and the flap gets narrower
     * as the previous page fills the screen.
     */
    public void Setzurblatter(int x,int OffX,int OffY)
    {
        umblatter_x[1] = x;
        umblatter_x[2] = x;
        umblatter_y[1] = 0;
        umblatter_y[2] = CEnumStates.nSize_Y;


        if(OffY > 100) OffY = 100;
        if(OffY < -100) OffY = -100;




        // Taking nSize_X as 1200 and OffY as 0: with x = OffX = 400, (1200 - 400) / 2 = 400, so
        // both outer corners sit at 0. With OffX 1000 the term is 100, so the outer corners sit at
        // 900 and the flap is 100 wide.
        umblatter_x[0] =  (umblatter_x[1] - (CEnumStates.nSize_X - OffX)/2) - (OffY/2);
        umblatter_x[3] =  (umblatter_x[2] - (CEnumStates.nSize_X - OffX)/2) +  (OffY/2);


        if(nOffset_Y >= 0)
        {
            umblatter_y[0] = 0 + OffY;
            umblatter_y[3] = CEnumStates.nSize_Y;

        }

        if(nOffset_Y < 0)
        {
            umblatter_y[3] = CEnumStates.nSize_Y + OffY;
            umblatter_y[0] = 0;

        }

        if(umblatter_x[0] > umblatter_x[1]) umblatter_x[0] = umblatter_x[1];
        if(umblatter_x[3] > umblatter_x[2]) umblatter_x[3] = umblatter_x[2];


    }


    private void draw(Canvas canvas)
    {
        draw_blaettern2(canvas);
    }




    /**
     * Sliding variant: the current page and its neighbour sit side by side at full width and move
     * together by nOffset_X.
     */
    private void draw_smart(Canvas canvas)
    {




        int nWidth =  CEnumStates.nSize_X;

        if((nOffset_X == 0)  )
        {

            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            destine_Seite1.left= source_Seite.left;
            destine_Seite1.right = source_Seite.right;

            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(100, 100);
            path.lineTo(200, 200);
            path.lineTo(0, 300);
            path.lineTo(0, 0);
            path.close();
            BackbufferkarteCanvasSeite1.clipPath(path);


            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);
        }






        if((nOffset_X < 0)  )
        {
            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            if((n_Seite+1) < CBuchseitenliste.size()) CBuchseitenliste.get(n_Seite+1).draw(BackbufferkarteCanvasSeite2);


            destine_Seite1.left= source_Seite.left + nOffset_X;
            destine_Seite1.right = source_Seite.right + nOffset_X;

            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);


            destine_Seite1.left= source_Seite.left;
            destine_Seite1.right = source_Seite.right;

            // The next page starts one width to the right of the shifted current page: with width
            // 1200 and offset -300, the current page spans -300 to 900 and the next page 900 to
            // 2100.
            destine_Seite2.left= source_Seite.left + nOffset_X + nWidth;
            destine_Seite2.right = destine_Seite2.left + nWidth;


            canvas.drawBitmap(BackbufferkarteSeite2,source_Seite1,destine_Seite2,paint);
        }


        if((nOffset_X > 0)  )
        {
            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            if((n_Seite-1) >= 0 ) CBuchseitenliste.get(n_Seite-1).draw(BackbufferkarteCanvasSeite2);


            destine_Seite1.left= source_Seite.left + nOffset_X;
            destine_Seite1.right = source_Seite.right + nOffset_X;

            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);


            destine_Seite1.left = source_Seite.left;
            destine_Seite1.right = source_Seite.right;

            // The previous page ends where the current page begins: an offset of 300 places the
            // previous page at -900 to 300 and the current page at 300 to 1500.
            destine_Seite2.right= source_Seite.right - nWidth + nOffset_X;
            destine_Seite2.left = destine_Seite2.right - nWidth;


            canvas.drawBitmap(BackbufferkarteSeite2,source_Seite1,destine_Seite2,paint);
        }



    }






    /**
     * Returns a new ARGB_8888 bitmap the size of the input, showing the input only inside a fixed
     * triangle with corners (300,0), (0,480) and (480,480) in pixels and transparent everywhere
     * else.
     */
    public static Bitmap getTriangleBitmap(Bitmap bitmap, int radius){
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Point point1_draw = new Point(300, 0);
        Point point2_draw = new Point(0, 480);
        Point point3_draw = new Point(480, 480);



        Path path = new Path();
        path.moveTo(point1_draw.x, point1_draw.y);
        path.lineTo(point2_draw.x, point2_draw.y);
        path.lineTo(point3_draw.x, point3_draw.y);
        path.lineTo(point1_draw.x, point1_draw.y);
        path.close();

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(Color.parseColor("#BAB399"));
        canvas.drawPath(path, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, which is inside
        // the triangle just painted, so the fill colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);


        return output;
    }


    /**
     * Folding turn: the page being turned is drawn into the buffer and squeezed toward one side,
     * the page it reveals is drawn straight onto the canvas beneath it, and draw_Blatt then paints
     * the flap over the crease.
     */
    private void draw_blaettern2(Canvas canvas)
    {

        if(nOffset_X == 0)
        {

            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            destine_Seite1.left= source_Seite.left;
            destine_Seite1.right = source_Seite.right;


            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);
            if(Umblaettern == true)	draw_Blatt(canvas);


        }


        if(nOffset_X < 0 )
        {

            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            // The next page goes onto the canvas first so it lies underneath; the current page's
            // buffer is drawn over it afterwards.
            if((n_Seite+1) < CBuchseitenliste.size()) CBuchseitenliste.get(n_Seite+1).draw(canvas);


            // Only right changes, so the whole buffer is scaled into 0 to W + offset: at offset
            // -300 with width 1200 it is squeezed into 900 units, and the fold sits at 900.
            destine_Seite1.right = source_Seite.right + nOffset_X;

            Setumblatter(destine_Seite1.right,nOffset_X,nOffset_Y);

            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);


            draw_Blatt(canvas);

        }



        if(nOffset_X > 0 )
        {

            // A backward turn swaps the roles: the current page stays flat on the canvas and the
            // previous page grows from the left edge, scaled into 0 to nOffset_X.
            CBuchseitenliste.get(n_Seite).draw(canvas);
            if((n_Seite-1) >= 0) CBuchseitenliste.get(n_Seite-1).draw(BackbufferkarteCanvasSeite1);


            destine_Seite1.left = 0;
            destine_Seite1.right = 0 + nOffset_X;

            Setzurblatter(destine_Seite1.right,nOffset_X,nOffset_Y);


            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);


            draw_Blatt(canvas);
        }




    }





    /**
     * Paints the flap from the umblatter corners as four filled quads: a shadow, the white sheet,
     * and two gray bands along the fold.
     */
    private void draw_Blatt(Canvas canvas)
    {

        int alphaHalb,alphaVoll;

        if(Umblaettern == true)
        {
            // From 0, whatever add is, the first step lands at or below 75, is raised to 75 and
            // sets add to 10. The alpha then climbs through 85, 95 and on to 255, reaches 265, is
            // held at 255 and reverses, then falls back to 75, so the hint pulses in steps of 10.
            Umblaetternalpha = Umblaetternalpha + add;
            if(Umblaetternalpha > 255 )
            {
                Umblaetternalpha = 255;
                add = -10;
            }

            if(Umblaetternalpha <= 75 )
            {
                Umblaetternalpha = 75;
                add = 10;
            }
        }
        else
        {
            // While a drag or turn is running the flap is fully opaque, and add is set to -10 so a
            // hint that resumes without a reset fades down from 255.
            add = -10;
            Umblaetternalpha = 255;
        }


        alphaVoll = Umblaetternalpha;

        alphaHalb = Umblaetternalpha / 2;

        if(alphaHalb < 0 ) alphaHalb = 0;

        // The shadow offset grows by one for every 10 units between the top outer corner and the
        // fold, capped at 15: corners 260 apart give 26, which is held at 15.
        int Shadow = (umblatter_x[0]-umblatter_x[1])/10;
        if(Shadow < 0) Shadow = Shadow * -1;
        if(Shadow > 15) Shadow = 15;

        Paint wallpaint = new Paint();
        wallpaint .setColor(Color.DKGRAY);
        wallpaint .setStyle(Paint.Style.FILL);
        wallpaint .setAlpha(alphaHalb);


        Path wallpath = new Path();

        wallpath.reset(); // only needed when reusing this path for a new build
        // The shadow quad is moved up and left by Shadow and drawn first, so the white sheet
        // covers all of it except its edge.
        wallpath.moveTo(umblatter_x[0]- Shadow, umblatter_y[0]- Shadow );
        wallpath.lineTo(umblatter_x[1], umblatter_y[1] - Shadow);
        wallpath.lineTo(umblatter_x[2], umblatter_y[2]);
        wallpath.lineTo(umblatter_x[3] - Shadow, umblatter_y[3]);
        canvas.drawPath(wallpath, wallpaint);




        wallpaint.setColor(Color.WHITE);
        wallpaint.setStyle(Paint.Style.FILL);
        wallpaint.setAlpha(alphaVoll);


        wallpath.reset(); // only needed when reusing this path for a new build
        wallpath.moveTo(umblatter_x[0], umblatter_y[0]);
        wallpath.lineTo(umblatter_x[1], umblatter_y[1]);
        wallpath.lineTo(umblatter_x[2], umblatter_y[2]);
        wallpath.lineTo(umblatter_x[3], umblatter_y[3]);
        canvas.drawPath(wallpath, wallpaint);


        wallpaint .setColor(Color.GRAY);
        wallpaint .setStyle(Paint.Style.FILL);
        wallpaint .setAlpha(alphaHalb);
        wallpath.reset(); // only needed when reusing this path for a new build

        // Two gray bands just left of the fold, 10 units wide at half alpha and 5 units wide at
        // full alpha, darken the crease.
        wallpath.moveTo(umblatter_x[1]-10, umblatter_y[1]);
        wallpath.lineTo(umblatter_x[1], umblatter_y[1]);
        wallpath.lineTo(umblatter_x[2], umblatter_y[2]);
        wallpath.lineTo(umblatter_x[2]-10, umblatter_y[2]);
        canvas.drawPath(wallpath, wallpaint);


        wallpaint .setColor(Color.GRAY);
        wallpaint .setStyle(Paint.Style.FILL);
        wallpaint .setAlpha(alphaVoll);

        wallpath.reset(); // only needed when reusing this path for a new build
        wallpath.moveTo(umblatter_x[1]-5, umblatter_y[1]);
        wallpath.lineTo(umblatter_x[1], umblatter_y[1]);
        wallpath.lineTo(umblatter_x[2], umblatter_y[2]);
        wallpath.lineTo(umblatter_x[2]-5, umblatter_y[2]);
        canvas.drawPath(wallpath, wallpaint);


    }



    /**
     * Variant without a flap: each page image is scaled into its share of the screen, and the
     * destination rectangles are reset to full size after each blit.
     */
    private void draw_blaettern(Canvas canvas)
    {

        int nWidth =  CEnumStates.nSize_X;

        if(nOffset_X == 0)
        {
            CBuchseitenliste.get(n_Seite).draw(canvas);


        }


        if(nOffset_X < 0 )
        {

            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            if((n_Seite+1) < CBuchseitenliste.size()) CBuchseitenliste.get(n_Seite+1).draw(canvas);




            destine_Seite1.right = source_Seite.right + nOffset_X;
            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);



            destine_Seite1.left= source_Seite.left;
            destine_Seite1.right = source_Seite.right;


        }



        if(nOffset_X > 0 )
        {

            CBuchseitenliste.get(n_Seite).draw(BackbufferkarteCanvasSeite1);
            if((n_Seite-1) >= 0) CBuchseitenliste.get(n_Seite-1).draw(BackbufferkarteCanvasSeite2);


            // The current page is squeezed into offset to W while the previous page fills 0 to
            // offset, so the two meet at the drag point.
            destine_Seite1.left = source_Seite.left + nOffset_X;
            destine_Seite1.right = source_Seite.right;

            canvas.drawBitmap(BackbufferkarteSeite1,source_Seite1,destine_Seite1,paint);


            destine_Seite1.left = source_Seite.left;
            destine_Seite1.right = source_Seite.right;


            destine_Seite2.left = source_Seite.left;
            destine_Seite2.right = source_Seite.right - nWidth + nOffset_X;


            canvas.drawBitmap(BackbufferkarteSeite2,source_Seite1,destine_Seite2,paint);
        }



    }




    /**
     * Decides each idle frame whether the current page allows turning and whether the hint flap
     * shows; Umblaettern is cleared first, so it is true only in frames where every condition
     * holds.
     */
    private void Umblaetternok()
    {
        Umblaettern = false;

        // bUmblaetternErlaubt also opens the right-hand touch zones in RunGameTouchEvent.
        if( CBuchseitenliste.get(n_Seite).Get_Umblattern())  bUmblaetternErlaubt = true;
        else bUmblaetternErlaubt = false;

        if(bUmblaetternErlaubt == true)
        {

            if((nOffset_X == 0) &&
                    (TouchDown == false))
            {

                // Hint shape: the fold lies on the right edge, the top outer corner is 25 units
                // beyond it and 200 above the screen, and the bottom outer corner is 65 units
                // inside it at y 760, giving a sliver that widens toward the bottom.
                umblatter_x[1] = CEnumStates.nSize_X;
                umblatter_x[2] = CEnumStates.nSize_X;
                umblatter_y[0] = -200;
                umblatter_y[1] = 0;
                umblatter_y[2] = CEnumStates.nSize_Y;
                umblatter_y[3] = 760;

                umblatter_x[0] = (umblatter_x[1]) - 15 + 40 ;
                umblatter_x[3] = (umblatter_x[2]) - 15 - 50;


                // The first frame a hint becomes due resets the alpha so the pulse starts from its
                // low point; LastUmblaettern is cleared again only when the current page disallows
                // turning.
                if(LastUmblaettern == false)
                {
                    LastUmblaettern = true;
                    Umblaetternalpha = 0;
                }



                Umblaettern = true;

            }
        }
        else LastUmblaettern = false;



    }



    /**
     * Runs once after a release and picks the next state from nOffset_X.
     */
    private void Logic_CheckMove()
    {

        n_Logic = nNIX;


        // The threshold is 200 units: an offset of 250 plays the turn sound and completes the turn
        // to the previous page, while 150 springs back. Negative offsets mirror this toward the
        // next page.
        if(nOffset_X > 0)
        {
            if(nOffset_X > 200  )
            {
                if (Sounds != null) { Sounds.PlaySound(CSoundManager.SOUNDNR_TURNPAPER); }
                n_Logic = nMOVE_RIGHT;
            }
            else
            {
                n_Logic = nMOVE_LEFTBACK;
            }
        }


        if(nOffset_X < 0)
        {


            if(nOffset_X < -200 )
            {
                if (Sounds != null) { Sounds.PlaySound(CSoundManager.SOUNDNR_TURNPAPER); }
                n_Logic = nMOVE_LEFT;
            }
            else
            {
                n_Logic = nMOVE_RIGHTBACK;
            }


        }


        // Refreshes Umblaettern and the hint in the same frame; the hint appears only when
        // nOffset_X is 0, so a release that started a move leaves it off.
        if(bUmblaetternErlaubt  == true)
        {
            Umblaetternok();
        }






    }


    /**
     * Moves the slide 45 units left per frame. With Nextpage the target is one full width to the
     * left, after which the next page becomes current; without it the target is 0, which returns a
     * short backward drag to rest.
     */
    private void Logic_MoveLeft(boolean Nextpage)
    {
        nOffset_X = nOffset_X - 45;

        int MoveEnd = -1 * CEnumStates.nSize_X ;
        if(!Nextpage)
        {
            MoveEnd = 0;
        }


        // From a release at 100 without Nextpage: 55, 10, then -35 passes 0 and is reset to 0
        // before drawing, since Logic runs before draw. The test is strict, so landing exactly on
        // the target takes one more step.
        if(nOffset_X < MoveEnd)
        {
            nOffset_X = 0;
            n_Logic = nNIX;

            if(Nextpage == true)
            {
                Logic_NextSeite();
            }

        }
    }

    /**
     * Mirror of Logic_MoveLeft: with Nextpage the turn finishes at +nSize_X and LogicVorSeite
     * runs; without it a short forward drag returns from below 0 to rest.
     */
    private void Logic_MoveRight(boolean Nextpage)
    {
        nOffset_X = nOffset_X + 45;

        int MoveEnd =  CEnumStates.nSize_X ;
        if(!Nextpage)
        {
            MoveEnd = 0;
        }


        if(nOffset_X > MoveEnd)
        {
            nOffset_X = 0;
            n_Logic = nNIX;

            if(Nextpage == true)
            {
                LogicVorSeite();
            }
        }
    }



    /**
     * Keeps pages loaded around n_Seite and unloads the rest with DeInit.
     */
    private void SetAktiveSeite()
    {

        int nSeiteVor =   n_Seite - 1;
        int nSeiteNach =  n_Seite + 1;

        // Stops the last page's sound on every call, before any page is loaded or unloaded.
        CBuchseitenliste.get(CBuchseitenliste.size()-1).StopSound();



        for (int i=0 ; i < CBuchseitenliste.size(); i++)
        {

            // Keeps a window of three pages: with n_Seite 4, pages 3, 4 and 5 are initialised and
            // visible and only 4 is active. On page 0 the window is 0 and 1, since index -1
            // matches nothing, and on the last page (9) it is 8 and 9.
            if( (i != n_Seite) &&
                    (i != nSeiteVor) &&
                    (i != nSeiteNach) )
            {
                CBuchseitenliste.get(i).SetAktivePage(false);
                if( CBuchseitenliste.get(i).Get_Init() == true) CBuchseitenliste.get(i).DeInit();
                CBuchseitenliste.get(i).Set_Visible(false);

            }
            else
            {
                if( CBuchseitenliste.get(i).Get_Init() == false) CBuchseitenliste.get(i).Init();
                CBuchseitenliste.get(i).Set_Visible(true);

                if (i == n_Seite )
                {
                    CBuchseitenliste.get(i).SetAktivePage(true);
                }
                else CBuchseitenliste.get(i).SetAktivePage(false);
            }

        }

        // Asks for a garbage collection after DeInit has released the pages outside the window;
        // the runtime may ignore the request.
        System.gc();

    }

    /**
     * The bounds check keeps n_Seite inside the list; SetAktiveSeite still runs when already on
     * the last page.
     */
    private void Logic_NextSeite()
    {
        if((n_Seite+1) < CBuchseitenliste.size() ) n_Seite++;
        SetAktiveSeite();
    }


    private void LogicVorSeite()
    {
        if((n_Seite-1) >= 0 ) n_Seite--;
        SetAktiveSeite();
    }


    /**
     * Runs exactly one step per frame; any n_Logic value outside the six constants does nothing.
     */
    private void Logic()
    {

        switch (n_Logic)
        {
            case nNIX:
            {
                Umblaetternok();
            }
            break;

            case  nCHECKMOVE:
            {
                Logic_CheckMove();
            }
            break;

            case  nMOVE_LEFT:
            {
                Logic_MoveLeft(true);
            }
            break;

            case  nMOVE_RIGHT:
            {
                Logic_MoveRight(true);
            }
            break;

            case  nMOVE_LEFTBACK:
            {
                Logic_MoveLeft(false);
            }
            break;

            case  nMOVE_RIGHTBACK:
            {
                Logic_MoveRight(false);
            }
            break;
        }
    }

    /**
     * Logic runs before draw so the state and offsets updated this frame are what gets painted;
     * the result is true while bExitState is false.
     */
    public boolean RunState(Canvas canvas)
    {
        Logic();
        draw(canvas);
        return !bExitState;
    }

    public void onPause()
    {

    }

    public void onResume()
    {

    }

}
