/*
 * Moves to one page of the book and taps it twice: once at (100,100) and once on a figure. For
 * pages 3 and 8 the first tap is a control, and only the tap on the figure sets Umblattern and
 * starts the page sound. On pages 2, 4, 5, 6, 7 and 9 the tap at (100,100) is enough. Figures are
 * checked by the colour of a pixel after a run of frames.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pages 2 to 9: what a touch wakes on each. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class SeitenTest {

	/**
	 * Pages are counted from 1 here but n_Seite from 0, so AufSeite(3) must land on n_Seite 2.
	 */
	private BuchHelfer AufSeite(int nSeite) throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		app.ZumBuch();
		app.ZurSeite(nSeite);
		assertEquals(nSeite - 1, app.Buch().n_Seite);
		return app;
	}

	@Test
	public void page3SnowballTurnsIntoTheRabbit() throws Exception {
		BuchHelfer app = AufSeite(3);
		TheBuchState buch = app.Buch();
		app.Tippen(100, 100);
		app.Frames(60);
		// Frame 60 after an off-figure tap still shows no rabbit colour at the snowball's place.
		assertFalse(BuchHelfer.Nahe(app.Pixel(713, 396), 130, 90, 60));
		assertFalse(buch.iSeite3.Get_Umblattern());
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE3).isPlaying());

		app.Tippen(713, 396);
		app.Frames(60);
		// The snowball's spot itself is tapped, and sixty frames later the rabbit's colour is
		// there.
		assertTrue(app.Zeigt(713, 396, 130, 90, 60));
		assertTrue(buch.iSeite3.Get_Umblattern());
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE3).isPlaying());
	}

	@Test
	public void page4RabbitRunsAndGigglesWhenTouched() throws Exception {
		BuchHelfer app = AufSeite(4);
		app.Tippen(100, 100);
		app.Frames(60);
		// Unlike pages 3 and 8, page 4 sets Umblattern on the tap at (100,100), yet the rabbit
		// stays away and the laughter stays silent.
		assertTrue(app.Buch().iSeite4.Get_Umblattern());
		assertFalse(BuchHelfer.Nahe(app.Pixel(700, 685), 140, 95, 55));
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_LACHEN).isPlaying());

		app.Tippen(950, 685);
		// The laughter starts with the tap itself, before any frame runs.
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_LACHEN).isPlaying());
		app.Frames(56);
		// Within 56 frames the rabbit has run from the tap at x 950 to x 700.
		assertTrue(app.Zeigt(700, 685, 140, 95, 55));
	}

	@Test
	public void page8HeadAreaShowsTheHeadAndStars() throws Exception {
		BuchHelfer app = AufSeite(8);
		TheBuchState buch = app.Buch();
		app.Tippen(100, 100);
		app.Frames(60);
		assertFalse(BuchHelfer.Nahe(app.Pixel(761, 383), 150, 110, 80));
		assertFalse(buch.iSeite8.Get_Umblattern());
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE8).isPlaying());

		app.Tippen(761, 383);
		app.Frames(60);
		assertTrue(BuchHelfer.Nahe(app.Pixel(761, 383), 150, 110, 80));
		assertTrue(buch.iSeite8.Get_Umblattern());
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE8).isPlaying());
		// Searches the 160 x 200 box below the head for one star pixel: red above 200 and blue
		// below 60.
		boolean bStern = false;
		for (int x = 665; x < 825; x++)
			for (int y = 540; y < 740; y++) {
				int tmp = app.Pixel(x, y);
				if (((tmp >> 16) & 0xFF) > 200 && (tmp & 0xFF) < 60) bStern = true;
			}
		assertTrue(bStern);
	}

	/**
	 * Each later page is entered with ZurSeite on the same app, so every page's first touch is
	 * checked in turn.
	 */
	@Test
	public void firstTouchUnlocksPages2To9AndWakesTheirFigures() throws Exception {
		BuchHelfer app = AufSeite(2);
		TheBuchState buch = app.Buch();
		app.Tippen(100, 100);
		assertTrue(buch.iSeite2.Get_Umblattern());
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO2).isPlaying());

		app.ZurSeite(5);
		app.Tippen(100, 100);
		assertTrue(buch.iSeite5.Get_Umblattern());

		app.ZurSeite(6);
		app.Tippen(100, 100);
		app.Frames(60);
		assertTrue(buch.iSeite6.Get_Umblattern());
		assertTrue(BuchHelfer.Nahe(app.Pixel(619, 690), 120, 80, 50));
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE6).isPlaying());

		app.ZurSeite(7);
		app.Tippen(100, 100);
		assertTrue(buch.iSeite7.Get_Umblattern());

		app.ZurSeite(9);
		// Page 9's figure colour must be absent before the tap, so the check after it proves the
		// tap drew it.
		assertFalse(BuchHelfer.Nahe(app.Pixel(639, 490), 200, 30, 40));
		app.Tippen(100, 100);
		app.Frames(60);
		assertTrue(buch.iSeite9.Get_Umblattern());
		assertTrue(BuchHelfer.Nahe(app.Pixel(639, 490), 200, 30, 40));
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_ENDE).isPlaying());
	}
}
