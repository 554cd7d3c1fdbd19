/*
 * Edits the team introduction: initView restores the saved text into an edit box, and the save
 * menu item stores the trimmed text and closes the screen.
 */
package com.example.paidandemo.activity.team;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

/**
 * Edits the team's introduction. The callers start it without extras and read the text back
 * from the preference "intro" when they resume, so 保存 stores it there and closes.
 */
public class TeamIntroActivity extends BaseActivity {

    /**
     * Set in initView; read again only when the save item is chosen.
     */
    private EditText etIntro;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_intro;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        etIntro = findViewById(R.id.et_intro);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("小队介绍");
        toolbar.setNavigationOnClickListener(v -> finish());
        // Falls back to empty text when nothing has been saved under "intro".
        String intro = (String) SPUtils.get(mContext, "intro", "");
        etIntro.setText(intro);
        // Puts the cursor at the end of the restored text.
        etIntro.setSelection(intro.length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_web supplies the item_preservation entry that is handled below.
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_preservation) {
            // Trimmed, so text of only spaces counts as empty, and the trimmed form is what gets
            // stored.
            String intro = etIntro.getText().toString().trim();
            if (TextUtils.isEmpty(intro)) {
                ToastUtils.showToast(mContext, "请输入小队介绍");
                // Returning true marks the item as handled and keeps the screen open for input.
                return true;
            }
            SPUtils.put(mContext, "intro", intro);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
