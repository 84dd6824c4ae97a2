/*
 * Render loop for a GameView. While the running flag is set, it locks the view's surface canvas,
 * has the view draw a frame under the holder's lock, posts the frame, then sleeps out the rest of
 * the frame time. The view stops it by clearing the flag and uses isThreadRunning to learn when
 * run has returned.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Canvas;

public class GameLoopThread extends Thread {
    static final long FPS = 60;
    private GameView theView;
    private volatile boolean isRunning = false;
    private volatile boolean isThreadRunning = false;
    public boolean mPaused=false;
    
    /** Lock for pausing threads */
    private final Object lock = new Object();
    
    public GameLoopThread(GameView view) {
        this.theView = view;
    }
    
    public synchronized void setRunning(boolean run)
    {this.isRunning = run;}
    
    public synchronized boolean GetRunning(){return this.isRunning;}
    
    @Override
    public void run() {
	    	 isThreadRunning=true;
        // Integer division gives 16 ms per frame at 60 FPS. A frame drawn in 5 ms sleeps 11 ms,
        // and one over budget still sleeps 15 ms.
        long ticksPS = 1000 / FPS;
        long startTime;
        long sleepTime;
        while (isRunning) 
        { Canvas theCanvas = null;
          startTime = System.currentTimeMillis();
          try
           {theCanvas = theView.getHolder().lockCanvas();
            // GameView's touch handlers lock the same holder, so input never interleaves with a
            // frame. Afterwards only a canvas that was actually locked is posted back.
            synchronized (theView.getHolder()) 
            {theView.DrawON(theCanvas);
            }

           } finally 
           {if (theCanvas != null) 
        	{theView.getHolder().unlockCanvasAndPost(theCanvas);
           	 
           	}
           }

          sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
          try {if (sleepTime > 0)
                {
 	            sleep(sleepTime);
                }
               else
                {sleep(15);	
                }
        	   } catch (Exception e) 
        	   {
               isThreadRunning=false;
               }
       }
        isThreadRunning=false;
    }  
  
    public void onPause() {
   	 synchronized (theView.getHolder()) {
   	        mPaused = true;
   	    }
   	}
   	
   	/**
   	 * Resume the game loop if in paused state
   	 */
   	public void onResume() {
   	        synchronized (theView.getHolder()) {
   	        mPaused = false;
   	        theView.getHolder().notifyAll();
   	    }
   	}
   	
    
   public boolean   GetisThreadRunning()
   {return isThreadRunning; };
   
   protected void onDestroy()
   {isRunning=false;
   }
   
   /**
    * Blocks the calling thread until resumeThread notifies the same lock. Both must hold that
    * lock, or wait and notify throw.
    */
   public void pauseThread() throws InterruptedException {
       synchronized (lock) {
           lock.wait();
       }
   }

   /**
    * Resumes the thread by sending notification through the lock.
    */
   public void resumeThread() {
       synchronized (lock) {
           lock.notify();
       }
   }
}
