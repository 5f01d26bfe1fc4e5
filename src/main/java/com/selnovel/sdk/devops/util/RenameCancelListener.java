/*
 * Cancel handler for the rename dialog; it does nothing, so the dialog just closes and the file
 * keeps its name.
 */
package com.selnovel.sdk.devops.util;

import android.content.DialogInterface;

class RenameCancelListener
        implements DialogInterface.OnClickListener
{
    final FileActionListener actionListener;

    RenameCancelListener(FileActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }
}
