/*
 * Record of a vendor key, script URL and parameter string in final fields; create runs non-empty
 * checks on the key and parameters before building, while resourceUrl is stored without any check.
 */
package cylalix.adsession;

import java.net.URL;

import validation.ArgumentChecks;

public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    
    public static VerificationScriptResource create(String vendorKey, URL resourceUrl, String verificationParameters) {
        ArgumentChecks.checkNotEmpty(vendorKey, "VendorKey is null or empty");
        ArgumentChecks.checkNotEmpty(verificationParameters, "VerificationParameters is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    /**
     * Calling this constructor directly skips the non-empty checks that create performs.
     */
    public VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }
}
