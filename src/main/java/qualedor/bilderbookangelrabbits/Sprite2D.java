/*
 * Holds one game bitmap, splits it into a grid of frames and draws the current frame to a Canvas,
 * with optional timed frame animation, alpha fading and movement along a CPointArray path. Bitmaps
 * come from app resources, an HTTP URL, a file in external storage or a passed Bitmap. Several
 * loading paths scale the bitmap by 1/fdensity in resizeImage, which then sets fdensity to 1, so
 * later size math divides by 1. Resource bitmaps can be shared through a static, reference-counted
 * list keyed by resource ID, so sprites built from the list with the same ID draw the same Bitmap
 * object. Usual order: a constructor (which runs Init), then SetSpriteDimension or
 * SetSpriteDimensioninPixel for the frame grid and collision circle, then draw once per frame;
 * further helpers rewrite the bitmap's alpha channel pixel by pixel.
 */
package qualedor.bilderbookangelrabbits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 *
 *This class is a simple spriteclass with all neccesary functions for games
 *
 *Functions: Load Png and keep them in a list,load from filestream,add alpha,scaling,copy alpha or bitmaps 
 */
public class Sprite2D {

	/**
	 * Shared by all instances, with one entry per resource ID holding the decoded bitmap, a user
	 * count and a stored density; SetNewbmp adds or counts, Getbmp and GetNewfdensity read,
	 * Removebmp decrements and recycles.
	 */
	private static List<Bitmapdata> bmpList = new ArrayList<Bitmapdata>();

	
	
	/**
	 * loads a resource bitmap without density scaling
	 * @param IDtmp
	 */
	public Bitmap SetNewbmp2(int IDtmp,BitmapFactory.Options optionstmp) {

		// Decodes at the resource's stored pixel size without density scaling; no resize follows,
		// so fdensity is set to 1 and Init and the size helpers then divide by 1.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;

		Bitmap btmp = BitmapFactory.decodeResource(theGameView.getResources(),
				IDtmp,options);
		fdensity=1f;
		return btmp;

	}
	
	/**
	 * Decodes and caches only when no entry with this ID exists yet; an existing entry counts one
	 * more user, so Removebmp recycles it only after the last one.
	 */
	public void SetNewbmp(int IDtmp,BitmapFactory.Options optionstmp) {
		
		boolean bNewbmp = true;

		int nAnz = bmpList.size();

		if (nAnz > 0) {

			// Scans the whole list from the end without stopping at a match; entries are only
			// added when no match exists, so each ID has at most one entry and its count rises by
			// one.
			ListIterator<Bitmapdata> it = bmpList.listIterator(bmpList.size());

			while (it.hasPrevious()) {

				Bitmapdata data = it.previous();

				if (data.nID == IDtmp) {
					bNewbmp = false;
					data.nCount++;
				}

			}

		}
		
		if (bNewbmp) {
			
			// Caller options are used as given; purgeable, input-shareable options are built only
			// when none are passed.
			BitmapFactory.Options options =  optionstmp;
			if ( optionstmp==null){
				options = new BitmapFactory.Options();
				options.inPurgeable = true; // Tell to gc that whether it needs free memory, the Bitmap
											// can be cleared
				options.inInputShareable = true; // Which kind of reference will be used to recover the
												// Bitmap data after being clear, when it will be used in the
												// future
				
			}
			
			Bitmap bmptmp = BitmapFactory.decodeResource(theGameView.getResources(),	IDtmp, options);
			Bitmapdata tmp = new Bitmapdata();
			tmp.nID = IDtmp;
			// resizeImage divides both sides by the current fdensity (display density on a first
			// load, e.g. 300x200 at 2.0 gives 150x100) and resets fdensity to 1, so the density
			// stored in the entry is 1.
			tmp.bmp = resizeImage(bmptmp);
			tmp.nCount = 1;
			tmp.fdensity  = fdensity;
			
			bmpList.add(tmp);
		}
		
	}
 
	/**
	 * Scales bmp by 1/fdensity in each axis through a Matrix and returns the filtered result; int
	 * truncation means 100 px at density 1.5 becomes 66 px. Resets fdensity to 1, so a second call
	 * keeps the size.
	 */
	private Bitmap resizeImage(Bitmap bmp){
		int width = bmp.getWidth();
	    int height = bmp.getHeight();
	    // calculate the scale
	    int newWidth = (int)(width/fdensity);
	    int newHeight = (int)(height/fdensity);

	    float scaleWidth = (float)newWidth / width;
	    float scaleHeight = (float)newHeight / height;
	    
	    // createa matrix for the manipulation
	    Matrix matrix = new Matrix();
	    // resize the bit map
	    matrix.postScale(scaleWidth, scaleHeight);
	    // recreate the new Bitmap
	    Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
	    
	    fdensity = 1f;
		return resizedBitmap;
	}
	/**
	 * Decrements the count of the entry with this ID and, once it reaches 0 or below, recycles its
	 * bitmap and removes the entry. That Bitmap is the object Getbmp handed to every sprite built
	 * from the list with this ID, so the count must reach zero only after all of them stop drawing
	 * it.
	 */
	public void Removebmp(int IDtmp){
		
		if ( bmpList.size() > 0) {

			ListIterator<Bitmapdata> it = bmpList.listIterator(bmpList.size());

			while (it.hasPrevious()) {

				Bitmapdata data = it.previous();

				if (data.nID == IDtmp) {

					data.nCount--;

					if (data.nCount <= 0) {
						data.bmp.recycle();
						 it.remove();
						return;

					}
				}
					

			}

		}	
			
	}
	
