// Stand-in for the app store's in-app billing helper: no billing service is reached here.
package qualedor.bilderbookangelrabbits.util;

/**
 * One bought article, named by its SKU.
 */
public class Purchase {
	String Sku;

	public Purchase(String Skutmp) {
		Sku = Skutmp;
	}

	public String getSku() {
		return Sku;
	}
}
