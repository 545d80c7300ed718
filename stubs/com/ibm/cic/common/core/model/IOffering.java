// Stand-in for the installer's API: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

public interface IOffering
{
    Identity getIdentity();

    Information getInformation();

    interface Identity
    {
        String getId();
    }

    interface Information
    {
        String getName();

        String getVersion();
    }
}
