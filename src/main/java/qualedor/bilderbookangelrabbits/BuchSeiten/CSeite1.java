/*
 * Init builds every element of the title page with its graphic, position and level, registers them
 * all, and only then calls the base Init, which sorts the list, so the order of the
 * AddBilderbuchelement calls does not decide drawing order. The logo and title alpha animations
 * are configured in Init but only started from RunGameTouchEvent, which first lets every element
 * see the event. DeInit drops the element references and empties the list; the next Init builds
 * fresh elements.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.content.res.Resources;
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

/**
 * Title page. The first touch fades out the logos and titles, fades in the story text, allows
 * turning the page and plays the intro sound.
 */
public class CSeite1 extends CBuchseiten
{
    //Titel und Logos
    CBilderbuchelement hintergrund;
    CBilderbuchelement titel;
    CBilderbuchelement logo;
    CBilderbuchelement logoangel;

    Paint paint;
    CSoundManager Sounds;

    CBilderbuchelement alter;

    //Seitentitel
    CBilderbuchelement schneehase;
    CBilderbuchelementtext titelSchneehase;

    //Schnee
    CSchnee schnee;

    //Seiteninhalt
    CBilderbuchelementtext seite1_text;

    CBilderbuchelementtext titelautor;


    boolean Logosausgeblendet = false;
    public CSeite1(GameView theGameViewtmp) {
        super(theGameViewtmp);
        theGameView = theGameViewtmp;
    }

    public void Init() {
        Sounds = new CSoundManager();

        paint = new Paint();

        hintergrund = new CBilderbuchelement(theGameView);
        hintergrund.SetBilderbuchelementgrafik(R.drawable.seite1);
        hintergrund.Set_pos(0,0);
        hintergrund.SetLevel(0);


        //Logo
        titel = new CBilderbuchelement(theGameView);
        titel.SetBilderbuchelementgrafik(R.drawable.logobilderbuch);
        titel.Set_pos(223,60);
        // The title graphic is cut into 835×120 frames and frame 1 is shown.
        titel.Bild.SetSpriteDimensioninPixel(835,120);
        titel.Bild.SetFrame(1);
        // Configured here but not started; the first touch starts it through
        // SetStartAnimation_alpha(true), like the other logo animations below.
        titel.Bild.SetAlphaAnimation(0,255,false,1,3);
        titel.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);
        titel.SetLevel(3);


        logo = new CBilderbuchelement(theGameView);
        logo.SetBilderbuchelementgrafik(R.drawable.seite1_logo);
        logo.Set_pos(11,700);
        logo.SetLevel(2);

