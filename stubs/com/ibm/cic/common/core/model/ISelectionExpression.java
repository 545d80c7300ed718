// Stand-in for the installer's API: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

import org.eclipse.core.runtime.IStatus;

public interface ISelectionExpression
{
    IStatus evaluate( EvaluationContext context );

    interface EvaluationContext
    {
    }
}
