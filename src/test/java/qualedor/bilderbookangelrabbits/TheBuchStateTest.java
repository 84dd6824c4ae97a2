package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaf's corners while a page is dragged; the drag clamps are in BuchTest. */
@RunWith(RobolectricTestRunner.class)
public class TheBuchStateTest {

	@Test
	public void leafForTheNextPageLeadsTheFoldAndLeansWithTheVerticalDrag() {
		TheBuchState buch = new TheBuchState(null);
		buch.nOffset_Y = 40;
		buch.Setumblatter(1080, -200, 40);
		assertArrayEquals(new int[] {960, 1080, 1080, 1000}, buch.umblatter_x);
		assertArrayEquals(new int[] {40, 0, 800, 800}, buch.umblatter_y);

		// an upward drag lifts the lower corner, clamped to 100
		buch.nOffset_Y = -300;
		buch.Setumblatter(1080, -200, -300);
		assertArrayEquals(new int[] {1030, 1080, 1080, 930}, buch.umblatter_x);
		assertArrayEquals(new int[] {0, 0, 800, 700}, buch.umblatter_y);

		// the free corners never pass the fold
		buch.nOffset_Y = 0;
		buch.Setumblatter(1000, 400, 0);
		assertArrayEquals(new int[] {1000, 1000, 1000, 1000}, buch.umblatter_x);
	}

	@Test
	public void leafForThePreviousPageTrailsByHalfTheHiddenWidth() {
		TheBuchState buch = new TheBuchState(null);
		buch.nOffset_Y = 0;
		buch.Setzurblatter(400, 400, 0);
		assertArrayEquals(new int[] {-40, 400, 400, -40}, buch.umblatter_x);
		assertArrayEquals(new int[] {0, 0, 800, 800}, buch.umblatter_y);

		buch.nOffset_Y = 300;
		buch.Setzurblatter(400, 400, 300);
		assertArrayEquals(new int[] {-90, 400, 400, 10}, buch.umblatter_x);
		assertArrayEquals(new int[] {100, 0, 800, 800}, buch.umblatter_y);
	}
}
