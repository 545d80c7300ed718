/*
 * Fills the three public message fields from the messages resource bundle when the class loads,
 * with each field matched to the key of the same name.
 */
package com.ibm.rpc.install.check.rtc.version;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.ibm.rpc.install.check.rtc.version.messages"; //$NON-NLS-1$



    public static String IncompatibleRTCVersion;
    public static String PossibleIncompatibleRTCVersion;    
    public static String OfferingName;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
