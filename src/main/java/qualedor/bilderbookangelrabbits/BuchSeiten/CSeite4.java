/*
 * Builds one picture-book page from a background, a snow layer, a hidden multiline text and a hare
 * moving between two points, and registers all of them with the base page. Init creates these
 * elements, so it has to run before any touch reaches RunGameTouchEvent, which uses seite_text.
 * The first touch fades the text in and allows page turning, and later touches only reach the base
 * handler. DeInit drops the element references before the base cleanup.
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

public class CSeite4 extends CBuchseiten 
{
	///Objekte der Seite
	CBilderbuchelement hintergrund;
	CSchnee schnee;
	
	CBilderbuchelementtext seite_text;
	//Spezial Objekte der Seite
	CHaseRun hase;
	//
	Paint paint;
	
	boolean Showtext=false;
	boolean Nextpage=false;
	
	/**
	 * Konstruktor
	 * @param theGameViewtmp Zeiger auf aktuelles Spiel View
	 */
	public CSeite4(GameView  theGameViewtmp) 
	{
		super(theGameViewtmp);
		
		theGameView=theGameViewtmp;
		// Page turning stays locked until the first touch sets it to true.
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
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite4);
		hintergrund.Set_pos(0, 0);
		hintergrund.SetLevel(1);
		
		//Schnee
		schnee= new CSchnee(theGameView);
		schnee.SetBilderbuchelementgrafik(R.drawable.seite1_schnee);
		schnee.Set_pos(0, 0);
		schnee.SetLevel(10);
		schnee.Bild.SetSpriteDimensioninPixel(600, 200);	
		//Text
		seite_text=new CBilderbuchelementtext(theGameView);
 		seite_text.SetString(theGameView.getResources().getString(R.string.seite4_text));  //<--Text Resourcen file
 		seite_text.SetLevel(13);
		seite_text.SetMultilineText(true);
		seite_text.Setsize(30);
		seite_text.SetXYwithSize(510, 100, 1200, 500);
		// Alpha 0 keeps the text unseen until the fade-in started by the first touch.
		seite_text.SetAlpha(0);
		Showtext=false;	
		//Spezial Objekt
		//1.Hase
		hase= new CHaseRun(theGameView);
		hase.SetBilderbuchelementgrafik(R.drawable.seite4_hase);
		hase.Set_pos(850, 580);
		// The start point matches the placement at 850,580, and the end point 400,580 is on the
		// same row, so the hare's path is purely horizontal.
		hase.Set_Startpos(850, 580);
		hase.Set_Endpos(400, 580);
		hase.Vector_f_Listener(0.5f);
		hase.Start(32000000L);
		hase.SetisVorwardandBack(true);
		hase.Bild.SetSpriteDimensioninPixel(200, 190);	
		hase.SetLevel(3);	
		hase.SetSoundManager(Sounds,CSoundManager.SOUNDNR_LACHEN);
		hase.Bild.SetAlphaAnimation(100, 255, true, 1, 10);
		hase.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);
		hase.Bild.SetStartAnimation_alpha(true);
		
		
		//Hinzufügen der Objekte
		AddBilderbuchelement(hintergrund);
		AddBilderbuchelement(schnee);
		AddBilderbuchelement(seite_text);
		AddBilderbuchelement(hase);
		
		//Init der Klasse
		super.Init();
	}
	/**
     * DeInit Eigene Variablen löschen.
     *
     */
    public void DeInit() 
    {
    	//Löschen der Objekte
    	hintergrund=null;
    	schnee=null;
    	seite_text=null;
    	hase=null;
    	super.DeInit();
    }
	 /**
	  * Logic Methode
	  * 
	  */
	public void Logic()
	{

	}
	
	@Override
	public void RunGameTouchEvent(MotionEvent event, Point p) {
		super.RunGameTouchEvent(event, p);
		// Init resets Showtext to false, so the fade-in and the unlocking of page turning run once
		// after each Init.
		if(Showtext==false	)
		{	
			seite_text.StartFadeIn(5000);
			Showtext=true;
			Set_Umblattern(true);
		}

		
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
