/*
 * Checks the pixel font's letter-to-slot mapping, and that drawing a letter cuts only that
 * letter's width from the strip image.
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
public class CPixelFontTest {

	@Test
	public void lettersMapToTheirSlots() throws Exception {
		CPixelFont font = new CPixelFont(BuchHelfer.Starten().view, R.drawable.seite8_star);
		// Letters map case-insensitively, A to Z as 0 to 25, then space 26, digits 27 to 36, '.'
		// 37 and '!' 38. Any other character, such as '?', falls to slot 0 like 'A'.
		assertEquals(0, font.GetLetterToint('A'));
		assertEquals(2, font.GetLetterToint('c'));
		assertEquals(25, font.GetLetterToint('Z'));
		assertEquals(26, font.GetLetterToint(' '));
		assertEquals(27, font.GetLetterToint('0'));
		assertEquals(36, font.GetLetterToint('9'));
		assertEquals(37, font.GetLetterToint('.'));
		assertEquals(38, font.GetLetterToint('!'));
		assertEquals(0, font.GetLetterToint('?'));
		font.SetFrame_XDimensionBuchstabe('b', 12);
		assertEquals(12, font.GetAbstand_XBuchstabe('B'));
	}

	@Test
	public void runningWidthsCutEachGlyphFromTheStrip() throws Exception {
		CPixelFont font = new CPixelFont(BuchHelfer.Starten().view, R.drawable.seite8_star);
		for (int i = 0; i < 5; i++) font.SetFrame_XDimension(i, 25);
		font.SetFrame_XDimensionAbschluss();
		assertEquals(25, font.GetAbstand(0), 0);
		assertEquals(25, font.GetAbstand(3), 0);
		// Slot 5 was given no width, so its spacing stays 0.
		assertEquals(0, font.GetAbstand(5), 0);

		Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		font.SetXY(10, 10);
		font.drawLetter(canvas, 'c');
		// Drawn at (10, 10), the glyph is 25 px wide: (22, 22) lies inside it and (40, 22) stays
		// empty. Drawing 'a' over it gives another colour there, so each letter takes its own part
		// of the strip.
		assertTrue(BuchHelfer.Nahe(bmp.getPixel(22, 22), 250, 160, 0));
		assertEquals(0, bmp.getPixel(40, 22));
		font.drawLetter(canvas, 'a');
		assertTrue(BuchHelfer.Nahe(bmp.getPixel(22, 22), 250, 200, 0));
	}
}
