/*
 * Screen button that is either a sprite or a plain rectangle, with optional outlined text on top.
 * TouchEventTest does the hit test; on a sprite hit it switches to a second frame for a few draws
 * and plays the click sound. draw() pulls a fresh position from an attached CPointArray before
 * painting and counts the pressed frame back down. The sound is loaded only if
 * CEnumStates.SetContext ran before construction.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;

public class CButton {
	GameView theGameView;


	/**
	 * When set, the sprite decides both hit testing and size; when null, the x/y/width/hight
	 * rectangle is used.
	 */
	Sprite2D buttongrafik=null;
	
	String str_ButtonText=null;
	int width;
	float fdensity=1.0f;
	int Frame=0;
	/**
	 * Number of draw calls left showing the pressed frame; draw() decrements it and resets Frame
	 * to 0 once it drops below zero.
	 */
	int nCountFrame=0;
	int x;
	int y=0;
	int hight=40;
	public MediaPlayer SoundClick=null;

	boolean bTouch,bPointArray;
	Typeface   Font_typ;
	Paint	   paint_Text;
	CPointArray PointArray;
	
	public void SetText(String Texttmp)
	{
		str_ButtonText=Texttmp;
	}
	public void Setfdensity(float tmp)
	{
		fdensity=tmp;
	}
	public void SetPointArray(CPointArray tmp)
	{
		bPointArray=true;
		PointArray=tmp;
	}
	public void SetPos(int xtmp,int ytmp)
	{
		x=xtmp;
		y=ytmp;
	}
	public void SetSprite(Sprite2D tmp)
	{
		 buttongrafik=tmp;
		 // Size is taken from the sprite, so later SetWidth/SetHight calls override it.
		 width=buttongrafik.GetnWidthd();
		 hight=buttongrafik.GetnHeightd();
	}
	public void SetHight(int tmp)
	{

		hight=tmp;
	}
	public void SetWidth(int tmp)
	{
		width=tmp;
	}
	public void SetTouch(boolean tmp)
	{
		bTouch=tmp;	
	}
	public void SetGrafik(int IDtmp)
	{
		Sprite2D tmp=new Sprite2D(theGameView,IDtmp); 
		tmp.SetSpriteDimension(1,2);
		SetSprite(tmp);
	}
	public void SetDimension(int x,int y)
	{
		if (buttongrafik!=null)
			buttongrafik.SetSpriteDimension(x,y);
	}
	public boolean TouchEventTest(Point ptmp)
	{
		 boolean ok;
		 if (buttongrafik!=null)
		 {
			 ok=buttongrafik.TouchEventTest(ptmp) ;
			 // Only multi-frame sprites get the pressed look; with nCountFrame=5, frame 1 is
			 // painted on six draws (counts 5 to 0) before reverting.
			 if (ok==true && buttongrafik.GetAnzFrames()>1)
			 {
				 Frame=1;
				 nCountFrame=5;
			 }

			 if (ok==true && SoundClick!=null)
			 {
				 // Sound plays for SOUNDFX and SOUNDON alike; only SOUNDOFF silences it.
				 if (CEnumStates.GetSoundPlay()!=CEnumStates.SOUNDOFF)
				 {
					 SoundClick.start();
				 }

			 }
			 
			return ok; 
		 }
		 else
		 {
			 // Rectangle is scaled by density, e.g. width 100 at fdensity 1.5 covers x to x+150,
			 // edges inclusive.
			 int nWidthtmp=(int) (((double)width)*fdensity);
			 int nHeighttmp=(int) (((double)hight)*fdensity);
		 
			 if (ptmp.x >=  x && ptmp.x <=x+nWidthtmp)
				 if (ptmp.y >=y && ptmp.y <= y+nHeighttmp )
					 ok=true;
				else
					ok=false;
			 else
				 ok=false;
		 }
		 return ok;

	}
		
	public CButton(GameView theGameViewtmp)
	{
		theGameView=theGameViewtmp;
		bPointArray=false;
		bTouch=false;
		Font_typ= Typeface.create("Arial",Typeface.NORMAL);
		paint_Text= new Paint();
		paint_Text.setColor(Color.BLACK);

		paint_Text.setTypeface(Font_typ);
		paint_Text.setTextSize(24);

		paint_Text.setTextAlign(Paint.Align.LEFT);
		paint_Text.setAntiAlias(true);
		if (CEnumStates.GetContext()!=null)
			SoundClick= MediaPlayer.create(CEnumStates.GetContext(), R.raw.klick);


	}
	public void draw(Canvas canvas)
	 {
		 if (bPointArray==true)
		 {
			// An attached point array overrides any SetPos value on every draw.
			Point tmp=PointArray.GetPos();
			x=tmp.x;
			y=tmp.y;
		 }

		  if (buttongrafik!=null)
		  {

			  	buttongrafik.SetFrame(Frame);
				buttongrafik.SetXY(x, y);
				buttongrafik.draw(canvas);

			   nCountFrame=nCountFrame-1;
			   if (nCountFrame<0)
			   {
				   nCountFrame=0;
				   Frame=0;
			   }
		  }
		  if (str_ButtonText!=null)
		  {
			  // Text height follows the button height, and the baseline sits at y+hight so the
			  // glyphs fill the box downward from y.
			  paint_Text.setTextSize(hight);
			  paint_Text.setStyle(Paint.Style.STROKE);
			  paint_Text.setStrokeMiter(10);
			  paint_Text.setStrokeWidth(2);
			  paint_Text.setColor(Color.BLACK); 
			  // First pass paints a black stroked outline; the filled pass below draws over it,
			  // grey while touched and white otherwise.
			  canvas.drawText(str_ButtonText, x, y+hight, paint_Text);

			  paint_Text.setStyle(Paint.Style.FILL);
			  if (bTouch== true)
				  paint_Text.setColor(Color.GRAY);
			  else 
				  paint_Text.setColor(Color.WHITE);

			  canvas.drawText(str_ButtonText, x, y+hight, paint_Text);
		
		  }	  
	}

}
