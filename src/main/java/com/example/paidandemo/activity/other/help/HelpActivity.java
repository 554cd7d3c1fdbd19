/*
 * Shows one help document chosen by id. initView reads "helpDocsId" from the intent, with 0 when
 * it is absent, and calls httpData. httpData fetches the whole findHelpDocsList and takes the
 * first entry whose id matches. It puts that entry's title in tv_title and loads its HTML, wrapped
 * by getHtmlData, into the WebView. When nothing matches, the title and WebView stay empty.
 */
package com.example.paidandemo.activity.other.help;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ListHelpDocs;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ToastUtils;

/**
 * 帮助文档：在 findHelpDocsList 的结果里找 "helpDocsId" 那一篇，显示标题，正文（HTML）放进 WebView。
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Target document id from the intent, matched against each entry's id with ==.
     */
    private int helpDocsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_docs;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("帮助");
        toolbar.setNavigationOnClickListener(v -> finish());

        helpDocsId = getIntent().getIntExtra("helpDocsId", 0);
        httpData();
    }

    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findHelpDocsList(), new BaseObserver<ListHelpDocs>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(ListHelpDocs result, String msg) {
                // A null result or null list returns early and leaves the page blank.
                if (result == null || result.getHelpDocsList() == null) {
                    return;
                }
                // A linear scan that stops at the first match. With ids 3, 7 and 9 and helpDocsId
                // 7, the second entry is shown and the loop returns.
                for (ListHelpDocs.HelpDocs docs : result.getHelpDocsList()) {
                    if (docs.getId() == helpDocsId) {
                        tvTitle.setText(docs.getTitle());
                        // The content is loaded as an in-memory string with an empty base URL and
                        // utf-8 encoding, not fetched from a URL.
                        webView.loadDataWithBaseURL("", getHtmlData(docs.getContent()), "text/html", "utf-8", "");
                        return;
                    }
                }
            }
        });
    }

    /**
     * 图片和 iframe 不超出屏幕宽度
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" + " <style>img{max-width: 100%; width:auto; height:auto;}iframe{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        // A null body becomes an empty page instead of the text "null", which string concatenation
        // would otherwise insert.
        return head + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }
}
