// Stand-in for the app store's in-app billing helper: no billing service is reached here.
package qualedor.bilderbookangelrabbits.util;

/**
 * Outcome of a billing step: success or failure with a message.
 */
public class IabResult {
	boolean bSuccess;
	String Message;

	public IabResult(boolean bSuccesstmp, String Messagetmp) {
		bSuccess = bSuccesstmp;
		Message = Messagetmp;
	}

	public boolean isSuccess() {
		return bSuccess;
	}

	public boolean isFailure() {
		return !bSuccess;
	}

	@Override
	public String toString() {
		return (bSuccess ? "Erfolg: " : "Fehler: ") + Message;
	}
}
