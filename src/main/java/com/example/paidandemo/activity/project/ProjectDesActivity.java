/*
 * Edits free text kept in a shared preference. initView reads "content" into et_content and puts
 * the cursor at the end. The item_preservation entry of menu_web writes the trimmed text back and
 * finishes. Leaving by the up arrow finishes without writing, so unsaved edits are dropped.
 */
package com.example.paidandemo.activity.project;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.SPUtils;

/**
 * Edits the project description. It starts from the preference "content" and stores the text
 * back there on 保存, where ReleaseOrderaActivity picks it up in onResume.
 */
public class ProjectDesActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_des;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("项目描述");
        toolbar.setNavigationOnClickListener(v -> finish());
        // The default "" keeps content.length() valid on first use, when nothing has been stored
        // yet.
        String content = (String) SPUtils.get(mContext, "content", "");
        etContent.setText(content);
        // Puts the cursor after the last character, for example at position 5 for "hello".
        etContent.setSelection(content.length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_preservation) {
            // trim() drops surrounding spaces, so "  abc  " is stored as "abc".
            SPUtils.put(mContext, "content", etContent.getText().toString().trim());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
