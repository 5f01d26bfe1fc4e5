/*
 * Feeds the activity's displayedFiles into the list, one row per file, reading the activity's
 * fields directly instead of keeping its own copy. Each row carries its File as the view tag. A
 * tap either navigates through listDirectory or opens a viewer chosen by extension, and a long
 * press shows an action menu handled by FileActionListener.
 */
package com.selnovel.sdk.devops.util;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovel.sdk.devops.files.browser.DbViewActivity;
import com.selnovel.sdk.devops.log.display.detail.LogDetailActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.res5.LayoutIds;

class FileListAdapter
        extends RecyclerView.Adapter
{
    final FileExplorerActivity activity;

    FileListAdapter(FileExplorerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Menu labels double as action keys. FileActionListener switches on these exact strings and
     * receives this same list, so order and text must stay in step. Send is offered for files
     * only. Returning true consumes the long press so no click follows.
     */
    private boolean showItemMenu(View v)
    {
        final File file = (File) v.getTag();
        List<String> items = new ArrayList<>();
        items.add("删除");
        items.add("重命名");
        items.add("复制到其他目录");
        items.add("移动到其他目录");
        if (file.isFile())
        {
            items.add("发送");
        }

        String[] itemsArray = items.toArray(new String[items.size()]);

        new AlertDialog.Builder(activity).setItems(itemsArray, new FileActionListener(this, items, file))
                                         .show();
        return true;
    }

    private void openItem(View v)
    {
        File file = (File) v.getTag();
        // Navigates into a directory that has at least one child passing the filter, and passes
        // any tapped entry to listDirectory while the picker bar is showing; otherwise the entry
        // is opened.
        File[] children = file.listFiles(activity.fileFilter);
        if (file.isDirectory() && children != null && children.length > 0 || activity.selectDirLayout.isShown())
        {
            activity.listDirectory(file);
        }
        else
        {
            // Holds only the file name. The text and image checks use the lower-cased name; the
            // later checks are case-sensitive.
            String absolutePath = file.getName();
            String lowerCase = absolutePath.toLowerCase();
            if (lowerCase.endsWith(".txt"))
            {
                LogDetailActivity.open(file);
            }
            else if (lowerCase.endsWith(".png") || lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(
                    ".gif"))
            {
                PicViewerActivity.start(activity, file.getPath());
            }
            else if (absolutePath.contains(".xlog.bak") || absolutePath.endsWith(".xlog"))
            {
                LogDetailActivity.openXlog(file);
            }
            else if (absolutePath.endsWith(".xml"))
            {
                LogDetailActivity.open(file);
            }
            else if (absolutePath.endsWith(".txt"))
            {
                LogDetailActivity.open(file);
            }
            else if (absolutePath.endsWith(".html"))
            {
                LogDetailActivity.open(file);
            }
            else if (absolutePath.endsWith(".realm"))
            {
                DbViewActivity.openRealm(activity, file);
            }
            else if (absolutePath.endsWith(".db"))
            {
                DbViewActivity.openDb(activity, file);
            }
            else
            {
                // Reached by directories with no visible children and by unknown file types;
                // unknown files fall back to the text viewer.
                if (file.isDirectory())
                {
                    Toast.makeText(activity, "空目录", Toast.LENGTH_SHORT)
                         .show();
                }
                else
                {
                    Toast.makeText(activity, "暂不支持，尝试文本模式打开", Toast.LENGTH_SHORT)
                         .show();
                    LogDetailActivity.open(file);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return activity.displayedFiles == null
                ? 0
                : activity.displayedFiles.length;
    }

    /**
     * Rebuilds the whole row each time, because rows are recycled between files.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        File file = activity.displayedFiles[position];

        ImageView icon = (ImageView) holder.itemView.findViewById(ViewIds.icon);
        int iconResId = file.isDirectory()
                ? DrawableRes2.mdp_folder_24
                : DrawableRes2.mdp_file_24;
        // indexOf relies on File.equals, which compares paths, so a collected file gets the
        // collect icon wherever it is listed.
        if (activity.collectFiles != null && activity.collectFiles.indexOf(file) >= 0)
        {
            iconResId = DrawableRes2.mdp_folder_collect;
        }
        icon.setImageResource(iconResId);

        ImageView img = (ImageView) holder.itemView.findViewById(ViewIds.img);
        // Thumbnails are shown only for names ending in .png, .jpg or .gif, case-sensitive. Other
        // rows hide the image view so a recycled thumbnail does not linger.
        if (file.isFile() && (file.getName()
                                   .endsWith(".png") || file.getName()
                                                            .endsWith(".jpg") || file.getName()
                                                                                     .endsWith(".gif")))
        {
            img.setVisibility(View.VISIBLE);
            try
            {
                Glide.with(img)
                     .load(file)
                     .into(img);
            }
            catch (NoClassDefFoundError error)
            {
                // Glide may be missing at runtime
            }
        }
        else
        {
            img.setVisibility(View.GONE);
        }

        TextView tvFileName = (TextView) holder.itemView.findViewById(ViewIds.tvFileName);
        TextView tvModifyTime = (TextView) holder.itemView.findViewById(ViewIds.tvModifyTime);

        // The two roots get fixed captions instead of their folder names.
        if (file.equals(activity.internalRoot))
        {
            tvFileName.setText("内部沙盒根目录");
        }
        else if (file.equals(activity.externalRoot))
        {
            tvFileName.setText("外部沙盒根目录");
        }
        else
        {
            tvFileName.setText(file.getName());
        }

        // Appends the filtered child count or the size, e.g. "files(3)" or "app.log(1.5KB)".
        if (file.isDirectory())
        {
            File[] children = file.listFiles(activity.fileFilter);
            tvFileName.setText(tvFileName.getText() + "(" + (children == null ? 0 : children.length) + ")");
        }
        else
        {
            tvFileName.setText(tvFileName.getText() + "(" + activity.formatSize(file) + ")");
        }

        tvModifyTime.setText(activity.dateFormat.format(file.lastModified()));
        // Click handlers read this tag at click time, so they act on whatever file the row now
        // shows.
        holder.itemView.setTag(file);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(LayoutIds.mdp_file_item, parent, false);
        // Listeners are set once per view and find their file through the tag.
        view.setOnLongClickListener(v -> showItemMenu(v));
        view.setOnClickListener(v -> openItem(v));
        return new FileViewHolder(this, view);
    }
}
