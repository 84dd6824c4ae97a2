package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The intro: two logos fade in, stay and fade out, then the book. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class IntroTest {

	private BuchHelfer app;

	private void Laufen(int ms) {
		app.Frames(ms / 16);
	}

	/** The logo's colour blended with the white background, neither of them alone. */
	private boolean Halb(int r, int g, int b) {
		int tmp = app.Pixel(640, 400);
		return !BuchHelfer.Nahe(tmp, 255, 255, 255) && !BuchHelfer.Nahe(tmp, r, g, b);
	}

	@Test
	public void logosFadeOneAfterTheOtherThenPage1() throws Exception {
		app = BuchHelfer.Starten();
		app.Frames(3);
		Laufen(500);
		assertTrue(Halb(30, 60, 150));
		Laufen(1000);
		assertTrue(BuchHelfer.Nahe(app.Pixel(640, 400), 30, 60, 150));
		// a tap during the first logo changes nothing
		app.Tippen(640, 400);
		app.Frame();
		assertTrue(BuchHelfer.Nahe(app.Pixel(640, 400), 30, 60, 150));
		Laufen(2000);
		assertTrue(Halb(30, 60, 150));
		Laufen(1000);
		assertTrue(Halb(170, 30, 60));
		Laufen(1000);
		assertTrue(BuchHelfer.Nahe(app.Pixel(640, 400), 170, 30, 60));
		Laufen(1000);
		assertTrue(Halb(170, 30, 60));
		assertEquals(CStateMachine.STATE_INTRO, app.view.GetAktivState());
		Laufen(800);
		assertEquals(CStateMachine.STATE_THEBOOK, app.view.GetAktivState());
		// page 1 with its rabbit
		assertTrue(BuchHelfer.Nahe(app.Pixel(640, 400), 95, 95, 145));
	}

	@Test
	public void tapDuringTheSecondLogoGoesStraightToTheBook() throws Exception {
		app = BuchHelfer.Starten();
		app.Frames(3);
		Laufen(4500);
		assertTrue(Halb(170, 30, 60));
		app.Tippen(640, 400);
		app.Frames(6);
		assertEquals(CStateMachine.STATE_THEBOOK, app.view.GetAktivState());
	}
}
