// Stand-in for the installer's API: only the members this plug-in calls.
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

public interface IProfile
{
    IOffering[] getInstalledOfferings();
}
