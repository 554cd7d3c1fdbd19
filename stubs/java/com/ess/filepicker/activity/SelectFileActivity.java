// Stand-in for FilePicker (com.ess.filepicker): the picking screen; a plain list of the files under external storage, starting in Download.
package com.ess.filepicker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelectFileActivity extends Activity {
    private static final int REQUEST_PERMISSION = 1;

    private int mMaxCount;
    private String[] mFileTypes;
    private File mRoot;
    private File mDir;
    /** Rows of the list: null stands for the parent folder. */
    private final List<File> mEntries = new ArrayList<>();
    private final ArrayList<EssFile> mSelected = new ArrayList<>();
    private TextView mPath;
    private Button mDone;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = Math.max(1, getIntent().getIntExtra(FilePicker.EXTRA_MAX_COUNT, 1));
        String[] types = getIntent().getStringArrayExtra(FilePicker.EXTRA_FILE_TYPES);
        mFileTypes = types == null ? new String[0] : types;
        for (int i = 0; i < mFileTypes.length; i++) {
            mFileTypes[i] = mFileTypes[i].toLowerCase(Locale.ROOT);
        }
        mRoot = Environment.getExternalStorageDirectory();
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        mDir = download.isDirectory() ? download : mRoot;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPath = new TextView(this);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mPath.setPadding(pad, pad, pad, pad);
        root.addView(mPath);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClick(mEntries.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mDone = new Button(this);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.isEmpty()) {
                    Toast.makeText(SelectFileActivity.this, "请选择文件", Toast.LENGTH_SHORT).show();
                } else {
                    finishWithSelection();
                }
            }
        });
        root.addView(mDone);
        setContentView(root);

        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
        showDir(mDir);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            showDir(mDir);
        }
    }

    private void onEntryClick(File file) {
        if (file == null) {
            showDir(mDir.getParentFile());
        } else if (file.isDirectory()) {
            showDir(file);
        } else if (mMaxCount == 1) {
            mSelected.clear();
            mSelected.add(new EssFile(file));
            finishWithSelection();
        } else {
            int index = indexOfSelected(file);
            if (index >= 0) {
                mSelected.remove(index);
            } else if (mSelected.size() >= mMaxCount) {
                Toast.makeText(this, "最多选择" + mMaxCount + "个文件", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mSelected.add(new EssFile(file));
            }
            showDir(mDir);
        }
    }

    /** Lists the folders, then the files of the wanted types, by name. */
    private void showDir(File dir) {
        mDir = dir;
        mEntries.clear();
        List<File> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.getName().startsWith(".")) {
                    continue;
                }
                if (child.isDirectory()) {
                    folders.add(child);
                } else if (wanted(child)) {
                    files.add(child);
                }
            }
        }
        Comparator<File> byName = new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        };
        Collections.sort(folders, byName);
        Collections.sort(files, byName);
        if (!dir.equals(mRoot) && dir.getParentFile() != null) {
            mEntries.add(null);
        }
        mEntries.addAll(folders);
        mEntries.addAll(files);

        List<String> rows = new ArrayList<>();
        for (File entry : mEntries) {
            if (entry == null) {
                rows.add("../ 上一级");
            } else if (entry.isDirectory()) {
                rows.add(entry.getName() + "/");
            } else {
                rows.add((indexOfSelected(entry) >= 0 ? "✓ " : "") + entry.getName());
            }
        }
        mAdapter.clear();
        mAdapter.addAll(rows);
        mPath.setText(dir.getAbsolutePath());
        mDone.setText("确定(" + mSelected.size() + "/" + mMaxCount + ")");
        if (mEntries.isEmpty() || (mEntries.size() == 1 && mEntries.get(0) == null)) {
            Toast.makeText(this, "没有文件", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean wanted(File file) {
        if (mFileTypes.length == 0) {
            return true;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return Arrays.asList(mFileTypes).contains(extension);
    }

    private int indexOfSelected(File file) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getAbsolutePath().equals(file.getAbsolutePath())) {
                return i;
            }
        }
        return -1;
    }

    private void finishWithSelection() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FilePicker.EXTRA_RESULT_SELECTION, mSelected));
        finish();
    }
}
