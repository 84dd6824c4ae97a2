package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.util.IabResult;
import qualedor.bilderbookangelrabbits.util.Purchase;

/** The last page: links held for two seconds, and the purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class LetzteSeiteTest {

	private BuchHelfer app;

	private void AufLetzteSeite() throws Exception {
		app = BuchHelfer.Starten();
		app.ZumBuch();
		app.ZurSeite(10);
	}

	/** Holds a touch for the given time, one frame each 16 ms, then lets go. */
	private Intent Halten(int x, int y, int ms) {
		app.Touch(MotionEvent.ACTION_DOWN, x, y);
		app.Frames(ms / 16);
		app.Touch(MotionEvent.ACTION_UP, x, y);
		app.Frames(150);
		return shadowOf(app.activity).getNextStartedActivity();
	}

	private boolean DunklerPunkt(int y0, int y1) {
		for (int x = 400; x < 880; x++)
			for (int y = y0; y < y1; y++)
				if (((app.Pixel(x, y) >> 16) & 0xFF) < 80) return true;
		return false;
	}

	/** The logo's blue, at any point of its pulsing alpha, over the page. */
	private boolean Logo() {
		int tmp = app.Pixel(500, 290);
		return (tmp & 0xFF) - ((tmp >> 16) & 0xFF) > 30;
	}

	/** Back to page 8, so the last page is let go, and forward again. */
	private void NeuBetreten() throws Exception {
		app.Ziehen(10, 400, 400, 400);
		app.Ziehen(10, 400, 400, 400);
		assertFalse(app.Buch().iSeiteLast.Get_Init());
		app.ZurSeite(10);
	}

	@Test
	public void holdingALinkAreaTwoSecondsOpensIt() throws Exception {
		AufLetzteSeite();
		assertNull(Halten(300, 600, 1500));

		Intent tmp = Halten(300, 600, 2100);
		assertEquals(Intent.ACTION_VIEW, tmp.getAction());
		assertEquals("http://picturebook.example", tmp.getDataString());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev&hl=de",
				Halten(900, 550, 2100).getDataString());
		assertEquals("http://www.studio.example", Halten(900, 750, 2100).getDataString());
	}

	@Test
	public void purchaseStaysUnpaidWithTheStoreStandIn() throws Exception {
		AufLetzteSeite();
		assertTrue(DunklerPunkt(30, 55));
		assertTrue(Logo());

		// holding the logo starts the purchase, which the billing stand-in refuses
		assertNull(Halten(500, 290, 2100));
		assertFalse(CEnumStates.GetbOnlineKaufOK());
		assertTrue(CEnumStates.GetbOnlineKaufOpen());
		assertTrue(app.activity.getSharedPreferences("OnlineKauf", Context.MODE_PRIVATE)
				.getBoolean(CEnumStates.KaufKeyOpen, false));

		// entering the page again checks the inventory, which holds no purchase
		NeuBetreten();
		assertFalse(CEnumStates.GetbOnlineKaufOK());
		assertTrue(Logo());
	}

	@Test
	public void paidPurchaseShowsThanksAndDropsTheLogo() throws Exception {
		AufLetzteSeite();
		MeinEinkaufService einkauf = new MeinEinkaufService();
		// failures and other articles change nothing
		einkauf.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(false, "abgebrochen"), null);
		einkauf.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(true, "ok"), new Purchase("anderes"));
		assertFalse(CEnumStates.GetbOnlineKaufOK());

		einkauf.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(true, "ok"), new Purchase("kaufen_angel"));
		assertTrue(CEnumStates.GetbOnlineKaufOK());
		assertTrue(app.activity.getSharedPreferences("OnlineKauf", Context.MODE_PRIVATE)
				.getBoolean(CEnumStates.KaufKey, false));
		app.Frame();
		assertFalse(DunklerPunkt(30, 55));
		assertTrue(DunklerPunkt(130, 165));

		// once paid, the logo opens the store page
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev",
				Halten(500, 290, 2100).getDataString());

		NeuBetreten();
		assertFalse(Logo());
	}
}
