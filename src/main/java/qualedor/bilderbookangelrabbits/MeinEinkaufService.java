/*
 * Wraps an IabHelper to buy one in-app item and to check whether it was bought earlier. Either
 * way, a confirmed purchase sets the online-purchase flag in the shared game state and saves it.
 * onCreate must run first, since every other method uses the helper it builds. Start sets up
 * billing and goes straight on to the purchase flow, whose result arrives in
 * mPurchaseFinishedListener. IstgekauftKauf sets up billing, queries owned items asynchronously
 * and restores the flag from that inventory, and onDestroy releases the helper.
 */
package qualedor.bilderbookangelrabbits;

import android.util.Log;

import qualedor.bilderbookangelrabbits.util.IabHelper;
import qualedor.bilderbookangelrabbits.util.IabResult;
import qualedor.bilderbookangelrabbits.util.Inventory;
import qualedor.bilderbookangelrabbits.util.Purchase;

public class MeinEinkaufService 
{

	IabHelper mHelper;

String SKU_GAS = "kaufen_angel";
String SKU_PREMIUM = "";

// Does the user have the premium upgrade?
boolean mIsPremium;

		    
	    public void onCreate() 
	    {
			String base64EncodedPublicKey ="YOUR_BASE64_ENCODED_PUBLIC_KEY";
			mHelper = new IabHelper(MainActivity.getInstance(), base64EncodedPublicKey);
	    }
	    
	    public void Start()
	    {
		
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
				{
				    public void onIabSetupFinished(IabResult result) 
				    {
				        // Kauf runs after the setup callback whatever the result; a failure is
				        // only logged.
				        if (!result.isSuccess()) 
				        {
				            // Oh noes, there was a problem.
				            Log.d("ContentValues", "Problem setting up In-app Billing: " + result);
				        }
				        //Ab hier geht kauf System los
				        Kauf();
				    }
				});
	       
	    }
	    
	    public void onDestroy() 
	    {
	       if (mHelper != null) mHelper.dispose();
	       // Clearing the field after dispose means the released helper is not used again through
	       // it.
	       mHelper = null;
	    }
	    
	    
	    public void Kauf()
	    {
			
	    	mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_GAS, 10001, 
						   mPurchaseFinishedListener, "YOUR_DEVELOPER_PAYLOAD");
		}
		
		
				
		// Listener that's called when a purchase flow is finished
	    
	    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
	    {
	        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
	        {
	            // A failed result returns at once, so the item id is read only after a success.
	            if (result.isFailure()) 
	            {
	                // Handle error
	            	Log.d("ContentValues", "Error purchasing: " + result);
					return;
	            }      
	            else if (purchase.getSku().equals(SKU_GAS)) 
	            {   //Artikel gekauft

		           // The flag is set first and then saved, so the saved value includes this
		           // purchase.
		           CEnumStates.SetbOnlineKaufOK(true);
		           CEnumStates.SaveOnlineKauf();
	            }
	            else if (purchase.getSku().equals(SKU_PREMIUM)) 
	            {   //Premium Gekauft    
		        
	            }
	            
	        }
	    };

	    public void IstgekauftKauf()
	    {
		    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
		    {
		        public void onIabSetupFinished(IabResult result) 
		        {
		           // Only a successful setup queries the inventory. The false argument asks for
		           // owned items without item details.
		           if (!result.isSuccess()) 
		           {
		             // Oh noes, there was a problem.
		             Log.d("InApp", "In-app Billing setup failed: " + result);
		           }
		            else 
		            {
		              // Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
		           
		              mHelper.queryInventoryAsync(false, new IabHelper.QueryInventoryFinishedListener() 
		              {
		                                 	  
		                  public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
		                  {
		                     if (result.isFailure()) 
		                     {

		                     } 
		                     else 
		                     {
		 	                    // A successful query only ever turns the flag on. If the item is
		 	                    // not owned, the flag keeps its current value.
		 	                    if(inventory.hasPurchase(SKU_GAS))
		 	                    {
		 	                     CEnumStates.SetbOnlineKaufOK(true);
		 	                     CEnumStates.SaveOnlineKauf();
		 	                    }
		 	                    
		                        // does the user have the premium upgrade?
		                        mIsPremium = inventory.hasPurchase(SKU_PREMIUM);

		                     }
		                     // Only logs the outcome; nothing else depends on this branch.
		                     if(inventory.hasPurchase(SKU_PREMIUM)) 
		                     {
		                    	 Log.d("IAP Check", "IAP Feature enabled!");
		                     }
		                     else 
		                     {
		                    	 Log.d("IAP Check", "User has not purchased Pro version, not enabling features.");
		                     }
		              	  
		                  }
		              });

		           }
		        }
	        });
	    }
		

}
