/*
 * Browses the app's own internal and external storage folders. It starts either from a top level
 * that lists both roots plus any files passed in the intent, or from a given target directory.
 * listDirectory is the single path for navigation: it stores currentDir, fills displayedFiles
 * through the filter and sort, rebuilds the breadcrumb and tells the adapter, which reads those
 * fields directly. Copy and move run in two steps: the item menu stores sourceFile and operation
 * and shows the picker bar, the user navigates, and confirming opens a dialog whose listener calls
 * copy or move.
 */
package com.selnovel.sdk.devops.util;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public class FileExplorerActivity
        extends AppCompatActivity
{
    /**
     * File chosen in the item menu for copy or move; set before the picker bar is shown and read
     * later by the confirm listeners.
     */
    File sourceFile;
    /**
     * Directory being listed; null while the top level of roots is shown, which the picker confirm
     * and the keyword watcher both check.
     */
    File currentDir;

    /**
     * Recursively copies srcFile, a single file or a whole tree, into dstDir under the same name
     * and returns false at the first failure; entries already copied by then stay in place.
     */
    final boolean copy(File srcFile, File dstDir)
    {
        // Refuses a destination that is the source itself or lies below it, e.g. copying /x/logs
        // into /x/logs/old, which would otherwise recurse into its own output.
        if ((dstDir.getPath() + File.separator)
                  .startsWith(srcFile.getPath() + File.separator))
        {
            Toast.makeText(this, "不能复制到子目录", Toast.LENGTH_LONG)
                 .show();
            return false;
        }

        // Never overwrites: an existing entry of the same name stops the copy.
        File f = new File(dstDir, srcFile.getName());
        if (f.exists())
        {
            Toast.makeText(this, "无法复制，目标目录已经存在" + srcFile.getName(), Toast.LENGTH_LONG)
                 .show();
            return false;
        }

        if (srcFile.isFile())
        {
            try (RandomAccessFile formFile = new RandomAccessFile(srcFile, "r");
                 FileOutputStream outputStream = new FileOutputStream(f))
            {
                byte[] bytes = new byte[20480];
                // len starts at 0, so the first pass writes nothing; each later pass writes what
                // the previous read returned, until read gives -1.
                for (int len = 0; len != -1; )
                {
                    outputStream.write(bytes, 0, len);
                    len = formFile.read(bytes);
                }
                outputStream.flush();
                return true;
            }
            catch (IOException e)
            {
                Toast.makeText(this, "复制" + srcFile.getPath() + "失败", Toast.LENGTH_LONG)
                     .show();
                return false;
            }
        }

        // Directory case: create the destination folder, then copy each child into it; if mkdirs
        // returns false the result is false.
        if (f.mkdirs())
        {
            File[] files = srcFile.listFiles();
            // listFiles gives null when the directory can't be read.
            if (files == null)
            {
                return false;
            }
            for (File file : files)
            {
                boolean b = copy(file, f);
                if (!b)
                    return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Deletes depth first, children before their directory, because File.delete only removes empty
     * directories.
     */
    final void delete(File file)
    {
        if (file.isDirectory())
        {
            File[] files = file.listFiles();
            for (File f : files != null ? files : new File[0])
            {
                delete(f);
            }
        }

        file.delete();
    }


    /**
     * Shared with the adapter for the modified-time column.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Files passed through the KEY_COLLECT_FILES extra, which the adapter marks with a distinct
     * icon; an empty list, not null, when the extra is absent.
     */
    List<File> collectFiles = Collections.emptyList();

    /**
     * Picks the unit by size: 500 gives "500B", 1536 gives 1536/1024 = 1.5 so "1.5KB", and 3145728
     * gives "3MB" because "#.#" drops a zero fraction.
     */
    final String formatSize(File file)
    {
        NumberFormat dcFmt = new DecimalFormat("#.#");

        if (file.length() < 1024)
        {
            return file.length() + "B";
        }
        else if (file.length() / 1024 < 1024)
        {
            return dcFmt.format(file.length() / 1024d) + "KB";
        }
        else
        {
            return dcFmt.format(file.length() / (1024d * 1024d)) + "MB";
        }
    }

    /**
     * Search text, trimmed and lower-cased by the watcher in onCreate; null or empty turns keyword
     * filtering off.
     */
    String keyword;

    /**
     * A file matches on its own name; a directory matches if its own name or any entry anywhere
     * below it matches, so a whole subtree may be walked. The match ignores case because keyword
     * is already lower case.
     */
    private boolean matchesKeyword(File file)
    {
        if (file.isFile())
        {
            return file.getName()
                       .toLowerCase()
                       .contains(keyword);
        }

        File[] files = file.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                if (matchesKeyword(f))
                {
                    return true;
                }
            }
        }
        return file.getName()
                   .toLowerCase()
                   .contains(keyword);
    }

    /**
     * Compiled from KEY_REG and applied to file names only, using find, so a partial match is
     * enough: pattern "log" accepts "app.log.1".
     */
    Pattern filterPattern;
    /**
     * Set from KEY_SHOW_DIRECTORY; when false, directories are left out of every listing.
     */
    private boolean showDirectory = true;
    File internalRoot;
    File externalRoot;
    /**
     * From KEY_TARGET_DIR; when set, the explorer opens there instead of at the roots, and
     * pressing back at that level closes the activity.
     */
    private File targetDir;

    /**
     * Takes the two roots as the parents of the app's internal and external files directories,
     * then shows either the top level or the target directory. It must run after the views are
     * found, since listDirectory updates them.
     */
    private void initRoots()
    {
        internalRoot = getFilesDir().getParentFile();
        externalRoot = getExternalFilesDir("").getParentFile();
        if (targetDir == null)
        {
            resetRoots();
        }
        else
        {
            listDirectory(targetDir);
        }
    }

    /**
     * Rules apply in order: hidden directories, then the regex on files only, then the keyword on
     * both. Directories are never tested against the regex.
     */
    private boolean acceptFile(File file)
    {
        if (!showDirectory && file.isDirectory())
        {
            return false;
        }

        if (file.isFile()
                && filterPattern != null
                && !filterPattern.matcher(file.getName())
                                 .find())
        {
            return false;
        }

        if (!TextUtils.isEmpty(keyword))
        {
            return matchesKeyword(file);
        }
        return true;
    }

    /**
     * Used both by listDirectory and by the adapter's child counts, so the counts follow the same
     * filters.
     */
    FileFilter fileFilter = file -> acceptFile(file);
    /**
     * Entries currently shown and the adapter's only data source; rename swaps one slot in place.
     */
    File[] displayedFiles;
    RecyclerView recyclerView;
    /**
     * Picker bar shown during copy or move; while it is visible, a tap on an entry navigates
     * instead of opening a file.
     */
    View selectDirLayout;
    TextView selectDirTips;

    /**
     * Confirm button of the picker bar. The destination is currentDir, so the top level, which is
     * not a real directory, is rejected.
     */
    private void onConfirmSelectDir(View view)
    {
        if (currentDir == null)
        {
            Toast.makeText(this, "当前目录为虚拟根目录，请选择真实的目录", Toast.LENGTH_SHORT)
                 .show();
            return;
        }

        // operation holds the menu label that FileActionListener stored; any other value does
        // nothing.
        switch (operation)
        {
            case "复制到其他目录":
                new AlertDialog.Builder(this).setTitle("确认复制文件?")
                                             .setMessage("复制" + sourceFile.getPath() + "到" + currentDir.getPath() + "目录下面")
                                             .setPositiveButton("确定", new CopyConfirmListener(this))
                                             .show();
                break;
            case "移动到其他目录":
                new AlertDialog.Builder(this).setTitle("确认复制文件?")
                                             .setMessage("复制" + sourceFile.getPath() + "到" + currentDir.getPath() + "目录下面")
                                             .setPositiveButton("确定", new MoveConfirmListener(this))
                                             .show();
                break;
        }
    }

    /**
     * Label of the pending copy or move; it must equal the case strings in onConfirmSelectDir.
     */
    String operation;
    private LinearLayoutCompat pathLayout;
    RecyclerView.Adapter adapter = new FileListAdapter(this);


    /**
     * Directories first, then names in descending order, e.g. b.txt before a.txt. Only the sign of
     * the constants matters.
     */
    private static int compareFiles(File file1, File file2)
    {
        if (file1.isDirectory() && file2.isFile())
        {
            return -1073741823;
        }
        if (file1.isFile() && file2.isDirectory())
        {
            return 1073741823;
        }
        return -file1.getName()
                     .compareTo(file2.getName());
    }

    private void onPathSegmentClick(File file, View v)
    {
        listDirectory(file);
    }

    /**
     * Moves with a rename, using the same subfolder and existing-name guards as copy. A failed
     * renameTo returns false without a message.
     */
    final boolean move(File srcFile, File dstDir)
    {
        if ((dstDir.getPath() + File.separator)
                  .startsWith(srcFile.getPath() + File.separator))
        {
            Toast.makeText(this, "不能移动到子目录", Toast.LENGTH_LONG)
                 .show();
            return false;
        }

        File f = new File(dstDir, srcFile.getName());
        if (f.exists())
        {
            Toast.makeText(this, "无法移动，目标目录已经存在" + srcFile.getName(), Toast.LENGTH_LONG)
                 .show();
            return false;
        }

        return srcFile.renameTo(f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mdp_activity_file_explorer);

        // KEY_SHOW_DIRECTORY, KEY_TARGET_DIR, KEY_REG and KEY_COLLECT_FILES are the intent extras
        // that configure a session.
        showDirectory = getIntent().getBooleanExtra("KEY_SHOW_DIRECTORY", true);
        targetDir = (File) getIntent().getSerializableExtra("KEY_TARGET_DIR");

        String reg = getIntent().getStringExtra("KEY_REG");
        if (!TextUtils.isEmpty(reg))
        {
            filterPattern = Pattern.compile(reg);
        }

        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        selectDirLayout = findViewById(ViewIds.selectDirLayout);
        selectDirTips = (TextView) selectDirLayout.findViewById(ViewIds.tvSelectDirTips);
        selectDirLayout.findViewById(ViewIds.btnCancelSelectDir)
                       .setOnClickListener(new View.OnClickListener()
                       {
                           @Override
                           public void onClick(View v)
                           {
                               FileExplorerActivity.this.selectDirLayout.setVisibility(View.GONE);
                           }
                       });
        selectDirLayout.findViewById(ViewIds.btnConfirmSelectDir)
                       .setOnClickListener(this::onConfirmSelectDir);

        pathLayout = (LinearLayoutCompat) findViewById(ViewIds.path);

        keywordInput = (EditText) findViewById(ViewIds.etKeyword);
        keywordInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Ignores edits at the top level and while the box is hidden. onBackPressed hides
                // the box before clearing it, so that clear does not trigger a listing.
                if (currentDir == null || !keywordInput.isShown())
                {
                    return;
                }
                keyword = s.toString()
                           .trim()
                           .toLowerCase();
                // Re-lists the same directory with the new keyword.
                listDirectory(currentDir);
            }
        });

        initRoots();
    }

    EditText keywordInput;

    /**
     * Lists dir through fileFilter, sorts the result and rebuilds the breadcrumb from dir up to
     * the folder named after the package.
     */
    final void listDirectory(File dir)
    {
        currentDir = dir;
        displayedFiles = dir.listFiles(fileFilter);
        if (displayedFiles == null)
        {
            displayedFiles = new File[0];
        }
        try
        {
            Arrays.sort(displayedFiles, FileExplorerActivity::compareFiles);
        }
        catch (Exception e)
        {
            // the comparator may break the sort contract; fall back to natural order
            Arrays.sort(displayedFiles);
        }

        pathLayout.removeAllViews();
        keywordInput.setVisibility(TextView.VISIBLE);

        // Climbs one level per pass; addView at index 0 keeps the outermost folder on the left. If
        // no folder named after the package is met, the walk runs up to the filesystem root.
        while (dir != null)
        {
            TextView t = new TextView(this);
            t.setTextColor(Color.BLACK);
            t.setText("/ " + dir.getName() + " ");
            // Copy of dir for the lambda, since dir changes as the loop climbs.
            File segment = dir;
            t.setOnClickListener(v -> onPathSegmentClick(segment, v));

            pathLayout.addView(t, 0);
            if (!dir.getName()
                    .equals(getPackageName()))
            {
                dir = dir.getParentFile();
            }
            else
            {
                // The package-named folder ends the walk and is labelled by which root it is.
                if (internalRoot.equals(dir))
                {
                    t.setText("InnerDir");
                }
                else
                {
                    t.setText("OutDir");
                }
                break;
            }
        }

        // The breadcrumb shows only in normal browsing, not when the explorer was opened on a
        // target directory.
        if (targetDir == null)
        {
            findViewById(ViewIds.pathScrollView).setVisibility(TextView.VISIBLE);
        }

        recyclerView.getAdapter()
                    .notifyDataSetChanged();
    }


    /**
     * Back steps up one level. The first listed entry's parent is normally currentDir: listing
     * /pkg/files with a.txt first gives parentDir /pkg/files, and the next listing is /pkg. When
     * nothing is listed, currentDir is used instead.
     */
    @Override
    public void onBackPressed()
    {
        File parentDir = displayedFiles.length != 0
                ? displayedFiles[0].getParentFile()
                : currentDir;
        // Stepping back from the target directory closes the explorer.
        if (targetDir != null && (targetDir.equals(parentDir) || targetDir.equals(currentDir)))
        {
            finish();
            return;
        }

        // At the top level currentDir is null, so back leaves the activity normally.
        if (currentDir == null)
        {
            super.onBackPressed();
        }
        else if (parentDir.equals(internalRoot) || parentDir.equals(externalRoot))
        {
            // From a root folder, go back to the top level: hide the breadcrumb and search box,
            // clear the keyword, rebuild the roots and null currentDir.
            findViewById(ViewIds.pathScrollView).setVisibility(TextView.GONE);
            keywordInput.setVisibility(View.GONE);
            keywordInput.setText(null);
            keyword = null;
            resetRoots();
            recyclerView.getAdapter()
                        .notifyDataSetChanged();
            currentDir = null;
        }
        else
        {
            listDirectory(parentDir.getParentFile());
        }
    }

    /**
     * Builds the top-level list: internalRoot, externalRoot, then the collected files. Three
     * collected files give a 5-slot array with them in slots 2 to 4. It does not notify the
     * adapter; callers that run after layout do that.
     */
    private void resetRoots()
    {
        // This local shadows the field, and the field is only replaced when the extra is present.
        File[] collectFiles = (File[]) getIntent().getSerializableExtra("KEY_COLLECT_FILES");
        if (collectFiles != null)
        {
            this.collectFiles = Arrays.asList(collectFiles);
        }

        displayedFiles = new File[collectFiles == null
                ? 2
                : collectFiles.length + 2];
        displayedFiles[0] = internalRoot;
        displayedFiles[1] = externalRoot;
        if (collectFiles != null)
        {
            for (int i = 2; i < displayedFiles.length; i++)
            {
                displayedFiles[i] = collectFiles[i - 2];
            }
        }
    }
}
