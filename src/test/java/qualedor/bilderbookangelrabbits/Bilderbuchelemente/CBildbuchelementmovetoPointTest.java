/*
 * Drags a drop-on-target element with touches fed straight to RunGameTouchEvent, first dropping it
 * off the target and then on it. One listener is hidden while the element is held, and another is
 * shown on a hit. The test reads the visibility of all three after each step and draws on a
 * scratch canvas to advance the run back.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import static org.junit.Assert.*;
import static qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelementeschieberTest.Touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.BuchHelfer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.R;
import qualedor.bilderbookangelrabbits.ShadowAnzeige;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CBildbuchelementmovetoPointTest {

	@Test
	public void missedDropRunsBackAndAHitShowsTheTarget() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		CBildbuchelementmovetoPoint teil = new CBildbuchelementmovetoPoint(view);
		teil.SetBilderbuchelementgrafik(R.drawable.seite3_ball);
		teil.Set_pos(100, 100);
		teil.Set_Startpos(100, 100);
		teil.Set_Zielpos(600, 100, 50, 50);
		teil.Playtime = 500;
		teil.Set_Endpos(600, 100);
		CBildbuchelementbewegt versteckt = new CBildbuchelementbewegt(view);
		CBildbuchelementbewegt ziel = new CBildbuchelementbewegt(view);
		ziel.SetVisible(false);
		teil.SetListenerHide(versteckt);
		teil.SetListenerShow(ziel);

		// picked up anywhere on the element, whatever the target's size
		Touch(teil, MotionEvent.ACTION_DOWN, 200, 200);
		assertTrue(teil.GetVisible());
		assertFalse(versteckt.GetVisible());
		Touch(teil, MotionEvent.ACTION_MOVE, 400, 300);
		// Each asserted x is 90 less than the finger or path point: the move to 400 gives 310, the
		// drop at 300 gives 210, and the start at 100 ends as 10.
		assertEquals(310, teil.Position.x);

		// dropped off the target: back from the drop point to the start in Playtime
		Touch(teil, MotionEvent.ACTION_UP, 300, 300);
		teil.draw(canvas);
		assertEquals(210, teil.Position.x);
		BuchHelfer.Warten(250);
		teil.draw(canvas);
		// The way back covers 200 px in the 500 ms Playtime, so 250 ms later x is halfway, going
		// from 210 to 110. After 550 ms in all it has ended at 10, so it hides and the hidden
		// listener shows again.
		assertEquals(110, teil.Position.x);
		BuchHelfer.Warten(300);
		teil.draw(canvas);
		assertEquals(10, teil.Position.x);
		assertFalse(teil.GetVisible());
		assertTrue(versteckt.GetVisible());
		assertFalse(ziel.GetVisible());

		Touch(teil, MotionEvent.ACTION_DOWN, 50, 50);
		Touch(teil, MotionEvent.ACTION_UP, 650, 150);
		assertTrue(ziel.GetVisible());
		assertFalse(teil.GetVisible());
		// once placed it takes no touch until it gets a new start
		Touch(teil, MotionEvent.ACTION_DOWN, 50, 50);
		assertFalse(teil.GetVisible());
	}
}
