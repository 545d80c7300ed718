/*
 * Runs CheckRTCVersion.evaluate on contexts built by the stub Installer, which turns a flat
 * argument list into agent and profile adapters, then checks the status severity and message. The
 * cases cover an incompatible server, an iFix deciding between OK and WARNING, which offering
 * counts, a missing profile and prerequisite checking.
 */
package com.ibm.rpc.install.check.rtc.version;

import static org.junit.Assert.assertEquals;

import com.ibm.cic.agent.core.Installer;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

public class CheckRTCVersionTest
{
    private static final String STANDARD = "com.ibm.team.teamconcert.server.standard";
    private static final String ENTERPRISE = "com.ibm.team.teamconcert.server.enterprise";

    private static IStatus evaluate( Installer.Context context )
    {
        return new CheckRTCVersion().evaluate( context );
    }

    /**
     * Takes an optional "--checking-prerequisites" flag followed by ID, name and version triples.
     * Any other count makes Installer.context throw IllegalArgumentException.
     */
    private static IStatus evaluate( String... args )
    {
        return evaluate( Installer.context( args ) );
    }

    @Test
    public void reportsAnIncompatibleServer()
    {
        IStatus status = evaluate( STANDARD, "RTC Server", "3.0" );
        assertEquals( IStatus.ERROR, status.getSeverity() );
        assertEquals( "RTC Server 3.0 is not compatible with this offering.", status.getMessage() );
    }

    @Test
    public void versionDecidesTheSeverity()
    {
        assertEquals( IStatus.OK, evaluate( ENTERPRISE, "RTC Server", "2.0.0.2 iFix 1" ).getSeverity() );
        IStatus status = evaluate( ENTERPRISE, "RTC Server", "2.0.0.2" );
        assertEquals( IStatus.WARNING, status.getSeverity() );
        assertEquals( "RTC Server 2.0.0.2 may not be compatible with this offering: the expected iFix is not installed.",
            status.getMessage() );
    }

    @Test
    public void onlyTheFirstOfferingWithAListedIdDecides()
    {
        assertEquals( IStatus.OK, evaluate( STANDARD + ".extra", "Other", "3.0" ).getSeverity() );
        // The same STANDARD 3.0 entry still passes because it follows an ENTERPRISE entry.
        assertEquals( IStatus.OK, evaluate( ENTERPRISE, "RTC Server", "2.0.0.2 iFix 1", STANDARD, "RTC Server", "3.0" ).getSeverity() );
    }

    @Test
    public void passesWithoutAProfile()
    {
        // The agent is not checking and getAdapter(IProfile.class) returns null.
        assertEquals( IStatus.OK, evaluate( new Installer.Context( () -> false, null ) ).getSeverity() );
    }

    @Test
    public void passesWhileCheckingPrerequisites()
    {
        assertEquals( IStatus.OK, evaluate( "--checking-prerequisites", STANDARD, "RTC Server", "3.0" ).getSeverity() );
    }
}
