/*
 * Tests CButton's hit box without a sprite, the pressed frame held over six draws, and the click
 * sound, which is skipped while sound is off.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class)
public class CButtonTest {

	@Test
	public void withoutASpriteTheBoxIsScaledByDensity() throws Exception {
		CButton button = new CButton(BuchHelfer.Starten().view);
		button.SetPos(100, 100);
		button.SetWidth(100);
		button.SetHight(40);
		button.Setfdensity(2);
		// With density 2, the 100 by 40 box at (100, 100) spans x 100 to 300 and y 100 to 180,
		// with both edges included.
		assertTrue(button.TouchEventTest(new Point(300, 180)));
		assertTrue(button.TouchEventTest(new Point(100, 100)));
		assertFalse(button.TouchEventTest(new Point(301, 180)));
		assertFalse(button.TouchEventTest(new Point(200, 181)));
	}

	@Test
	public void hitShowsThePressedFrameForSixDrawsAndClicksUnlessSoundIsOff() throws Exception {
		CButton button = new CButton(BuchHelfer.Starten().view);
		button.SetGrafik(R.drawable.seite8_blink);
		Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		assertFalse(button.TouchEventTest(new Point(250, 250)));
		assertEquals(0, button.Frame);
		assertFalse(button.SoundClick.isPlaying());

		assertTrue(button.TouchEventTest(new Point(10, 10)));
		assertTrue(button.SoundClick.isPlaying());
		for (int i = 0; i < 5; i++) button.draw(canvas);
		// After five draws the pressed frame 1 still shows; the sixth draw sets Frame back to 0.
		assertEquals(1, button.buttongrafik.GetFrame());
		button.draw(canvas);
		assertEquals(0, button.Frame);

		// Pausing first means that isPlaying below reflects only the new hit.
		button.SoundClick.pause();
		CEnumStates.SetSoundPlay(CEnumStates.SOUNDOFF);
		assertTrue(button.TouchEventTest(new Point(10, 10)));
		assertFalse(button.SoundClick.isPlaying());
	}
}
