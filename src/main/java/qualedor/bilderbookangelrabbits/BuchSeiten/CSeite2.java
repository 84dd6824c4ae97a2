/*
 * Init creates the background at level 1, a snow element and the hidden text, registers them and
 * then calls the base Init so the list is sorted with all three. Touches are passed to the
 * elements first; the fade-in block then runs once per Init, for any action. DeInit drops the
 * references and empties the list.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelementtext;
import qualedor.bilderbookangelrabbits.CSoundManager;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.R;

/**
 * Second page with background, snow and text. The first touch of any kind fades the text in,
 * allows turning the page and plays the second intro sound.
 */
public class CSeite2 extends CBuchseiten
{
    //Titel und Logos
    CBilderbuchelement hintergrund;
    CBilderbuchelementtext seite_text;

    Paint paint;

    //Schnee
    CSchnee schnee;

    boolean Showtext = false;
    boolean Nextpage = false;


    public CSeite2(GameView theGameViewtmp) {
        super(theGameViewtmp);
        theGameView = theGameViewtmp;
        // Set before Init; the base Init resets it to false again.
        Set_Umblattern(false);

    }

    public void Init() {
        hintergrund = new CBilderbuchelement(theGameView);
        hintergrund.SetBilderbuchelementgrafik(R.drawable.seite2);
        hintergrund.Set_pos(0,0);
        hintergrund.SetLevel(1);


        //Schnee
        schnee = new CSchnee(theGameView);
        schnee.SetBilderbuchelementgrafik(R.drawable.seite1_schnee);
        schnee.Set_pos(0,0);
        schnee.SetLevel(10);
        // No Offsetsub here, so both snow layers start from their constructed rows, and no alpha
        // animation is set for the snow.
        schnee.Bild.SetSpriteDimensioninPixel(600,200);

        seite_text = new CBilderbuchelementtext(theGameView);
        seite_text.SetString(theGameView.getResources().getString(R.string.seite2_text));
        seite_text.SetLevel(13);
        seite_text.SetMultilineText(true);
        seite_text.Setsize(30);
        seite_text.SetXYwithSize ( 45,80,715,315 );
        // The text starts invisible and Showtext is reset, so a new Init fades it in again on the
        // next touch.
        seite_text.SetAlpha(0);
        Showtext = false;

        //In die Liste einhängen
        AddBilderbuchelement(hintergrund);
        AddBilderbuchelement(schnee);
        AddBilderbuchelement(seite_text);

        super.Init();
    }

    @Override
    public void RunGameTouchEvent(MotionEvent event, Point p){
        super.RunGameTouchEvent(event, p);

        if (!Showtext){
            seite_text.StartFadeIn(5000);
            Showtext = true;
            Set_Umblattern(true);
            // Uses the shared static sound manager from the base class.
            playSound(CSoundManager.SOUNDNR_INTRO2);
        }
    }

    public void DeInit() {
        hintergrund= null;
        seite_text= null;
        schnee= null;
        super.DeInit();
    }


    public void Logic() {

    }


    public void draw(Canvas canvas)  {
        // Logic, which is empty, runs only while the page is visible.
        if (this.b_Visible) {
            Logic();
            super.draw(canvas);
        }
    }
}
