/*
 * Self-moving picture-book element that shows a two-frame run animation. The first touch inside
 * its box starts the frame timer with 250, starts the movement with Start(2000), stops the alpha
 * animation and makes the sprite fully opaque. Later presses and drags inside the box set a start
 * time from how far the movement has run and play the sound. Each draw first runs Logic, which
 * toggles the frame, then picks frames 0–1 or 2–3 depending on isBack.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBildbuchelementbewegtselbst;
import qualedor.bilderbookangelrabbits.CTimer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;

class CHaseRun extends CBildbuchelementbewegtselbst
{
    public boolean bNewFrame = false;
    CTimer timer = new CTimer();
    int Frame = 0;
    boolean firsttouch = false;

    public CHaseRun(GameView theGameViewtmp)
    {
        super(theGameViewtmp);

        Frame = 0;
        firsttouch = false;
    };

    public void RunGameTouchEvent(MotionEvent event, Point ptmp) {
        // The hit box is the unscaled size times fdensity, e.g. width 100 at fdensity 1.5 gives a
        // box 150 px wide.
        int nWidthtmp = (int) ((double) width * fdensity);
        int nHeighttmp = (int) ((double) hight * fdensity);

        boolean touchElementtmp = false;
        if ((ptmp.x >= Position.x) && (ptmp.x <= Position.x + nWidthtmp) &&
                (ptmp.y >= Position.y) && (ptmp.y <= Position.y + nHeighttmp)
                ) {
            touchElementtmp = true;
            if (!firsttouch) {
                timer.Starttimer(250);
                Start(2000);
                Bild.SetStartAnimation_alpha(false);
                Bild.SetAlpha(255);
                firsttouch = true;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchElementtmp) {
                // Fraction of Playtime already run, scaled to at most 90%: a timer value of 1000
                // with Playtime 2000 gives 0.45; a value of 50 gives 0.0225, which is below 0.05
                // and becomes 0.01.
                double fInProzent =GetTimer();
                fInProzent/= Playtime;
                fInProzent *= 0.9; //Bis 90%

                if (fInProzent<0.05) //nicht 0...
                {
                    fInProzent = 0.01;
                }
                SetStartTime(fInProzent);
                PlaySound();
            }
        }
        else if (event.getAction() ==  MotionEvent.ACTION_MOVE) {
            if (touchElementtmp) {
                double fInProzent =GetTimer();
                fInProzent/= Playtime;
                fInProzent *= 0.9; //Bis 90%

                if (fInProzent<0.05) //nicht 0...
                {
                    fInProzent = 0.01;
                }
                SetStartTime(fInProzent);
                PlaySound();
            }
        }
    }

    public void Logic(){
        super.Logic();

        if (timer.bGettimerZero())
        {
            // Each time the timer runs out the frame alternates and the timer is restarted, so the
            // two frames swap at a fixed pace.
            Frame++;
            Frame %= 2; //0,1
            timer.Starttimer(250);
        }
    };

    public void draw(Canvas canvas)
    {
        Logic();
        if (isBack) Bild.SetFrame(Frame + 2 );//2,3
        else Bild.SetFrame(Frame );//0,1
        super.draw(canvas);
    };

}