	/**
	 * Raw access used by the CopyAlpha helpers to read another sprite's pixels.
	 */
	public Bitmap Getbmppoint(){
		
		return bmp;
	}
	
	
	/**
	 * Returns the cached bitmap for the ID, or a new uncached 10x10 RGB_565 bitmap when the list
	 * is empty or has no such ID, so callers get a drawable bitmap even for an unknown ID.
	 */
	public Bitmap Getbmp(int IDtmp) {
		
		int nAnz = bmpList.size();
		Bitmapdata tmp = new Bitmapdata();
		
		if (nAnz > 0) {

			ListIterator<Bitmapdata> it = bmpList.listIterator(bmpList.size());

			while (it.hasPrevious()) {
				
				tmp = it.previous();

				if (tmp.nID == IDtmp) {
					return tmp.bmp ;
				}
				
			}
			
		}else{
			
			tmp.bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.RGB_565);
			return tmp.bmp;
			
		}
		
		
		tmp.bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.RGB_565);
		return tmp.bmp;
		
	}
	

	/**
	 * Returns the density stored with the cached entry for this ID, or this sprite's current
	 * fdensity when there is none; constructors call it after loading so fdensity matches how the
	 * bitmap was scaled.
	 */
	public float GetNewfdensity(int IDtmp) {
		
		int nAnz = bmpList.size();
		Bitmapdata tmp = new Bitmapdata();
		
		if (nAnz > 0) {

			ListIterator<Bitmapdata> it = bmpList.listIterator(bmpList.size());

			while (it.hasPrevious()) {
				
				tmp = it.previous();

				if (tmp.nID == IDtmp) {
					return tmp.fdensity;
				}
				
			}
			
		}
		
		return fdensity;
		
	}
	

	 /**
	  * Direction values for frame and alpha animation: NUP counts toward the end value, NDOWN
	  * toward the start.
	  */
	 public static final int NUP = 0;
	 public static final int NDOWN = 1;
	 /**
	  * Extra multiplier applied only to draw's destination size; at 1.0 the multiply is skipped.
	  */
	 private float fScalefaktor = 1.0f;
	/**
	 * Static, so every constructor call replaces the view that all sprites use for resource
	 * loading.
	 */
	private static GameView theGameView;
	private int nAnzFrame;
	private int ncurrentFrame;
	private Bitmap bmp;
	private int IDnumber;
	private boolean bDebug;
	/**
	 * Display density at construction; loading paths that call resizeImage set it to 1, after
	 * which dividing frame sizes by it leaves them unchanged.
	 */
	private float fdensity;
	
	private int nAnimationStartframe;
	private int nAnimationEndframe;
	private int nAnimationframe;
	private long nAnimationTime;
	private long nAnimationTimeproFrame;
	private boolean bAnimation;
	private boolean bAnimationLoop;
	private int nAnimationLoopUpOrDown;

	private boolean bAnimationMove;

	private boolean bAnimation_alpha;
	private boolean bAnimationLoop_alpha;
	private int nAnimationLoopUpOrDown_alpha;

	private int nAnimation_alpha;
	private int nAnimationStart_alpha;
	private int nAnimationEnd_alpha;
	private long nAnimationTimepro_alpha;
	private long nAnimationTime_alpha;
	private int nAdder_alpha;

	private int nX;
	private int nY;
	private int nZ;
	private int nXd;
	private int nYd;
	private int nZd;

	/**
	 * Size of one frame in bitmap pixels: the whole bitmap after Init, one grid cell after
	 * SetSpriteDimension.
	 */
	private int nWidth;
	private int nHeight;
	/**
	 * Bitmap size divided by fdensity, computed once in Init and not updated by the dimension
	 * setters.
	 */
	private int nWidthd;
	private int nHeightd;
	/**
	 * Frame grid columns and rows; frame n sits at column n % nAnzX, row n / nAnzX.
	 */
	private int nAnzX;
	private int nAnzY;

	/**
	 * Collision circle relative to nX/nY; zero until SetKollisionKreis runs.
	 */
	private int nCentrumX;
	private int nCentrumY;
	private int nRadius;

	CPointArray PointArray;
	/**
	 * Inset added to the left and top comparisons in CheckRectangleCollision; Init sets it to 0.
	 */
	private int nRectangleOff;
	Paint drawPaint;
	/**
	 * Reused by every draw call instead of allocating new rectangles each frame.
	 */
	Rect destin;
	Rect source;

	/**
	 * Leaves bmp null and skips Init, so paint, rectangles and sizes stay unset until
	 * LoadSpriteFromFileStream supplies a bitmap; fdensity keeps the display density, so that load
	 * shrinks the file image by it.
	 */
	public Sprite2D(GameView theGameViewtmp) {

		theGameView = theGameViewtmp;

		fdensity = theGameView.getResources().getDisplayMetrics().density;
		bmp = null;
		IDnumber = 0;
		
	}

	public Sprite2D(GameView theGameViewtmp, int IDtmp) {

		theGameView = theGameViewtmp;
		
		fdensity = theGameView.getResources().getDisplayMetrics().density;
	
		
		
		// SetNewbmp2 sets fdensity to 1, and GetNewfdensity then returns either the cached entry's
		// 1 or that same 1, so Init sees scale 1 and nWidthd equals the bitmap width.
		bmp = SetNewbmp2(IDtmp,null);
		fdensity = GetNewfdensity(IDtmp);
		IDnumber = IDtmp;
		Init(bmp);
	}
	
	public Sprite2D(GameView theGameViewtmp, int IDtmp,boolean bUseList,BitmapFactory.Options optionstmp) {

		theGameView = theGameViewtmp;
		fdensity = theGameView.getResources().getDisplayMetrics().density;
		
		// Without the list the bitmap is decoded for this sprite alone and shrunk by the display
		// density; with it, the shared cached bitmap is used, and a Removebmp with the same ID
		// balances this constructor's count.
		if (bUseList==false){
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true; 
			options.inInputShareable = true; 
			bmp = BitmapFactory.decodeResource(theGameView.getResources(),	IDtmp, options);
			resizeImage();
		}else {
		
		SetNewbmp(IDtmp,optionstmp);
		bmp = Getbmp(IDtmp);
		// fdensity ends as 1 either way: SetNewbmp's resize resets it on a new decode, and
		// GetNewfdensity returns the entry's stored 1 when the ID was already cached.
		fdensity = GetNewfdensity(IDtmp);
		}
		IDnumber = IDtmp;
				
		Init(bmp);
	}
	

	public Sprite2D(GameView theGameViewtmp, Context ctx, String url,
			String saveFilename) {

		theGameView = theGameViewtmp;
		fdensity = theGameView.getResources().getDisplayMetrics().density;

		// get input stream for given URL
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inSampleSize = 1;
		Bitmap image = LoadImage(url, bmOptions);

		// On a failed download bmp stays null and Init is not run.
		if (image != null) {

			bmp = image;
			// Density 1 makes resizeImage keep the downloaded pixel size.
			fdensity=1;
			resizeImage();

			Init(bmp);
		}

	}

	public Sprite2D(GameView theGameViewtmp, Bitmap bmp) {

		theGameView = theGameViewtmp;
		fdensity = theGameView.getResources().getDisplayMetrics().density;
		this.bmp = bmp;
		IDnumber = 0;
		// The passed bitmap is replaced by one scaled by 1/display density, e.g. 200 px wide at
		// density 2 becomes 100 px.
		resizeImage();
		Init(this.bmp);
	}

