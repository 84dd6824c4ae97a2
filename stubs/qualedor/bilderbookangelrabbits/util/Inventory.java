// Stand-in for the app store's in-app billing helper: no billing service is reached here.
package qualedor.bilderbookangelrabbits.util;

import java.util.List;

/**
 * The articles the user owns.
 */
public class Inventory {
	List<Purchase> Purchases;

	public Inventory(List<Purchase> Purchasestmp) {
		Purchases = Purchasestmp;
	}

	public boolean hasPurchase(String Sku) {
		for (Purchase tmp : Purchases) {
			if (tmp.getSku().equals(Sku))
				return true;
		}
		return false;
	}
}