        logo.Bild.SetAlphaAnimation(0,255,false,1,5);
        logo.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);

        logoangel = new CBilderbuchelement(theGameView);
        logoangel.SetBilderbuchelementgrafik(R.drawable.seite1_logoangel);
        logoangel.Set_pos(180,695);
        logoangel.SetLevel(2);

        logoangel.Bild.SetAlphaAnimation(0,255,false,1,5);
        logoangel.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);

        //Alter
        alter = new CBilderbuchelement(theGameView);
        alter.SetBilderbuchelementgrafik(R.drawable.seite1_alter);
        alter.Set_pos(1110,647);
        alter.SetLevel(3);

        alter.Bild.SetAlphaAnimation(0,255,false,1,5);
        alter.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);

        //Schneehase
        schneehase = new CBilderbuchelement(theGameView);
        schneehase.SetBilderbuchelementgrafik(R.drawable.seite1_schneehase);
        schneehase.Set_pos(490,360);
        schneehase.SetLevel(3);

        schneehase.Bild.SetAlphaAnimation(0,255,false,1,5);
        schneehase.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);

        //Schnee
        schnee = new CSchnee(theGameView);
        schnee.SetBilderbuchelementgrafik(R.drawable.seite1_schnee);
        schnee.Set_pos(0,0);
        schnee.SetLevel(10);
        schnee.Bild.SetAlphaAnimation(0,255,false,1,5);
        // Unlike the logos, the snow's alpha animation runs in the NUP direction, yet it is
        // started by the same first touch.
        schnee.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NUP);
        schnee.Bild.SetSpriteDimensioninPixel(600,200);

        // Starts the first snow layer 800 px higher, its rows at -1000 to -200 instead of -200 to
        // 600, so those flakes enter the page later than the second layer.
        schnee.Offsetsub(800);


        Resources res = theGameView.getResources();
        titelSchneehase = new CBilderbuchelementtext(theGameView);
        titelSchneehase.SetXY(850,220);
        titelSchneehase.SetLevel(3);

        titelSchneehase.Setsize(60);
        titelSchneehase.SetShadow(true);
        titelSchneehase.SetString(res.getString(R.string.seite1_name));


        titelautor = new CBilderbuchelementtext(theGameView);
        titelautor.SetXY(850,250);
        titelautor.SetLevel(3);

        titelautor.Setsize(30);
        titelautor.SetShadow(true);
        titelautor.SetString(res.getString(R.string.seite1_autor));

        seite1_text = new CBilderbuchelementtext(theGameView);
        seite1_text.SetString(res.getString(R.string.seite1_text));
        seite1_text.SetLevel(13);
        seite1_text.SetMultilineText(true);
        seite1_text.Setsize(30);
        seite1_text.SetXYwithSize ( 280,450,1000,600 );
        // Fully transparent until the first touch calls StartFadeIn(5000).
        seite1_text.SetAlpha(0);


        //In die Liste einhängen
        AddBilderbuchelement(hintergrund);
        AddBilderbuchelement(alter);
        AddBilderbuchelement(logo);
        AddBilderbuchelement(logoangel);
        AddBilderbuchelement(schneehase);
        AddBilderbuchelement(titel);
        AddBilderbuchelement(schnee);
        AddBilderbuchelement(titelSchneehase);
        AddBilderbuchelement(seite1_text);
        AddBilderbuchelement(titelautor);

        // Reset so that after DeInit and a new Init the first touch fades the logos again.
        Logosausgeblendet = false;

        // Must follow all AddBilderbuchelement calls: the base Init sorts the list, resets
        // umblättern and creates the shared sound manager.
        super.Init();

        Set_Umblattern(false);
    }

    public void DeInit() {
        hintergrund= null;

        titel = null;
        logo= null;
        alter= null;
        schneehase= null;
        schnee= null;
        titelSchneehase= null;
        seite1_text= null;
        titelautor = null;
        logoangel=null;
        // Empties the element list; until Init runs again the page has no elements to draw or
        // touch.
        super.DeInit();
    }

    boolean bDrive = false;

    double horizontVector =0;



    @Override
    public void RunGameTouchEvent(MotionEvent event, Point p){
        // Elements handle the event first, before the fades below are started.
        super.RunGameTouchEvent(event, p);
        //Logo ausblenden
        if (!Logosausgeblendet){
          alter.Bild.SetStartAnimation_alpha(true);
            logo.Bild.SetStartAnimation_alpha(true);
            logoangel.Bild.SetStartAnimation_alpha(true);
            titel.Bild.SetStartAnimation_alpha(true);
            schneehase.Bild.SetStartAnimation_alpha(true);
            schnee.Bild.SetStartAnimation_alpha(true);
            titelSchneehase.StartFadeOut(3000);
            titelautor.StartFadeOut(3000);
            seite1_text.StartFadeIn(5000);

            Logosausgeblendet =true;
            // From now on Get_Umblattern returns true, so the page may be turned.
            Set_Umblattern(true);
            // Goes through the base class's static sound manager created in Init.
            playSound(CSoundManager.SOUNDNR_INTRO);
        }
    }


    /**
     * Empty, but called on every visible draw.
     */
    public void Logic() {
    }


    public void draw(Canvas canvas)  {
        // Checked here as well, so Logic runs only while the page is visible.
        if (this.b_Visible) {
            Logic();
            super.draw(canvas);
        }
    }
}