/**
 * Same scaling as the Bitmap overload, but it replaces bmp directly; the result is always true.
 */
private boolean resizeImage() {

		int width = bmp.getWidth()  ;
		int height = bmp.getHeight() ;
		
		int newWidth = (int)(width / fdensity);
		int newHeight = (int)(height / fdensity);
		
		
	    // calculate the scale
	    float scaleWidth = (float)newWidth/width;
	    float scaleHeight = (float)newHeight/height;
	    // createa matrix for the manipulation
	    Matrix matrix = new Matrix();
	    // resize the bit map
	    matrix.postScale(scaleWidth, scaleHeight);
	    // recreate the new Bitmap
	   
	    bmp =  Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
		
	    fdensity=1;
		return true;
	}

	/**
	 * Returns a new bitmap rotated by degree; bmp and the frame sizes stay unchanged.
	 */
	public Bitmap rotateImage(float degree) {
		int width = bmp.getWidth()  ;
		int height = bmp.getHeight() ;
		
		//---------- Temporal transformation data ---------
        Matrix matrix = new Matrix();             // transforms the image
        matrix.postRotate(degree);                // the rotation
        return Bitmap.createBitmap(this.bmp,0, 0, width, height, matrix, true);// a new, rotated image
	}
	

	/**
	 * Returns null when no stream is obtained (non-200 status or any failure in
	 * OpenHttpConnection) or when reading throws IOException; a malformed URL also ends as null,
	 * since MalformedURLException is an IOException.
	 */
	private Bitmap LoadImage(String URL, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = OpenHttpConnection(URL);
			if (in == null) {
				return null;
			}
			bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e1) {
		}
		return bitmap;
	}

	private InputStream OpenHttpConnection(String strURL) throws IOException {
		InputStream inputStream = null;
		URL url = new URL(strURL);
		URLConnection conn = url.openConnection();

		// Any exception here, including a ClassCastException for a non-HTTP URL, is swallowed and
		// leaves the result null.
		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setRequestMethod("GET");
			httpConn.connect();

			// Only a 200 response yields a stream; any other status returns null.
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();
			}
		} catch (Exception ex) {
		}
		return inputStream;
	}

	/**
	 * Writes bmp as PNG to the external storage root under filename; the quality 100 has no effect
	 * on lossless PNG, and failures are only printed.
	 */
	public void SaveSpriteToFileStream(String filename) {

		File sd = Environment.getExternalStorageDirectory();
		File dest = new File(sd, filename);

		try (FileOutputStream out = new FileOutputStream(dest)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @return false when the file is missing or unreadable; the current bitmap then stays.
	 */
	public boolean LoadSpriteFromFileStream(String filename) {

		Bitmap bitmap = null;
		File sd = Environment.getExternalStorageDirectory();
		File dest = new File(sd, filename);
		try (FileInputStream is = new FileInputStream(dest)) {
			// An empty file leaves bitmap null, so the method reports false.
			if (is.available() > 0) {
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bitmap != null) {
			bmp = bitmap;
			// Scales by the current fdensity, which is 1 on sprites whose loading already resized
			// and the display density on a sprite from the bare constructor; Init then resets
			// position, frames, animations and paint.
			resizeImage();
			Init(bmp);
		}

		return bitmap != null;
	}

	protected void finalize() {

	}
	

	
	public Bitmap GetImage(){
		
		return bmp;
		
	}

	/**
	 * Frees the pixel memory and drops the reference, so a new bitmap is needed before any further
	 * draw or size query; a bitmap from the shared list is the same object the cache entry and
	 * other sprites hold.
	 */
	public void RecycleSprite() {

		bmp.recycle();
		bmp = null;

	}

	public void DeleteSprite() {

	}

	/**
	 * Turns on path movement: each draw copies PointArray's current position into nX/nY until it
	 * reports it is no longer running.
	 */
	public void SetPointArray(CPointArray tmp) {

		PointArray = tmp;
		bAnimationMove = true;

	}

	/**
	 * Resets position, frame grid (one frame covering the whole bitmap), frame animation, alpha
	 * values and paint; it must run before draw, SetAlpha or any collision call. nWidthd/nHeightd
	 * use the fdensity current at this point.
	 */
	public void Init(Bitmap bmptmp) {

		bDebug = false;
		nX = 0;
		nY = 0;
		nZ = 0;

		nRectangleOff = 0;
		ncurrentFrame = 0;
		nAnzFrame = 1;

		nWidth = bmptmp.getWidth();
		nHeight = bmptmp.getHeight();
		
		nWidthd = (int)(nWidth / fdensity);
		nHeightd = (int)(nHeight / fdensity);

		nAnzX = 1;
		nAnzY = 1;
		bAnimation = false;
		bAnimationLoop = false;
		nAnimationLoopUpOrDown = NUP;
		nAnimationStartframe = 0;
		nAnimationEndframe = 0;
		nAnimationframe = 0;
		nAnimationTime = System.currentTimeMillis();
		nAnimationTimeproFrame = 25;

		// alpha values

		bAnimationLoop_alpha = false;
		nAnimationStart_alpha = 255;
		nAnimationEnd_alpha = 255;
		nAnimation_alpha = 255;
		nAnimationTimepro_alpha = 0;

		nAdder_alpha = 1;

		source = new Rect(0, 0, 0, 0);
		destin = new Rect(0, 0, 0, 0);
		drawPaint = new Paint();

		bAnimationMove = false;

	}

	/**
	 * Sets the frame range for drawAnimation; -1 as end means the last grid cell (7 for a 4 by 2
	 * grid), so call it after SetSpriteDimension. It jumps to the start frame but does not start,
	 * and keeps the direction left by a previous loop.
	 */
	public void SetAnimation(int nStarttmp, int nEndtmp, boolean bAnimationLooptmp) {

		bAnimationLoop = bAnimationLooptmp;

		nAnimationStartframe = nStarttmp;
		nAnimationEndframe = nEndtmp;

		if (nEndtmp == (-1)) {

			nAnimationEndframe = nAnzX * nAnzY - 1;// =anzframe
		}

		SetFrame(nStarttmp);

	}

	public void SetStartAnimation(boolean bAnimationtmp) {

		bAnimation = bAnimationtmp;
	}

	public boolean GetAnimationRun() {
		return bAnimation;
	}

	public void SetTimeproFrame(int ntmp) {

		nAnimationTimeproFrame = ntmp;
	}

	/**
	 * timer is the minimum milliseconds between alpha steps and adder the step size; -1 as end
	 * means 255. The paint alpha jumps to the start value at once, and
	 * SetStartAnimation_alpha(true) begins the fade.
	 */
	public void SetAlphaAnimation(int nStarttmp, int nEndtmp,
			boolean bAnimationLooptmp, long timer,int adder) {

		bAnimationLoop_alpha = bAnimationLooptmp;
		nAnimationStart_alpha = nStarttmp;
		nAnimationEnd_alpha = nEndtmp;
		nAnimation_alpha = nStarttmp;

		if (nEndtmp == (-1)) {

			nAnimationEnd_alpha = 255;
		}

		nAnimationTimepro_alpha = timer;
		nAdder_alpha = adder;
		SetAlpha(nAnimation_alpha);

	}

	public void SetnAnimationLoopUpOrDown_alpha(int tmp) {

		// Choosing NDOWN also moves the current alpha to the end value, so a fade-out starts from
		// the top of the range.
		if (tmp == NDOWN)
			nAnimation_alpha = nAnimationEnd_alpha;

		nAnimationLoopUpOrDown_alpha = tmp;
		SetAlpha(nAnimation_alpha);
	}

	public void SetAlpha(int tmp) {

		// Applies to drawPaint, so it affects every later draw of this sprite until changed.
		drawPaint.setAlpha(tmp);

	}

	public int GetnWidthd() {
		return nWidthd;
	}

	public int GetnHeightd() {

		return nHeightd;
	}

	public void SetStartAnimation_alpha(boolean bAnimationtmp) {

		bAnimation_alpha = bAnimationtmp;
	}

	public boolean GetAnimationRun_alpha() {
		return bAnimation_alpha;
	}

	public void SetTimeproFrame_alpha(int ntmp) {

		nAnimationTimepro_alpha = ntmp;
	}

	public void SetDensity(float ftmp) {

		// Changes only later divisions such as sizes and touch areas; the bitmap is not rescaled.
		fdensity = ftmp;

	}

	public float GetDensity() {
		return fdensity;
	}

	public void SetXY(float x, float y) {

		// Truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
		SetXY((int) x, (int) y);

	}


	
	public void SetScalefaktor( float tmp) {
		
		fScalefaktor = tmp;
		
	}
	public void SetXY(int x, int y) {

		nX = x;
		nY = y;

		nXd = (int) (x * fdensity);
		nYd = (int) (y * fdensity);

	}

	/**
	 * Splits the bitmap into nAnzXtmp columns and nAnzYtmp rows, e.g. 256x128 with 4 by 2 gives 8
	 * frames of 64x64; remainders are dropped by integer division, and 0 for either throws
	 * ArithmeticException.
	 */
	public void SetSpriteDimension(int nAnzXtmp, int nAnzYtmp) {

		// X or Y starts from 0 to nAnzXtmp-1

		nAnzX = nAnzXtmp;
		nAnzY = nAnzYtmp;
		nWidth = bmp.getWidth() / nAnzX;
		nHeight = bmp.getHeight() / nAnzY;

		nAnzFrame = nAnzX * nAnzY;

		SetKollisionKreis();
	}

	/**
	 * Frame size comes in density-independent units and is multiplied by fdensity to get pixels,
	 * e.g. fdensity 1 and 64x64 on a 256x128 bitmap gives 4 by 2; a size that truncates to 0
	 * pixels throws ArithmeticException.
	 */
	public void SetSpriteDimensioninPixel(float nXtmp, float nYtmp) {
		
		nWidth = (int) (fdensity * (nXtmp));
		nHeight = (int) (fdensity * (nYtmp));
		nAnzX = (bmp.getWidth()) / (int) (fdensity * (nXtmp));
		nAnzY = (bmp.getHeight()) / (int) (fdensity * (nYtmp));
		nAnzFrame = nAnzX * nAnzY;
		
		SetKollisionKreis();
	}

	/**
	 * The centre is half the frame size divided by fdensity, and the radius is the smaller half,
	 * so a 64x48 frame at fdensity 1 gets centre (32,24) and radius 24. Only the dimension setters
	 * call this, so rerun it whenever nWidth, nHeight or fdensity change another way.
	 */
	public void SetKollisionKreis() {

		int nWidthtmp = (int) (nWidth / fdensity);
		int nHeighttmp = (int) (nHeight / fdensity);

		nCentrumX = (nWidthtmp / 2);
		nCentrumY = (nHeighttmp / 2);

		if (nCentrumX < nCentrumY)
			nRadius = nCentrumX;
		else
			nRadius = nCentrumY;

	}

	

	/**
	 * No range check; draw maps any index through % and / against nAnzX.
	 */
	public void SetFrame(int nFrametmp) {

		ncurrentFrame = nFrametmp;
	}

	public int GetFrame() {

		return ncurrentFrame;
	}


	public void SetDebug(boolean tmp) {

		bDebug = tmp;

	}

	/**
	 * Uses frame pixel sizes (nWidth/nHeight, not divided by fdensity) with strict comparisons, so
	 * rectangles that only share an edge do not collide.
	 */
	public boolean CheckRectangleCollision(Sprite2D s_tmp) {

		// rectangle to rectangle collision
		// returns true if two rectangle overlap

		if (((nX + nRectangleOff) < (s_tmp.Get_X() + s_tmp.Get_Width()))

		&& ((s_tmp.Get_X() + nRectangleOff) < (nX + nWidth))

		&& ((nY + nRectangleOff) < (s_tmp.Get_Y() + s_tmp.Get_Height()))

		&& ((s_tmp.Get_Y() + nRectangleOff) < (nY + nHeight)))

			return true;

		else
			return false;
	}

	/**
	 * Compares squared centre distance with the squared radius sum to avoid a square root;
	 * touching counts, e.g. centres 30 apart with radii 16 and 16 give 900 <= 1024, a hit.
	 */
	public boolean CheckCircleCollision(Sprite2D s_tmp) {

		float dx = Get_Centrum_X() - s_tmp.Get_Centrum_X();
		float dy = Get_Centrum_Y() - s_tmp.Get_Centrum_Y();
		float radiusSum = Get_Radius() + s_tmp.Get_Radius();

		if (dx * dx + dy * dy <= radiusSum * radiusSum)

			return true;

		else
			return false;

	}

	/**
	 * Inclusive on all four sides and sized by nWidth/nHeight, whereas TouchEventTest divides by
	 * fdensity.
	 */
	public boolean CheckCollisionPoint(int x, int y) {
		if ((x >= nX) && (x <= (nX + nWidth)) && (y >= nY)
				&& (y <= (nY + nHeight)))
			return true;

		else
			return false;

	}

	/**
	 * 
	 * @return width of the Sprite
	 */
	public int Get_Width() {

		return nWidth;

	}

	/**
	 * 
	 * @return height of the Sprite
	 */
	public int Get_Height() {

		return nHeight;

	}

	/**
	 * Frame size divided by fdensity, matching the size draw uses before fScalefaktor.
	 */
	int Get_RealWidth() {

		return (int) (nWidth / (double) fdensity);

	}

	int Get_RealHeight() {

		return (int) (nHeight / (double) fdensity);

	}
	
	/**
	 * 
	 * @return x-values of the Sprite
	 */
	int Get_X() {

		return nX;

	}

	/**
	 * 
	 * @return y-values of the Sprite
	 */
	int Get_Y() {

		return nY;

	}

	/**
	 * 
	 * @return x-value of the centre of the Sprite
	 */
	int Get_Centrum_X() {

		return nX + nCentrumX;

	}

	/**
	 * 
	 * @return y-value of the centre of the Sprite
	 */
	int Get_Centrum_Y() {

		return nY + nCentrumY;

	}

	/**
	 * 
	 * @return radius of the Sprite
	 */
	int Get_Radius() {

		return nRadius;

	}

	public int GetAnzFrames() {
		return nAnzFrame;
	}

	public int GetAnzX() {
		return nAnzX;
	}

	public int GetAnzY() {
		return nAnzY;
	}


	/**
	 * The canvas is not drawn on; this only steps the paint alpha. nAnimationTime_alpha starts at
	 * 0 and Init does not set it, so the first call after starting steps at once.
	 */
	public void drawAlphaAnimation(Canvas canvas) {

		// Animation
		if (bAnimation_alpha) {

			long nAnimationTimeNow = System.currentTimeMillis();

			// TimeproFrame
			if (nAnimationTimeNow - nAnimationTime_alpha > nAnimationTimepro_alpha) {
				nAnimationTime_alpha = nAnimationTimeNow;

				if (nAnimationLoopUpOrDown_alpha == NUP) {

					nAnimation_alpha += nAdder_alpha;

					// Overshoot is clamped to the end; looping then turns down one step below it,
					// e.g. end 255, adder 10, alpha 250 gives 260, then 255, then 245 with
					// direction NDOWN.
					if (nAnimation_alpha > nAnimationEnd_alpha) {

						
						nAnimation_alpha = nAnimationEnd_alpha;
						if (bAnimationLoop_alpha) {

							nAnimationLoopUpOrDown_alpha = NDOWN;
							nAnimation_alpha-= nAdder_alpha;
						} else 
							bAnimation_alpha = false;
						

					}
				} else {

					nAnimation_alpha-=nAdder_alpha;

					// Looping undoes the last step and turns up, so with start 0 and adder 10 an
					// alpha of 5 goes to -5 and back to 5; without looping it stops exactly at the
					// start value.
					if (nAnimation_alpha < nAnimationStart_alpha) {

						if (bAnimationLoop_alpha) {

							nAnimationLoopUpOrDown_alpha = NUP;
							nAnimation_alpha += nAdder_alpha;
						} else {
							bAnimation_alpha = false;
							nAnimation_alpha = nAnimationStart_alpha;
						}

					}
				}

				SetAlpha(nAnimation_alpha);

			}
			// end of timeproframe
		}
	}

	/**
	 * Advances at most one frame per call, and only after more than nAnimationTimeproFrame ms
	 * since the last step; the canvas is unused.
	 */
	public void drawAnimation(Canvas canvas) {

		// Animation
		if (bAnimation) {

			long nAnimationTimeNow = System.currentTimeMillis();

			// TimeproFrame
			if (nAnimationTimeNow - nAnimationTime > nAnimationTimeproFrame) {
				nAnimationTime = nAnimationTimeNow;

				if (nAnimationLoopUpOrDown == NUP) {

					ncurrentFrame++;

					if (ncurrentFrame > nAnimationEndframe) {

						// Looping reverses at the end and repeats the end frame once, so range
						// 0..3 plays 0,1,2,3,3,2,1,0,0,1; without looping it stops on the end
						// frame.
						if (bAnimationLoop) {

							nAnimationLoopUpOrDown = NDOWN;
							ncurrentFrame -= 1;
						} else {
							bAnimation = false;
							ncurrentFrame = nAnimationEndframe;
						}

					}

				} else {

					ncurrentFrame--;

					// Going down turns back at nAnimationStartframe.
					if (ncurrentFrame < nAnimationStartframe) {

						nAnimationLoopUpOrDown = NUP;
						ncurrentFrame += 1;
					}

				}

			}
			// end of timeproframe
		}

	}

	public void drawAnimationMove(Canvas canvas) {

		// Animationmove
		if (bAnimationMove) {

			Point tmp = PointArray.GetPos();
			SetXY(tmp.x, tmp.y);

			if (PointArray.isRunning() == false)
				bAnimationMove = false;
		}

	}

	/**
	 * Hit area is the on-screen size draw computes before fScalefaktor (frame size over fdensity),
	 * inclusive on all sides; the Skaliert variant multiplies it, e.g. 100 px at 1.5 gives a 150
	 * px wide area.
	 */
	public boolean TouchEventTest(Point ptmp) {

		int nWidthtmp = (int) (nWidth / (double) fdensity);
		int nHeighttmp = (int) (nHeight / (double) fdensity);

		if (ptmp.x >= nX && (ptmp.x <= (nX + nWidthtmp)) && ptmp.y >= nY
				&& (ptmp.y <= (nY + nHeighttmp))) {

			return true;

		}

		return false;

	}

	public boolean TouchEventTestSkaliert(Point ptmp, double dSkalierung) {

		int nWidthtmp = (int) ((nWidth / (double) fdensity)* dSkalierung);
		int nHeighttmp = (int) ((nHeight / (double) fdensity)* dSkalierung);

		if (ptmp.x >= nX && (ptmp.x <= (nX + nWidthtmp)) && ptmp.y >= nY
				&& (ptmp.y <= (nY + nHeighttmp))) {

			return true;

		}

		return false;

	}

	/**
	 * Frame, path position and alpha are stepped first, so the image drawn already reflects this
	 * call's timing.
	 */
	public void draw(Canvas canvas) {

		// Animation
		drawAnimation(canvas);

		drawAnimationMove(canvas);

		// Alpha Animation Active?

		drawAlphaAnimation(canvas);

		// Avoids modulo and division by zero, e.g. when SetSpriteDimensioninPixel got a frame
		// wider than the bitmap and computed 0 columns.
		if (nAnzX == 0)
			nAnzX = 1;

		// Frame index to grid cell: frame 5 with 4 columns of 64x64 is column 1, row 1, source
		// (64,64)-(128,128).
		int sourceX = (ncurrentFrame % nAnzX) * nWidth;
		int sourceY = (ncurrentFrame / nAnzX) * nHeight;

		source.left = sourceX;
		source.right = nWidth + sourceX;
		source.top = sourceY;
		source.bottom = nHeight + sourceY;
		// Destination size is frame size over fdensity, then times fScalefaktor, with its top-left
		// at nX, nY.
		int nWidthtmp = (int) (nWidth / (double) fdensity) ;
		int nHeighttmp = (int) (nHeight / (double) fdensity) ;

		if (fScalefaktor!=1.0f){

			nWidthtmp = (int) (nWidthtmp*fScalefaktor ) ;
			nHeighttmp= (int) (nHeighttmp*fScalefaktor) ;

				
		}
		destin.left = nX;
		destin.right = nX + nWidthtmp;
		destin.top = nY;
		destin.bottom = nY + nHeighttmp;

		canvas.drawBitmap(bmp, source, destin, drawPaint);

		if (bDebug) {

			// Debug outline of the destination, extended left and up by nRectangleOff.
			Rect destinedebug = new Rect(nX - nRectangleOff, nY - nRectangleOff,
					nX + nWidthtmp, nY + nHeighttmp);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			canvas.drawRect(destinedebug, paint);
		}
	}

	public void drawProzent(Canvas canvas, Rect sourcetmp) {
		// The horizontal source span comes from sourcetmp and the row from the current frame; the
		// destination starts at sourcetmp.left rather than nX, with width span/fdensity and top at
		// nY.
		int sourceY = (ncurrentFrame / nAnzX) * nHeight;

		source.left = sourcetmp.left;
		source.right = sourcetmp.right;
		source.top = sourceY;
		source.bottom = nHeight + sourceY;
		int nWidthtmp = (int) ((sourcetmp.right -sourcetmp.left)/ (double) fdensity);
		int nHeighttmp = (int) (nHeight / (double) fdensity);

		destin.left = sourcetmp.left;
		destin.right = sourcetmp.left + nWidthtmp;
		destin.top = nY;
		destin.bottom = nY + nHeighttmp;
		canvas.drawBitmap(bmp, source, destin, drawPaint);

	}

	// Status für Anzeigen
	public void drawProzent2(Canvas canvas,  float anteil_x) {

		// Draws only the left anteil_x share of the frame, cutting source and destination by the
		// same share so nothing stretches, e.g. a 200 px frame at 0.25 shows its left 50 px.
		int sourceX = (ncurrentFrame % nAnzX) * nWidth;
		int sourceY = (ncurrentFrame / nAnzX) * nHeight;
		
		float fWidth = anteil_x * nWidth;
		
		source.left = sourceX;
		source.right = (int) fWidth +    sourceX;
		source.top = sourceY;
		source.bottom = nHeight + sourceY;
		
		int nWidthtmp = (int) (nWidth / (double) fdensity);
		int nHeighttmp = (int) (nHeight / (double) fdensity);
		
		 nWidthtmp = (int) (nWidthtmp * anteil_x);
		destin.left = nX;
		destin.right = nX + nWidthtmp;
		destin.top = nY;
		destin.bottom = nY + nHeighttmp;
		canvas.drawBitmap(bmp, source, destin, drawPaint);

	}
	// Status für Anzeigen
		public void drawProzent3(Canvas canvas,  float anteil_x) {

			int sourceX = (ncurrentFrame % nAnzX) * nWidth;
			int sourceY = (ncurrentFrame / nAnzX) * nHeight;
			
			source.left = sourceX;
			source.right = nWidth +    sourceX;
			source.top = sourceY;
			source.bottom = nHeight + sourceY;
			
			int nWidthtmp = (int) (nWidth / (double) fdensity);
			int nHeighttmp = (int) (nHeight / (double) fdensity);
			int nHeighttmp2 = (int) (nHeight / (double) fdensity);
			
			 // The whole frame is squeezed into the lower part of its box, with the top moved down
			 // by anteil_x of the height, e.g. 100 px at 0.3 fits the frame into 70 px from nY+30;
			 // at 1.0 top equals bottom and nothing is drawn.
			 nHeighttmp = (int) (nHeighttmp * anteil_x);
			destin.left = nX;
			destin.right = nX + nWidthtmp;
			destin.top = nY+ nHeighttmp;
			destin.bottom = nY + nHeighttmp2;
			if (destin.top != destin.bottom)
				canvas.drawBitmap(bmp, source, destin, drawPaint);

		}
	public void MakeAlphaZero() {

		// Replaces bmp with a new ARGB_8888 bitmap; the previous one is not recycled.
		bmp = AlphaZero(bmp);

	}

	/**
	 * Clears the alpha byte of every pixel and keeps its RGB, e.g. 0xff336699 becomes 0x00336699,
	 * so the result is fully transparent; setPixels overwrites the canvas copy entirely.
	 */
	public static Bitmap AlphaZero(Bitmap bitmap) {

		// Get the dimension of source bitmap
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(base);
		canvas.drawBitmap(bitmap, new Matrix(), new Paint());
		int[] pixels = new int[height * width];

		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {

				int index = j * width + i;
				pixels[index] = pixels[index] & 0xffffff;
			}

		}

		base.setPixels(pixels, 0, width, 0, 0, width, height);

		return base;

	}

	/**
	 * Overwrites a rectangle of a copy of this bitmap with the same rectangle from s's bitmap,
	 * alpha included. The rectangle is clamped only to this bitmap (width 100, x 90, w 20 becomes
	 * w 10), so s's bitmap must also cover it; a zero-size rectangle returns with bmp unchanged.
	 */
	public void CopyAlpha(Sprite2D s, int x, int y, int a, int w, int h) {

		// Get the dimension of source bitmap
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(base);
		canvas.drawBitmap(bmp, new Matrix(), new Paint());

		// Begrenzung
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		if (x > width)
			x = width;
		if (y > height)
			y = height;
		if (x + w > width)
			w = width - x;
		if (y + h > height)
			h = height - y;

		if (w == 0 || h == 0)
			return;

		int[] pixels = new int[h * w];
		s.Getbmppoint().getPixels(pixels, 0, w, x, y, w, h);
		base.setPixels(pixels, 0, w, x, y, w, h);

		bmp = base;

	}

	/**
	 * ANDs each pixel of the rectangle with the brush p, read from p's own top-left corner, so a
	 * brush pixel 0x00ffffff clears alpha and keeps colour (0xff336699 becomes 0x00336699), 0
	 * clears the pixel and 0xffffffff leaves it.
	 */
	public void CopyAlphaClear(Sprite2D p, int x, int y, int a, int w, int h) {

		// Get the dimension of source bitmap
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(base);
		canvas.drawBitmap(bmp, new Matrix(), new Paint());

		// Begrenzung
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		if (x > width)
			x = width;
		if (y > height)
			y = height;
		if (x + w > width)
			w = width - x;
		if (y + h > height)
			h = height - y;

		if (w == 0 || h == 0)
			return;

		int[] pinsel = new int[h * w];
		int[] pixelbild = new int[h * w];

		p.Getbmppoint().getPixels(pinsel, 0, w, 0, 0, w, h);
		bmp.getPixels(pixelbild, 0, w, x, y, w, h);

		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {

				int index = j * w + i;

				pixelbild[index] = pixelbild[index] & pinsel[index];
			}

		}
		base.setPixels(pixelbild, 0, w, x, y, w, h);
		bmp = base;

	}

	/**
	 * Writes s's colours where s is not fully transparent and the target is not fully opaque,
	 * ORing the brush p's alpha (read from p's top-left) into the target's alpha; e.g. s
	 * 0xff112233, brush alpha 0x80, target 0x40aabbcc gives 0xC0112233, dropping the target's RGB.
	 */
	public void CopyAlpha2(Sprite2D s, Sprite2D p, int x, int y, int a, int w,
			int h) {

		// Get the dimension of source bitmap
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(base);
		canvas.drawBitmap(bmp, new Matrix(), new Paint());

		// Begrenzung
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		if (x > width)
			x = width;
		if (y > height)
			y = height;
		if (x + w > width)
			w = width - x;
		if (y + h > height)
			h = height - y;

		if (w == 0 || h == 0)
			return;

		int[] pixels = new int[h * w];
		int[] pinsel = new int[h * w];
		int[] pixelbild = new int[h * w];
		s.Getbmppoint().getPixels(pixels, 0, w, x, y, w, h);
		p.Getbmppoint().getPixels(pinsel, 0, w, 0, 0, w, h);
		bmp.getPixels(pixelbild, 0, w, x, y, w, h);

		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {

				int index = j * w + i;
				int color = pixels[index] & 0x00ffffff;
				int coloralpha = pixels[index] & 0xff000000;

				int pixelbildalpha = pixelbild[index] & 0xff000000;

				if (coloralpha != 0x00000000)
					if (pixelbildalpha != 0xff000000) {

						int alpha = pinsel[index] & 0xff000000;
						pixelbild[index] = color | alpha | pixelbildalpha;
					}

			}
		}

		base.setPixels(pixelbild, 0, w, x, y, w, h);

		bmp = base;

	}

	public void MakeAlpha(int x, int y, int a, int w, int h) {

		bmp = AlphaBox(bmp, x, y, a, w, h);

	}

	/**
	 * ORs a into the alpha byte of each pixel in the clamped rectangle, which can only raise bits:
	 * 0x40 with a 0x80 becomes 0xC0, and a 0 changes nothing. a must fit in 0..255 to stay in the
	 * top byte, and a zero-size rectangle returns the input bitmap itself, not the copy.
	 */
	public static Bitmap AlphaBox(Bitmap bitmap, int x, int y, int a, int w,
			int h) {

		// Get the dimension of source bitmap
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(base);
		canvas.drawBitmap(bitmap, new Matrix(), new Paint());

		// Begrenzung
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		if (x > width)
			x = width;
		if (y > height)
			y = height;
		if (x + w > width)
			w = width - x;
		if (y + h > height)
			h = height - y;

		if (w == 0 || h == 0)
			return bitmap;

		int[] pixels = new int[h * w];
		int alpha = a << 24;
		bitmap.getPixels(pixels, 0, w, x, y, w, h);
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {

				int index = j * w + i;
				pixels[index] = pixels[index] | alpha;
			}

		}
		base.setPixels(pixels, 0, w, x, y, w, h);

		return base;

	}

}
