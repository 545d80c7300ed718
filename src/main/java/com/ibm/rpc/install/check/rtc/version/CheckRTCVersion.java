/*
 * Checks whether an offering can be selected by looking at the offerings already installed in the
 * current profile for either of the listed team server offerings. evaluate skips the check while
 * the agent is only checking prerequisites. It then gets the profile through getProfile and
 * returns OK, a warning or an error depending on how the matching offering's version string
 * compares with the expected version and iFix. Messages supplies the localized text bound into
 * those statuses.
 */
package com.ibm.rpc.install.check.rtc.version;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class CheckRTCVersion implements ISelectionExpression
{
    private static final String PLUGIN_ID = "com.ibm.rpc.install.check.rtc.version"; //$NON-NLS-1$
    String[] RTCOfferings = new String[] {"com.ibm.team.teamconcert.server.standard", "com.ibm.team.teamconcert.server.enterprise"};
    String CurrentVersionToMatch = "2.0.0.2"; // version prefix an installed RTC offering must start with //$NON-NLS-1$
    String CurrentIFixVersionToMatch = "iFix 1";    // iFix expected on top of the current version number //$NON-NLS-1$

    public IStatus evaluate( ISelectionExpression.EvaluationContext context )
    {

        IAdaptable adaptable = (IAdaptable) context;
        IAgent agent = adaptable.getAdapter(IAgent.class);
        // While the agent is only checking prerequisites the check always passes, so version rules
        // apply only to a real evaluation.
        if( agent.isCheckingPrerequisites() )
            return Status.OK_STATUS;
        
        IProfile profile = getProfile( context );            
        if( profile != null )
        {
            IOffering[] installedOfferings = profile.getInstalledOfferings();            
            // The first installed offering whose id matches a listed id decides the result; any
            // later matching offering is never examined.
            for( int i = 0; i < installedOfferings.length; i++ )
            {                
                for( int j = 0; j < RTCOfferings.length; j++ )
                {                                        
                    if( installedOfferings[i].getIdentity().getId().equals(RTCOfferings[j]) )
                    {                
                        // Current version with the expected iFix: OK - no status
                        if( installedOfferings[i].getInformation().getVersion().equals( CurrentVersionToMatch + " " + CurrentIFixVersionToMatch ) )
                        {
                            return Status.OK_STATUS;
                        }
                        
                        // Current version without the expected iFix: warning
                        if( installedOfferings[i].getInformation().getVersion().startsWith(CurrentVersionToMatch) )
                        {                
                            return new Status (IStatus.WARNING, PLUGIN_ID, 0, NLS.bind(Messages.PossibleIncompatibleRTCVersion, installedOfferings[i].getInformation().getName() + " " + installedOfferings[i].getInformation().getVersion(), Messages.OfferingName  ), null );  //$NON-NLS-1$
                        }
                        
                        // Any other version: error
                        else if(!installedOfferings[i].getInformation().getVersion().startsWith(CurrentVersionToMatch) )
                        {
                            return new Status (IStatus.ERROR, PLUGIN_ID, 0, NLS.bind(Messages.IncompatibleRTCVersion, installedOfferings[i].getInformation().getName() + " " + installedOfferings[i].getInformation().getVersion(), Messages.OfferingName), null );  //$NON-NLS-1$
                        }
                    }
                }
            }
        }
        // Reached when there is no profile or no listed offering is installed.
        return Status.OK_STATUS;       
    }
    
    /**
     * Returns null when the context is not adaptable or does not adapt to an IProfile, which
     * evaluate treats as nothing to check.
     */
    private IProfile getProfile( ISelectionExpression.EvaluationContext context )
    {
        if( !(context instanceof IAdaptable) )
        {
            return null;
        }
        IAdaptable adaptable = (IAdaptable)context;
        Object profile = adaptable.getAdapter(IProfile.class);
        if( ! (profile instanceof IProfile) )
        {
            return null;
        }
        return (IProfile)profile;
    }
    
}
