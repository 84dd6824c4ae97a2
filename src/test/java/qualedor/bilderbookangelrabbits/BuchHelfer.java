package qualedor.bilderbookangelrabbits;

import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as the host does and drives it: frames through GameView.DrawON on the display
 * stand-in, touches through GameView.onTouchEvent, time through Robolectric's clock.
 */
public class BuchHelfer {
	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public GameView view;
	public ShadowAnzeige.Anzeige anzeige;

	/** App statics outlive a test inside one sandbox: set them back to a fresh process. */
	static void Zuruecksetzen() throws Exception {
		CEnumStates.bSaveData = false;
		CEnumStates.Name = " ";
		CEnumStates.androidId = "0";
		CEnumStates.Sprache = "DEU";
		CEnumStates.nSound = 1;
		CEnumStates.bOnlineKaufOK = false;
		CEnumStates.bOnlineKaufOpen = false;
		CEnumStates.bDisplaySkalieren = true;
		CSoundManager.LOADSOUND = true;
		Sounds().clear();
		Field tmp = Class.forName("qualedor.bilderbookangelrabbits.BuchSeiten.CBuchseiten").getDeclaredField("Sounds");
		tmp.setAccessible(true);
		tmp.set(null, null);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	public static BuchHelfer Starten() throws Exception {
		Zuruecksetzen();
		return Neustart();
	}

	/** Starts the app again without touching what the last start saved. */
	static BuchHelfer Neustart() {
		BuchHelfer tmp = new BuchHelfer();
		tmp.controller = Robolectric.buildActivity(MainActivity.class).setup();
		tmp.activity = tmp.controller.get();
		tmp.view = (GameView) ((ViewGroup) tmp.activity.findViewById(android.R.id.content)).getChildAt(0);
		tmp.anzeige = ((ShadowAnzeige) Shadow.extract(tmp.view)).holder;
		tmp.view.InitCanvas();
		return tmp;
	}

	@SuppressWarnings("unchecked")
	static List<CSoundManager.CSoundElement> Sounds() throws Exception {
		Field tmp = CSoundManager.class.getDeclaredField("Elemente");
		tmp.setAccessible(true);
		return (List<CSoundManager.CSoundElement>) tmp.get(null);
	}

	public static MediaPlayer Player(int nNumber) throws Exception {
		return Sounds().get(nNumber).Music;
	}

	public static void Warten(long ms) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
	}

	/** One frame as GameLoopThread draws it, 16 ms after the last. */
	public void Frame() {
		Warten(16);
		Canvas canvas = anzeige.lockCanvas();
		view.DrawON(canvas);
		anzeige.unlockCanvasAndPost(canvas);
	}

	void Frames(int n) {
		for (int i = 0; i < n; i++) Frame();
	}

	void Touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(event);
		event.recycle();
	}

	void Tippen(float x, float y) {
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap that wakes a page; the book opens its turning zones on the second frame after. */
	void Wecken(float x, float y) {
		Tippen(x, y);
		Frames(2);
	}

	/** A drag from one point to another, then the frames that finish the slide. */
	void Ziehen(float x0, float y0, float x1, float y1) {
		Touch(MotionEvent.ACTION_DOWN, x0, y0);
		Touch(MotionEvent.ACTION_MOVE, x1, y1);
		Frame();
		Touch(MotionEvent.ACTION_UP, x1, y1);
		Frames(25);
	}

	public int Pixel(int x, int y) {
		return anzeige.Bild.getPixel(x, y);
	}

	/** The colour at two of three points 20 px apart, so that one falling snowflake cannot hide it. */
	public boolean Zeigt(int x, int y, int r, int g, int b) {
		int n = 0;
		for (int dx = -20; dx <= 20; dx += 20)
			if (Nahe(Pixel(x + dx, y), r, g, b)) n++;
		return n >= 2;
	}

	/** True when the colour lies within 24 of r, g and b in each channel. */
	public static boolean Nahe(int pixel, int r, int g, int b) {
		return Math.abs(((pixel >> 16) & 0xFF) - r) <= 24 && Math.abs(((pixel >> 8) & 0xFF) - g) <= 24
				&& Math.abs((pixel & 0xFF) - b) <= 24;
	}

	TheBuchState Buch() throws Exception {
		Field tmp = GameView.class.getDeclaredField("stateMachine");
		tmp.setAccessible(true);
		Object stateMachine = tmp.get(view);
		tmp = CStateMachine.class.getDeclaredField("TheBuch");
		tmp.setAccessible(true);
		return (TheBuchState) tmp.get(stateMachine);
	}

	/** Runs the intro to its end, phase by phase, and the book's first frames. */
	void ZumBuch() {
		Frames(3);
		while (view.GetAktivState() != CStateMachine.STATE_THEBOOK) {
			Warten(2000);
			Frame();
		}
		Frames(3);
	}

	/** From page 1, wakes each page and turns on until page nSeite (1 to 10) shows. */
	void ZurSeite(int nSeite) throws Exception {
		while (Buch().n_Seite + 1 < nSeite) {
			Wecken(640, 400);
			Ziehen(1200, 700, 700, 700);
		}
	}
}
