// Stand-in for the iovation FraudForce SDK's configuration (a vendor AAR not on a public
// registry). The code creates it with no settings.
package com.iovation.mobile.android;

public class FraudForceConfiguration {

    public FraudForceConfiguration() {
    }
}
