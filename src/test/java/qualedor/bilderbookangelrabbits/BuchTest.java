package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Page 1 and turning the pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class BuchTest {

	@Test
	public void firstTouchOnPage1FadesTitlesOutTextInAndUnlocksTurning() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		app.ZumBuch();
		// title frame 1 (green), page background under the text box
		assertTrue(BuchHelfer.Nahe(app.Pixel(623, 120), 30, 110, 60));
		assertTrue(BuchHelfer.Nahe(app.Pixel(300, 470), 200, 225, 250));

		// its first touch is a drag from the right edge: the page wakes but does not turn
		app.Ziehen(1200, 700, 700, 700);
		assertEquals(0, app.Buch().n_Seite);
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO).isPlaying());
		app.Frames(320);
		assertTrue(app.Zeigt(623, 120, 200, 225, 250));
		assertFalse(BuchHelfer.Nahe(app.Pixel(300, 470), 200, 225, 250));

		app.Ziehen(1200, 700, 700, 700);
		assertEquals(1, app.Buch().n_Seite);
	}

	@Test
	public void dragsTurnOnlyPastTwoHundredPixelsAndNotPastTheEnds() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		app.ZumBuch();
		app.Wecken(640, 400);
		TheBuchState buch = app.Buch();

		// page 1 cannot go back: the drag to the right is held at 0
		app.Touch(MotionEvent.ACTION_DOWN, 10, 400);
		app.Touch(MotionEvent.ACTION_MOVE, 400, 400);
		assertEquals(0, buch.nOffset_X);
		app.Touch(MotionEvent.ACTION_UP, 400, 400);
		app.Frames(5);

		app.Touch(MotionEvent.ACTION_DOWN, 1200, 700);
		app.Touch(MotionEvent.ACTION_MOVE, 700, 700);
		app.Frame();
		app.Touch(MotionEvent.ACTION_UP, 700, 700);
		app.Frame();
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_TURNPAPER).isPlaying());
		app.Frames(25);
		assertEquals(1, buch.n_Seite);

		// 200 px or less slides back
		app.Wecken(640, 400);
		app.Ziehen(1200, 700, 1000, 700);
		assertEquals(1, buch.n_Seite);
		assertEquals(0, buch.nOffset_X);

		// from the left zone to the right turns back
		app.Ziehen(10, 400, 400, 400);
		assertEquals(0, buch.n_Seite);

		app.ZurSeite(10);
		assertEquals(9, buch.n_Seite);
		app.Wecken(640, 400);
		// the last page cannot go forward: the drag to the left is held at 0
		app.Touch(MotionEvent.ACTION_DOWN, 25, 400);
		app.Touch(MotionEvent.ACTION_MOVE, 5, 400);
		assertEquals(0, buch.nOffset_X);
		app.Touch(MotionEvent.ACTION_UP, 5, 400);
		app.Ziehen(1200, 700, 700, 700);
		assertEquals(9, buch.n_Seite);

		// only the page shown and its neighbours stay initialised
		assertTrue(buch.iSeiteLast.Get_Init());
		assertTrue(buch.iSeite9.Get_Init());
		assertFalse(buch.iSeite8.Get_Init());
		assertFalse(buch.iSeite1.Get_Init());
	}
}
