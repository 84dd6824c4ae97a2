/*
 * Game surface: the state machine draws each frame into a fixed-size off-screen bitmap, and the
 * view copies it onto the surface either stretched to fill the view or centered at 1:1. A
 * GameLoopThread calls DrawON once per frame. The surface callbacks and the activity's onPause and
 * onResume start and stop that thread, and onResume makes a new thread object because a Thread can
 * be started only once. Touch events reach the state machine with scale factors, or shifted by the
 * centering offset, so they match bitmap coordinates.
 */
package qualedor.bilderbookangelrabbits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView{

	Bitmap Offsetbitmap;
	private Bitmap bmp;
	Canvas Canvasbitmap;
	Rect source;
	Rect destine;
	private float fdensity = 0.0f;
	
	//Gui info
	private int y = 0;
	private int ySpeed = -1;
	/**
	 * The off-screen size is fixed when the view is built, and touch scaling divides by these same
	 * values.
	 */
	private int nOffsetbitmap_X=CEnumStates.nSize_X;
	private int nOffsetbitmap_Y=CEnumStates.nSize_Y;
	private int nOffset_X=0;
	private int nOffset_Y=0;
	boolean bLocalSkalieren=true;
	private CStateMachine stateMachine;
	//Thread
	public GameLoopThread theGameLoopThread;
	//Interface für Main Activity
	private MainActivity   theGameActivity;
	
	private SurfaceHolder surfaceHolder;
	// Between surfaceCreated and surfaceDestroyed; onResume then starts the loop itself.
	private boolean bSurfaceDa = false;
	
        public GameView(Context context) 
        {
          super(context);
          
          //Interface für Main Activity
          theGameActivity =(MainActivity)context;
          
          CEnumStates.SettheMainActivity(theGameActivity);
          CEnumStates.LoadSharedPreferences();
          // After the sound settings load, a fresh random ID from 0 to 9999998 is set whenever
          // saving is off, so each run without saved data gets a new one.
          CEnumStates.LoadSharedSoundinfo();
          
          //Prüfen ob sicherung aktiv wenn nein -Zufällige ID wird erstellt
          if(!CEnumStates.bSaveData)
          { CEnumStates.SetID(Integer.toString((int)(Math.random()*9999999)));
          }
          
          //Mein Thread für Game 
          theGameLoopThread = new GameLoopThread(this);
          
          //Statemachine
          stateMachine = new CStateMachine(this, context);
          
          // Get surfaceHolder
          this.surfaceHolder = getHolder();
          
          // RGB_565 holds no alpha, so the off-screen frame is always opaque.
          Offsetbitmap = Bitmap.createBitmap(nOffsetbitmap_X, nOffsetbitmap_Y, Bitmap.Config.RGB_565);
          Canvasbitmap = new Canvas();
          Canvasbitmap.setBitmap(Offsetbitmap);
          

          
          surfaceHolder.addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) 
                {
                        boolean retry = true;
                        bSurfaceDa = false;
                        theGameLoopThread.setRunning(false);
                        // join is retried until it returns uninterrupted, so once this callback
                        // ends the loop no longer touches the destroyed surface.
                        while (retry) {
                                try {
                                        theGameLoopThread.join();
                                        retry = false;
                                } catch (InterruptedException e) 
                                {
                                }
                        }
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) 
                {//Thread starten
                	bSurfaceDa = true;
                	// The view size is known by now, and InitCanvas needs it for its offsets.
                	InitCanvas();
                	theGameLoopThread.setRunning(true);
                    theGameLoopThread.start();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format,
                                int width, int height) 
                {
                }
        });
        
        }//Ende Constructor
        
        public void InitCanvas()
        {
           // Falls breite Und Höhe des Bitmaps kleiner aktuellen Ausmassen 
           //des Bildschirms 150 bzw. der Rand berechnet und Skalieren erlaubt
        	int nOffset_Xtmp =getWidth() -Offsetbitmap.getWidth();
        	int nOffset_Ytmp =getHeight()-Offsetbitmap.getHeight();
           
           // Scaling is offered once the view is more than 150 px larger in either direction: a
           // 1080 px wide view over an 800 px bitmap gives 280. This only ever switches the option
           // on.
           if((nOffset_Xtmp > 150) || (nOffset_Ytmp > 150))
           {CEnumStates.SetSkalierenPossible(true);}
           
           if(CEnumStates.GetSkalieren())
           { //Bitmap auf den ganzen Bildschirm skalieren
             source = new Rect(0, 0, Offsetbitmap.getWidth(), Offsetbitmap.getHeight());
             destine = new Rect(0, 0,getWidth(), getHeight());
             bLocalSkalieren = true;
            }
           else
           {
            source = new Rect(0, 0, Offsetbitmap.getWidth(), Offsetbitmap.getHeight());
            destine = new Rect(0, 0,getWidth(), getHeight());
           	
          	// Half the spare room on each side centers the bitmap: (1080 - 800) / 2 = 140. A view
          	// smaller than the bitmap clamps the offset to 0, so the bitmap starts at the top-left
          	// and its right or bottom part falls outside the view.
          	nOffset_X =(getWidth() - Offsetbitmap.getWidth())/2;
          	nOffset_Y =(getHeight() - Offsetbitmap.getHeight())/2;
          	if(nOffset_Y<0){nOffset_Y=0;}
          	if(nOffset_X<0){nOffset_X=0;}
            
            //Bitmap 1:1 zentriert kopieren
            source = new Rect(0, 0,Offsetbitmap.getWidth(), Offsetbitmap.getHeight());
            destine = new Rect(nOffset_X,nOffset_Y,Offsetbitmap.getWidth()+nOffset_X, Offsetbitmap.getHeight()+nOffset_Y);
            
            bLocalSkalieren = false;
            
           }

        	CEnumStates.SetScreenSizeX(getWidth());
          
        }
        
    	
        public void SetPauseLoopThread(boolean tmp)
        {
                theGameLoopThread.setRunning(tmp);
        }

    	
        public void StartEnterName()
        {
        	CEnumStates.GettheMainActivity().onEntername2();
        }
        
        public void ExitGame()
        {
        	CEnumStates.GettheMainActivity().Exit();
        }
        
        public void onPause() {
        	theGameLoopThread.setRunning(false);
           
            
            // Spins until the loop thread reports that run has returned, so the state machine is
            // paused only after the last frame.
            while (theGameLoopThread.GetisThreadRunning()) 
            {
                    try 
                    {
                    	theGameLoopThread.setRunning(false);
                        
                    } catch (Exception e) 
                    {
                    }
            }
            stateMachine.onPause();
            //Statemachin pausen
        }

        public void onResume() {

        	// A finished thread cannot be started again, so each resume needs a new object.
        	theGameLoopThread = new GameLoopThread(this);
        	// Without surfaceDestroyed no surfaceCreated follows, so the loop starts here.
        	if(bSurfaceDa)
        	{
        		theGameLoopThread.setRunning(true);
        		theGameLoopThread.start();
        	}
        }	

        //Prüfen ob Touch event kommt
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            
            return CEnumStates.GetSkalieren()?  onTouchEventSkaliert(event):onTouchEventNoSkaliert(event);
            
        }	
          
          

          public boolean onTouchEventSkaliert(MotionEvent event)
          {
              synchronized (getHolder()) 
              {
              	// Ratio of view size to bitmap size: a 1600 px wide view over an 800 px bitmap
              	// gives xd = 2.0.
              	float xd=(float)getWidth()/nOffsetbitmap_X;
            	float yd=(float)getHeight()/nOffsetbitmap_Y;
            	stateMachine.TouchEvent(event,xd,yd);
            	
            	return true;
               }
          }	
          
              public boolean onTouchEventNoSkaliert(MotionEvent event)
              {
                  synchronized (getHolder()) 
                  {
	            	float xd=1;
	            	float yd=1;
	            	// Shifts the touch by the centering offset so that bitmap pixel (0,0) maps to
	            	// 0. With an offset of 140, a touch at x=240 becomes 100.
	            	event.setLocation(event.getX()-nOffset_X, event.getY()-nOffset_Y);
	            	stateMachine.TouchEvent(event,xd,yd);
	            	return true;
                   }
              }	
              
        
        //prüfen ob event Tab
        @Override
        public boolean onKeyDown (int keyCode, KeyEvent event)
        {
        	return stateMachine.onKeyDown (keyCode,event);
        	
        }
        
        /**
         * Density is reread on every call, so the field only holds the last value returned.
         */
        public float getDensity()
        {fdensity = getResources().getDisplayMetrics().density;
         return fdensity;
        }

        public void onDrawNoSkaliert(Canvas canvas) 
        {  //graue hintergrund
	       // The dark fill covers the border that the centered bitmap leaves free. The scaled path
	       // skips it because its bitmap covers the whole view.
	       canvas.drawColor(Color.DKGRAY);
	       
	       Canvasbitmap.drawColor(Color.LTGRAY);
	       stateMachine.StateLoop(Canvasbitmap);
	       //draw bitmap
	       canvas.drawBitmap(Offsetbitmap, source, destine, null);
	       
	       //Raster bei Skalierung neu berechnen
	       if(CEnumStates.GetSkalieren() != bLocalSkalieren)
	        { InitCanvas();}
        }
        
        public void onDrawSkaliert( Canvas canvas) {
            
         Canvasbitmap.drawColor(Color.LTGRAY);
         stateMachine.StateLoop(Canvasbitmap);  
         // Once the frame is copied, the rectangles are rebuilt if a state changed the scaling
         // option during the frame, so the next frame uses the new layout. The unscaled path does
         // the same.
         canvas.drawBitmap(Offsetbitmap, source, destine, null);
         
         //Raster bei Skalierung neu berechnen
         if(CEnumStates.GetSkalieren() != bLocalSkalieren)
          { InitCanvas();}
        }
        
        public void DrawON(Canvas canvas)
         {
        	// The option is read on every frame, so a change takes effect on the next call.
        	if(CEnumStates.GetSkalieren())
        	   {onDrawSkaliert(canvas);}
        	else
        	   {onDrawNoSkaliert(canvas);}
         }
        


        //holt aktuellen State
        int GetAktivState()
        {
          
         return stateMachine.GetAktivState();
        }
}
