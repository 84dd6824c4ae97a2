package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** GameLoopThread on the display stand-in, with pause and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class LoopTest {

	private static void WartenAufFrames(BuchHelfer app, int n) throws InterruptedException {
		long ende = System.nanoTime() + 10_000_000_000L;
		while (app.anzeige.nFrames < n && System.nanoTime() < ende) Thread.sleep(10);
		assertTrue(app.anzeige.nFrames >= n);
	}

	@Test
	public void surfaceCreatedRunsTheLoopUntilTheSurfaceIsDestroyed() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		GameLoopThread loop = app.view.theGameLoopThread;
		app.anzeige.Erzeugt();
		WartenAufFrames(app, 5);
		assertTrue(loop.isAlive());
		app.anzeige.Zerstoert();
		assertFalse(loop.isAlive());
	}

	@Test
	public void pauseEndsTheLoopAndResumeDrawsAgain() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		GameLoopThread loop = app.view.theGameLoopThread;
		app.anzeige.Erzeugt();
		WartenAufFrames(app, 5);
		// the loop counts as running between frames too, so pause waits for its end
		assertTrue(loop.GetisThreadRunning());
		loop.onResume();
		app.controller.pause();
		loop.join(2000);
		assertFalse(loop.isAlive());

		int n = app.anzeige.nFrames;
		// the surface stayed, so no surfaceCreated follows and resume starts the loop itself
		app.controller.resume();
		assertNotSame(loop, app.view.theGameLoopThread);
		WartenAufFrames(app, n + 5);
		app.anzeige.Zerstoert();
	}
}
