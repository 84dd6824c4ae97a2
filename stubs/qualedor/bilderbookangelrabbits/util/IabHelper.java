// Stand-in for the app store's in-app billing helper: no billing service is reached here.
package qualedor.bilderbookangelrabbits.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Answers unpaid, always: setup succeeds, every purchase fails and the inventory holds no
 * purchase. Listeners are called back at once.
 */
public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	Context theContext;

	public IabHelper(Context ctx, String base64PublicKey) {
		theContext = ctx;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup fertig"));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(false, "Kein Bezahldienst, " + sku + " nicht gekauft"), null);
	}

	public void queryInventoryAsync(boolean querySkuDetails, QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventar gelesen"), new Inventory(new ArrayList<Purchase>()));
	}

	public void dispose() {
		theContext = null;
	}
}
