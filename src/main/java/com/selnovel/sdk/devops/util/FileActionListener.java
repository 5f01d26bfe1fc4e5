/*
 * Carries out the item chosen in the long-press menu for one file by matching the chosen label
 * against fixed strings. Delete and rename ask again in a dialog before touching the disk. Copy
 * and move do no file work here: they record sourceFile and operation on the activity and show the
 * picker bar, and the confirm in that bar finishes the job through CopyConfirmListener or
 * MoveConfirmListener. Send copies the file into an external cache folder and opens the system
 * share chooser.
 */
package com.selnovel.sdk.devops.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnovel.sdk.devops.log.display.QcImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import core.SdkConfig;

class FileActionListener
        implements DialogInterface.OnClickListener
{
    final FileListAdapter listAdapter;
    /**
     * Same list the menu array was built from, so a dialog index maps back to its label.
     */
    final List items;
    final File target;

    FileActionListener(FileListAdapter listAdapter, List items, File target)
    {
        this.listAdapter = listAdapter;
        this.items = items;
        this.target = target;
    }

    /**
     * Copies bytes into dstFile, replacing any existing file of that name unless it is srcFile
     * itself. On error the partial copy is removed and a message is shown.
     */
    private void copyFileContent(File srcFile, File dstFile)
    {
        if (dstFile.getAbsoluteFile().equals(srcFile.getAbsoluteFile()))
        {
            return;
        }

        dstFile.getParentFile()
               .mkdirs();
        try (FileInputStream inputStream = new FileInputStream(srcFile);
             FileOutputStream outputStream = new FileOutputStream(dstFile))
        {
            byte[] bytes = new byte[10240];
            for (int length = inputStream.read(bytes); length != -1; length = inputStream.read(bytes))
            {
                outputStream.write(bytes, 0, length);
            }
            outputStream.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            dstFile.delete();
            Toast.makeText(SdkConfig.getContext(), "复制失败", Toast.LENGTH_SHORT)
                 .show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String s = (String) items.get(which);
        switch (s)
        {
            case "删除":
                new AlertDialog.Builder(listAdapter.activity).setTitle("确认删除?")
                                                             .setPositiveButton("确定", (di, i) -> deleteFile(target, di, i))
                                                             .show();
                break;

            case "重命名":
                EditText editText = new EditText(listAdapter.activity);
                editText.setText(target.getName());
                // Places the cursor before the last character, e.g. at 4 for "a.txt".
                editText.setSelection(target.getName()
                                            .length() - 1);
                new AlertDialog.Builder(listAdapter.activity).setView(editText)
                                                             .setTitle("修改名称")
                                                             .setPositiveButton("确定", (di, i) -> renameFile(editText, target, di, i))
                                                             .setNegativeButton("取消", new RenameCancelListener(this))
                                                             .show();
                break;

            case "复制到其他目录":
                // Copy and move differ here only in the operation label and tip text;
                // onConfirmSelectDir picks the listener from operation.
                listAdapter.activity.sourceFile = target;
                listAdapter.activity.selectDirTips.setText("复制到当前目录");
                listAdapter.activity.operation = "复制到其他目录";
                listAdapter.activity.selectDirLayout.setVisibility(View.VISIBLE);
                break;

            case "移动到其他目录":
                listAdapter.activity.sourceFile = target;
                listAdapter.activity.operation = "移动到其他目录";
                listAdapter.activity.selectDirTips.setText("移动到当前目录");
                listAdapter.activity.selectDirLayout.setVisibility(View.VISIBLE);
                break;

            case "二维码查看":
                if (target.length() > 1024 * 1024 * 30)
                {
                    Toast.makeText(SdkConfig.getContext(), "超过30M，不支持二维码查看", Toast.LENGTH_SHORT)
                         .show();
                }
                else
                {
                    File file = new File(listAdapter.activity.getExternalCacheDir() + "/external-cache-ylog/" + target.getName());
                    copyFileContent(target, file);
                    if (file.exists())
                    {
                        QcImageActivity.start(listAdapter.activity, file);
                    }
                }
                break;


            case "发送":
                // Shares a copy placed in the app's external cache under the same name, not the
                // original path.
                File file = new File(listAdapter.activity.getExternalCacheDir() + "/external-cache-ylog/" + target.getName());
                copyFileContent(target, file);
                if (!file.exists())
                {
                    break;
                }
                Uri fileUri = FileUtil.getUri(listAdapter.activity, file);
                //调用系统的分享Action
                Intent i = new Intent(Intent.ACTION_SEND);
                // The MIME type is fixed whatever the file is, and the new-task flag is set on the
                // chooser intent.
                i.setType("text/xml");
                i.putExtra(Intent.EXTRA_STREAM, fileUri);
                i.putExtra(Intent.EXTRA_SUBJECT, "分享文件");
                Intent intent = Intent.createChooser(i, "文件");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                listAdapter.activity.startActivity(intent);
                break;
        }
    }

    /**
     * The parent is taken before deleting so the listing can be refreshed afterwards.
     */
    private void deleteFile(File target, DialogInterface di, int i)
    {
        File parentFile = target.getParentFile();
        listAdapter.activity.delete(target);
        listAdapter.activity.listDirectory(parentFile);
    }

    private void renameFile(EditText editText, File target, DialogInterface di, int i)
    {
        String newName = editText.getText()
                                 .toString();
        if (TextUtils.isEmpty(newName))
        {
            Toast.makeText(SdkConfig.getContext(), "文件名不能为空", Toast.LENGTH_SHORT)
                 .show();
        }
        else
        {
            // Renames within the same folder, using the name exactly as typed.
            File newFile = new File(target.getParent(), newName);
            if (target.renameTo(newFile))
            {
                // Finds the row by identity: the menu received the very File object held in
                // displayedFiles, so == works. newFile replaces it in place without re-sorting.
                for (int index = 0; index < listAdapter.activity.displayedFiles.length; index++)
                {
                    File f = listAdapter.activity.displayedFiles[index];
                    if (f == target)
                    {
                        listAdapter.activity.displayedFiles[index] = newFile;
                        break;
                    }
                }
                listAdapter.activity.adapter.notifyDataSetChanged();
                Toast.makeText(SdkConfig.getContext(), "修改成功", Toast.LENGTH_SHORT)
                     .show();
            }
            else
            {
                Toast.makeText(SdkConfig.getContext(), "修改失败", Toast.LENGTH_SHORT)
                     .show();
            }
        }
    }
}
