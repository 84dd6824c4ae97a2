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

public class CSeite8 extends CBuchseiten {

	CBilderbuchelement hintergrund;
	
	CStars star;
	CBilderbuchelement tuch;
	CBilderbuchelement hasekopf;
	
	CBilderbuchelementtext seite_text;

	Paint paint;
	
	boolean Showtext=false;
	/**
	 * Konstruktor
	 * @param theGameViewtmp Zeiger auf aktuelles Spiel View
	 */
	public CSeite8(GameView  theGameViewtmp) 
	{
		super(theGameViewtmp);
		
		theGameView=theGameViewtmp;
		Set_Umblattern(false);
		
	}
	/**
	 * Init Methode
	 * 
	 */
	public void Init()
	{
		//Hintergrund
		hintergrund= new CBilderbuchelement(theGameView);
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite8);
		hintergrund.Set_pos(0, 0);
		hintergrund.SetLevel(1);
				
		//Text
		seite_text=new CBilderbuchelementtext(theGameView);
 		seite_text.SetString(theGameView.getResources().getString(R.string.seite8_text));  //<--Text Resourcen file
 		seite_text.SetLevel(13);
		seite_text.SetMultilineText(true);
		seite_text.Setsize(30);
		seite_text.SetXYwithSize(40, 500, 650, 750);
		seite_text.SetAlpha(0);
		Showtext=false;	
	
		//Hasekopf
		hasekopf=new CBilderbuchelement(theGameView);
		hasekopf.SetBilderbuchelementgrafik(R.drawable.seite8_hasekopf);
		hasekopf.Set_pos(611, 233);
		hasekopf.SetLevel(15);
		hasekopf.Bild.SetAlphaAnimation(0, 255, false, 1, 5);
		hasekopf.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NUP);
		// The head stays hidden until its hit area is touched.
		hasekopf.SetVisible(false);
		//Klick bild
		tuch=new CBilderbuchelement(theGameView);
		tuch.SetBilderbuchelementgrafik(R.drawable.seite8_blink);
		tuch.Set_pos(647, 304);
		tuch.SetLevel(4);
		tuch.Bild.SetAlphaAnimation(50, 255, true, 1, 10);
		tuch.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);
		tuch.Bild.SetStartAnimation_alpha(true);
		//Stern animation
		star= new CStars(theGameView);
		star.SetBilderbuchelementgrafik(R.drawable.seite8_star);
		star.Set_pos(0, 0);
		star.SetLevel(10);
		star.Offsetsub(20);
		star.Bild.SetSpriteDimensioninPixel(25, 25);
		
		//Hinzufügen der Objekte
		AddBilderbuchelement(hintergrund);
		AddBilderbuchelement(seite_text);
		AddBilderbuchelement(star);
		AddBilderbuchelement(tuch);
		AddBilderbuchelement(hasekopf);
		
		//Init der Klasse
		super.Init();
	}

    /**
     * RunGameTouchEvent
     * Reagiert auf den Touchevents
     * @param event Touch Event Werte der Eingabe auf dem Screen
     * @param p Transformierte xy Koordinaten
     */
	@Override
	public void RunGameTouchEvent(MotionEvent event, Point p) {
		super.RunGameTouchEvent(event, p);
		//Hasekopf 
		if(((event.getAction()==MotionEvent.ACTION_DOWN) || (event.getAction()==MotionEvent.ACTION_MOVE)	) 
				&& (p.x>=611 && p.x<=911 && p.y>=233 && p.y<=533))
		{
			// There is no once-only flag here: every DOWN or MOVE inside the square runs this
			// block again, including the sound.
			hasekopf.Bild.SetStartAnimation_alpha(true);
			hasekopf.SetVisible(true);
			tuch.SetVisible(false);
			star.SetShow(true);
			// On this page only the hit on the head unlocks page turning; the text fade-in below
			// does not.
			Set_Umblattern(true);
			playSound(CSoundManager.SOUNDNR_SEITE8);
		}
		
		// The text fades in on the first touch of any kind, anywhere, whether or not the head was
		// hit.
		if(Showtext==false	)
		{	
			seite_text.StartFadeIn(5000);
			Showtext=true;
			
			
		}

		
	}
	
    
	/**
     * DeInit Eigene Variablen löschen.
     *
     */
    public void DeInit() 
    {
    	//Löschen der Objekte
    	hintergrund=null;
    	seite_text=null;
     	star=null;
     	
     	hasekopf=null;
    	tuch=null;
    	
    	super.DeInit();
    }
	 /**
	  * Logic Methode
	  * 
	  */
	public void Logic()
	{
	}
	  public void draw(Canvas canvas) 
	  {
		 //Nur wenn sichtbar, Logic ausführen
		 if(b_Visible	) 
		 {
			 Logic();
			 super.draw(canvas);
		 }
	    
	  }
}
