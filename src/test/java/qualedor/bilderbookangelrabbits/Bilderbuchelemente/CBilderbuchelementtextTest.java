/*
 * Checks word wrapping and fading of a multi-line text element by drawing it onto a full 1280 by
 * 800 bitmap and measuring where its dark ink lands. The element has a null view, so these tests
 * start no app.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.BuchHelfer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CBilderbuchelementtextTest {

	private static final String TEXT = "Leise fallen die Flocken auf Wiese und Wald und der kleine Hase schaut zu";

	private final Bitmap bmp = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);

	/** The box around the black text pixels that a draw leaves, or null when there are none. */
	private Rect Schrift(CBilderbuchelementtext text) {
		bmp.eraseColor(Color.TRANSPARENT);
		text.draw(new Canvas(bmp));
		Rect tmp = null;
		for (int x = 0; x < 1280; x++)
			for (int y = 0; y < 800; y++) {
				int p = bmp.getPixel(x, y);
				// Ink is a nearly opaque pixel with low red. The erased background is fully
				// transparent, so it never counts.
				if (Color.alpha(p) > 200 && Color.red(p) < 80) {
					if (tmp == null) tmp = new Rect(x, y, x, y);
					else tmp.union(x, y);
				}
			}
		return tmp;
	}

	private static CBilderbuchelementtext Text(int w) {
		CBilderbuchelementtext tmp = new CBilderbuchelementtext(null);
		tmp.SetString(TEXT);
		tmp.SetMultilineText(true);
		tmp.Setsize(30);
		tmp.SetXYwithSize(100, 100, w, 700);
		return tmp;
	}

	@Test
	public void wordsWrapInsideTheBoxAndTheBackgroundFitsThem() {
		CBilderbuchelementtext eng = Text(400);
		Rect tmp = Schrift(eng);
		assertTrue(tmp.left >= 100 && tmp.right <= 400);
		// Ink reaching below y 160 means more than two 30 px lines, so the sentence wrapped inside
		// the 400 box.
		assertTrue(tmp.bottom > 100 + 2 * 30);
		assertTrue(tmp.top >= eng.BackgroundBord.top && tmp.bottom <= eng.BackgroundBord.bottom);

		tmp = Schrift(Text(1250));
		// With 1250 the sentence fits on one line: the ink ends by y 110 yet reaches past x 400.
		assertTrue(tmp.bottom <= 110);
		assertTrue(tmp.right > 400);
	}

	@Test
	public void fadeInShowsTheTextAndFadeOutHidesIt() {
		CBilderbuchelementtext text = Text(400);
		text.SetAlpha(0);
		assertNull(Schrift(text));
		text.StartFadeIn(1000);
		// Right after StartFadeIn nothing is drawn yet; ink appears only after the full 1000 ms.
		assertNull(Schrift(text));
		BuchHelfer.Warten(1000);
		assertNotNull(Schrift(text));

		text.StartFadeOut(1000);
		BuchHelfer.Warten(500);
		// Halfway through the fade-out the element still counts as visible. At the end it draws
		// nothing and reports itself hidden.
		assertTrue(text.GetVisible());
		BuchHelfer.Warten(500);
		assertNull(Schrift(text));
		assertFalse(text.GetVisible());

		// a later fade-in shows it again
		text.StartFadeIn(1000);
		assertNull(Schrift(text));
		BuchHelfer.Warten(1000);
		assertNotNull(Schrift(text));
	}
}
