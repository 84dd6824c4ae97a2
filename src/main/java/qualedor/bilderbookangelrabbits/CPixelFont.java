/*
 * Bitmap font drawn from one horizontal strip image in which glyphs sit side by side. Callers
 * register each glyph's pixel width, then SetFrame_XDimensionAbschluss turns the widths into
 * running right edges. drawLetter then maps a character code to a slot and copies that slot's
 * slice at the position from SetXY. A separate table holds per-letter advance widths keyed by the
 * same mapping and is never summed.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class CPixelFont {
	
	private Bitmap bmp;
	
	Rect source;
	Rect destin;
	

	int nWidth,nHeight;
	/**
	 * Set from the display density for the resize, then forced to 1, so all later width scaling
	 * multiplies by 1.
	 */
	private float fdensity;

	Paint drawPaint;

	/**
	 * 100 slots of glyph widths, which become cumulative right edges after
	 * SetFrame_XDimensionAbschluss; the int list mirrors them for drawing.
	 */
	private  List <Float>   frameArray_X   = new ArrayList<Float>();
	private  List <Integer> frameArray_X_int   = new ArrayList<Integer>();
	private  List <Integer> frameArray_BUCHSTABE_X_int   = new ArrayList<Integer>();
	
	int nX,nY;
	int nX_Satz,nY_Satz;
	
	
	private static GameView theGameView;

	
	
	public CPixelFont(GameView theGameViewtmp,int IDtmp) 
	{
		theGameView=theGameViewtmp;
		fdensity=theGameView.getResources().getDisplayMetrics().density;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable=true;
		
		Bitmap   bmptmp = BitmapFactory.decodeResource(theGameView.getResources(), IDtmp, options);		
		bmp=CResizeBitmap(bmptmp);
		
    	// Fixed 100 slots; slot indices passed later must stay below 100 or List.set throws.
    	for (int i=0;i<100;i++)
		{
			frameArray_X.add(Float.valueOf(0));
			frameArray_X_int.add(Integer.valueOf(0));
			frameArray_BUCHSTABE_X_int.add(Integer.valueOf(0));
		}
		
		source=new Rect(0,0,0,0);
		destin=new Rect(0,0,0,0);

		nWidth=bmp.getWidth();
		nHeight=bmp.getHeight();
		
		drawPaint=new Paint();

	}

	private Bitmap CResizeBitmap(Bitmap tmp)
	{
	    int nNewWidth, nNewHeight;
	    int width=tmp.getWidth();
        int height=tmp.getHeight();

        


	    
	        // Divides by density, e.g. a 300x40 bitmap at density 2 becomes 150x20, undoing
	        // density scaling so pixel widths match the image.
	        nNewWidth=(int) (width/fdensity);
	        nNewHeight=(int)(height/fdensity);

	    
	    
	    // calculate the scale
	    float scaleWidth = ((float) nNewWidth) / width;
	    float scaleHeight = ((float) nNewHeight) / height;
	 
	    // createa matrix for the manipulation
	    Matrix matrix = new Matrix();
	    // resize the bit map
	    matrix.postScale(scaleWidth, scaleHeight);
	    // recreate the new Bitmap
	    Bitmap resizedBitmap = Bitmap.createBitmap(tmp, 0,0, width, height,matrix, true );
	    // Setting this to 1 means widths given later are used as raw pixels of the resized strip.
	    fdensity=1;

	    return resizedBitmap;
	}
	
	public void SetFrame_XDimension(int Frame,int nPixel)
	{
		frameArray_X.set(Frame, nPixel*fdensity);
	}
	
	public void SetFrame_XDimensionBuchstabe(int Letter,int nPixel)
	{
		int Frame=GetLetterToint(Letter);
		frameArray_BUCHSTABE_X_int.set(Frame, (int) (nPixel*fdensity));
	}
	
	public int GetAbstand_XBuchstabe(int Letter)
	{
		int Frame=GetLetterToint(Letter);
		
		
		return frameArray_BUCHSTABE_X_int.get(Frame);
	}
	
	public int GetHIGHT()
	{
	
		
		return nHeight;
	}
	
	/**
	 * Call once after all widths are set; e.g. widths 10, 12, 8 become right edges 10, 22, 30.
	 * Running it again would re-sum values that are already cumulative.
	 */
	public void SetFrame_XDimensionAbschluss()
	{
		float xDim=0;

		for (int i=0;i<100;i++)
		{
			xDim=xDim+frameArray_X.get(i);
			frameArray_X.set(i,  xDim);
			frameArray_X_int.set(i,  (int) xDim);
		}		
	}
	
	public void SetFrame_XDimensionAll(int nPixel)
	{
		for (int i=0;i<100;i++)
		{
			frameArray_X.set(i,  nPixel*fdensity);
			frameArray_BUCHSTABE_X_int.set(i,  (int) (nPixel*fdensity));
		}	
	}


	public void SetXY(int X,int Y)
		{
			nX_Satz=X;
			nY_Satz=Y;

		}
	
	/**
	 * Takes a slot index, not a character code, and returns that glyph's width as the difference
	 * of adjacent cumulative edges.
	 */
	public float GetAbstand(int nLetter)
	{ 
		float Abstand;

		if (nLetter>0)
			Abstand=(frameArray_X.get(nLetter)-frameArray_X.get(nLetter-1));
		else
			Abstand=frameArray_X.get(nLetter);
		
		return Abstand;
	}
	
	public int GetLetterToint(int nLetter)
	{
		// 'A'-'Z' and 'a'-'z' share slots 0-25, space is 26, '0'-'9' are 27-36, '.' is 37 and '!'
		// is 38; any other code falls back to slot 0, the 'A' glyph.
		if (nLetter>=65 && nLetter<=90)
			return (nLetter-65);
		else if (nLetter>=97 && nLetter<=122)
			return (nLetter-97);
		else if (nLetter>=48 && nLetter<=57)
			return (nLetter-21);
		else if (nLetter==32) //space
			return 26;
		else if (nLetter==33) //!
			return 38;
		else if (nLetter==46) //.
			return 37;
		else
			return 0;
		
		
	}

	
	public void drawLetter(Canvas canvas, int nLetter)
	{
		
		int i=GetLetterToint(nLetter);
		
		// Slot 0 starts at the strip's left edge; every other slot starts at the previous slot's
		// right edge.
		if (i==0)
			source.left=0;
		else
			source.left= frameArray_X_int.get(i-1);
		
		source.right= frameArray_X_int.get(i);
		source.top=0;
		source.bottom=nHeight;

		
		destin.left=nX_Satz;
		// The target keeps the source width and full bitmap height, so glyphs are copied without
		// scaling.
		destin.right=nX_Satz + (source.right-source.left);
		
		
		destin.top=nY_Satz;
		destin.bottom=nY_Satz+nHeight;
			
		canvas.drawBitmap(bmp, source,destin, drawPaint);
	}
		
	
	
	/**
	 * Draws slices 0 to 39 with white boxes and index/width labels, saving and restoring the SetXY
	 * position.
	 */
	public void drawLettersDebug(Canvas canvas)
	{
		int Abstand;
		int nY_SatzSave=nY_Satz;
		int nX_SatzSave=nX_Satz;
		String tmp;
		for (int i=0;i<40;i++)
		{
			drawLetter(canvas,i);
			
			Abstand=(int) GetAbstand(i);
			Rect destinedebug=new Rect(nX_Satz,nY_Satz,nX_Satz+Abstand,nY_Satz+nHeight);
			Paint paint= new Paint();
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			canvas.drawRect(destinedebug, paint);
			
			tmp=Integer.toString(i)+"/"+Integer.toString((int) (Abstand/fdensity));
			
			Paint paint_Eigenschaft=new Paint();
	        
	        paint_Eigenschaft.setAlpha(255);
	        paint_Eigenschaft.setFakeBoldText(false);
	       
	        paint_Eigenschaft.setTextSize(30);
				 	           
			paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);
	        
	        paint_Eigenschaft.setColor(Color.BLACK);
	        canvas.drawText(tmp,nX_Satz,nY_Satz+nHeight, paint_Eigenschaft);
	        paint_Eigenschaft.setColor(Color.WHITE);
	        canvas.drawText(tmp,nX_Satz+1,nY_Satz+nHeight+1, paint_Eigenschaft);
			
			
			nX_Satz=nX_Satz+Abstand;
			
			// Wraps to a new row 10 px below once the cursor passes x=500.
			if (nX_Satz>500)
			{
				nX_Satz=0;
				nY_Satz=nY_Satz+nHeight+10;
			}
		}
		
		nY_Satz=nY_SatzSave;
		nX_Satz=nX_SatzSave;
	}
}
