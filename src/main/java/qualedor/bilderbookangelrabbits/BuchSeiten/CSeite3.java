/*
 * Page with background, snow, text, a snowball and a hare that starts hidden. The snowball's alpha
 * animation starts in Init, while the hare's starts only when a press or drag lands inside the
 * snowball's box; that swaps the snowball for the hare, allows turning the page and plays the page
 * sound. Independently, the first touch of any kind fades the text in once per Init. As on the
 * other pages, Init adds all elements before calling the base Init, which sorts them.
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
import qualedor.bilderbookangelrabbits.Sprite2D;

public class CSeite3 extends CBuchseiten
{
    //Titel und Logos
    CBilderbuchelement hintergrund;
    CBilderbuchelement schneeball;
    CBilderbuchelement hase;
    CBilderbuchelementtext seite_text;

    Paint paint;

    //Schnee
    CSchnee schnee;

    boolean Showtext = false;
    boolean Nextpage = false;

    public CSeite3(GameView theGameViewtmp) {
        super(theGameViewtmp);
        theGameView = theGameViewtmp;
        Set_Umblattern(false);
    }

    public void Init() {
        hintergrund = new CBilderbuchelement(theGameView);
        hintergrund.SetBilderbuchelementgrafik(R.drawable.seite3);
        hintergrund.Set_pos(0,0);
        hintergrund.SetLevel(1);

        //Schnee
        schnee = new CSchnee(theGameView);
        schnee.SetBilderbuchelementgrafik(R.drawable.seite1_schnee);
        schnee.Set_pos(0,0);
        schnee.SetLevel(10);
        schnee.Bild.SetSpriteDimensioninPixel(600,200);


        //Hase
        hase = new CBilderbuchelement(theGameView);
        hase.SetBilderbuchelementgrafik(R.drawable.seite3_hase);
        hase.Set_pos(565,277);
        hase.SetLevel(5);
        hase.Bild.SetAlphaAnimation(0,255,false,1,5);
        hase.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NUP);
        // Hidden until the snowball is touched; its alpha animation is configured but started only
        // then.
        hase.SetVisible(false);

        //Schneeball
        schneeball = new CBilderbuchelement(theGameView);
        schneeball.SetBilderbuchelementgrafik(R.drawable.seite3_ball);
        schneeball.Set_pos(623,306);
        schneeball.SetLevel(4);
        schneeball.Bild.SetAlphaAnimation(50,255,true,1,10);
        schneeball.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);
        // Started right away, unlike the hare, so the snowball animates before any touch.
        schneeball.Bild.SetStartAnimation_alpha(true);

        seite_text = new CBilderbuchelementtext(theGameView);
        seite_text.SetString(theGameView.getResources().getString(R.string.seite3_text));
        seite_text.SetLevel(13);
        seite_text.SetMultilineText(true);
        seite_text.Setsize(30);
        seite_text.SetXYwithSize ( 25,550,600,780 );
        seite_text.SetAlpha(0);
        Showtext = false;



        //In die Liste einhängen
        AddBilderbuchelement(hintergrund);
        AddBilderbuchelement(schnee);
        AddBilderbuchelement(seite_text);
        AddBilderbuchelement(hase);
        AddBilderbuchelement(schneeball);

        super.Init();
    }

    public void DeInit()
    {
        hintergrund= null;
        schnee= null;
        seite_text= null;
        schneeball=null;
        hase=null;



        super.DeInit();
    }



    public void Logic() {

    }


    @Override
    public void RunGameTouchEvent(MotionEvent event, Point p){
        super.RunGameTouchEvent(event, p);


        // Without braces, this if guards only the box test below; the box is the 180×180 square
        // from the snowball's position 623,306 to 803,486, written as fixed numbers, so it must be
        // changed along with any change to schneeball's Set_pos.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE))
        if ((p.x >= 623) && (p.x <= 623+180) && (p.y >= 306) && (p.y <= 486) ){
                hase.Bild.SetStartAnimation_alpha(true);
                hase.SetVisible(true);
                schneeball.SetVisible(false);

            // Runs on every press or drag inside the box, so the sound is started again each time,
            // not just the first.
            Set_Umblattern(true);
            playSound(CSoundManager.SOUNDNR_SEITE3);
        }

        // Any action, inside or outside the box, counts, and only the first one per Init starts
        // the fade.
        if (!Showtext){
            seite_text.StartFadeIn(5000);
            Showtext = true;
        }
    }

    public void draw(Canvas canvas)  {
        if (this.b_Visible) {
            Logic();
            super.draw(canvas);
        }
    }
}
