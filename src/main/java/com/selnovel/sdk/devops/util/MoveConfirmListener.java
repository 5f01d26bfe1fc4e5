/*
 * Runs the move once the user confirms. It renames sourceFile into the directory currently listed
 * and hides the picker bar whatever the result. On success it reloads the listing; a failed rename
 * shows no message.
 */
package com.selnovel.sdk.devops.util;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

class MoveConfirmListener
        implements DialogInterface.OnClickListener
{
    final FileExplorerActivity activity;

    MoveConfirmListener(FileExplorerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        boolean b = activity.move(activity.sourceFile, activity.currentDir);
        activity.selectDirLayout.setVisibility(View.GONE);
        if (b)
        {
            Toast.makeText(activity, "移动成功", Toast.LENGTH_SHORT)
                 .show();
            activity.listDirectory(activity.currentDir);
        }
    }
}
