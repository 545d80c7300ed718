// Stand-in for the installer host, part of the installer API stand-in: it does the host's part,
// building an evaluation context from the command line, evaluating the check and printing the status.
package com.ibm.cic.agent.core;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.rpc.install.check.rtc.version.CheckRTCVersion;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;

public class Installer
{
    /** Arguments: [--checking-prerequisites] then ID, name and version of each installed offering. */
    public static void main( String[] args )
    {
        IStatus status = new CheckRTCVersion().evaluate( context( args ) );
        String[] severities = { "OK", "INFO", "WARNING", "", "ERROR" };
        System.out.println( severities[status.getSeverity()] + ": " + status.getMessage() );
    }

    public static Context context( String... args )
    {
        boolean checking = args.length > 0 && args[0].equals( "--checking-prerequisites" );
        int first = checking ? 1 : 0;
        if( ( args.length - first ) % 3 != 0 )
            throw new IllegalArgumentException( "give three arguments per offering: ID, name, version" );
        IOffering[] offerings = new IOffering[( args.length - first ) / 3];
        for( int i = 0; i < offerings.length; i++ )
            offerings[i] = new Offering( args[first + 3 * i], args[first + 3 * i + 1], args[first + 3 * i + 2] );
        return new Context( () -> checking, () -> offerings );
    }

    /** Adapts to the agent and the profile, and to nothing else. */
    public record Context( IAgent agent, IProfile profile ) implements ISelectionExpression.EvaluationContext, IAdaptable
    {
        public <T> T getAdapter( Class<T> adapter )
        {
            return adapter.cast( adapter == IAgent.class ? agent : adapter == IProfile.class ? profile : null );
        }
    }

    record Offering( String id, String name, String version ) implements IOffering, IOffering.Identity, IOffering.Information
    {
        public Identity getIdentity() { return this; }
        public Information getInformation() { return this; }
        public String getId() { return id; }
        public String getName() { return name; }
        public String getVersion() { return version; }
    }
}
