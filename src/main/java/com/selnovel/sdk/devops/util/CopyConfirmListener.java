/*
 * Runs the copy once the user confirms. It copies sourceFile into the directory currently listed
 * and hides the picker bar whatever the result. On success it reloads the listing so the new entry
 * appears; copy shows its own messages for refused targets.
 */
package com.selnovel.sdk.devops.util;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

class CopyConfirmListener
        implements DialogInterface.OnClickListener
{
    final FileExplorerActivity activity;

    CopyConfirmListener(FileExplorerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        boolean b = activity.copy(activity.sourceFile, activity.currentDir);
        activity.selectDirLayout.setVisibility(View.GONE);
        if (b)
        {
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT)
                 .show();
            activity.listDirectory(activity.currentDir);
        }
    }
}
