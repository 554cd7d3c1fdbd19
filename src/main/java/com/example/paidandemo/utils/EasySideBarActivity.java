/*
 * Fills one flat list of strings in which section titles and cities sit side by side, along with a
 * set of the title positions and a map from index label to title position; onCreate builds all
 * three in a single pass before it sets up the list and the side index. The adapter and the click
 * listener check positions against the title set to style titles and ignore taps on them. The side
 * index reads the map's labels in insertion order and scrolls to the stored position.
 */
package com.example.paidandemo.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The city picker that EasySideBarBuilder opens: the located city, the hot cities, then every
 * city by province (from the same data as CitySelectUtils), with an index down the right side.
 * A tapped city is returned as the extra "selected".
 */
public class EasySideBarActivity extends AppCompatActivity {
    /**
     * Every row the list shows, in display order. Positions in headers and sections point into it,
     * so rows must only be appended to while onCreate builds them.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Rows that are section titles, not cities.
     */
    private final Set<Integer> headers = new HashSet<>();
    /**
     * Index label to the row of its section title.
     */
    private final Map<String, Integer> sections = new LinkedHashMap<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_side_bar);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_side_bar_title)).setText(intent.getStringExtra("title"));
        // A missing extra becomes an empty array, so the located and hot sections are skipped and
        // only the provinces appear.
        String[] indexItems = intent.getStringArrayExtra("indexItems");
        if (indexItems == null) {
            indexItems = new String[0];
        }
        if (indexItems.length > 0) {
            addSection(indexItems[0], indexItems[0]);
            String locationCity = intent.getStringExtra("locationCity");
            // With no located city, the placeholder row is recorded as a title before it is added.
            // It is then styled grey and cannot be picked.
            if (TextUtils.isEmpty(locationCity)) {
                headers.add(rows.size());
                rows.add("暂无定位城市");
            } else {
                rows.add(locationCity);
            }
        }
        ArrayList<String> hotCityList = intent.getStringArrayListExtra("hotCityList");
        // Hot cities need a second index label. With only one label, the located section is the
        // only one above the provinces.
        if (indexItems.length > 1 && hotCityList != null) {
            addSection(indexItems[1], indexItems[1]);
            rows.addAll(hotCityList);
        }
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
        // CityData fills the lists passed in. Only the province and city lists are read
        // afterwards, and cities.get(i) must hold the cities of provinces.get(i).
        new CitySelectUtils(this, provinces, cities, new ArrayList<ArrayList<ArrayList<AreaBean>>>()).CityData();
        for (int i = 0; i < provinces.size(); i++) {
            String name = provinces.get(i).getName();
            // The index label is the province name's first two characters, e.g. "黑龙江省" gives "黑龙",
            // while the full name becomes the title row. Two provinces with the same two
            // characters share one map key, and the later put wins.
            addSection(name.substring(0, Math.min(2, name.length())), name);
            for (CityBean city : cities.get(i)) {
                rows.add(city.getName());
            }
        }

        listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView may hand back a recycled row, so background, colour and size are
                // set on every call. This keeps a reused title row from passing its grey style to
                // a city.
                TextView view = (TextView) super.getView(position, convertView, parent);
                boolean header = headers.contains(position);
                view.setBackgroundColor(ContextCompat.getColor(getContext(), header ? R.color.gray1 : R.color.white));
                view.setTextColor(ContextCompat.getColor(getContext(), header ? R.color.gray : R.color.black3));
                view.setTextSize(header ? 13 : 15);
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (headers.contains(position)) {
                return;
            }
            // The caller reads the city from the "selected" extra.
            setResult(RESULT_OK, new Intent().putExtra("selected", rows.get(position)));
            finish();
        });
        // The side bar copies the section labels once, so it must be built after every section has
        // been added.
        initSideBar(intent.getIntExtra("maxOffset", 0));
    }

    /**
     * rows.size() is read before the add, so it is the index the new title row will get. For
     * example, on an empty list the label maps to 0, and the first city goes in at 1.
     */
    private void addSection(String label, String title) {
        sections.put(label, rows.size());
        headers.add(rows.size());
        rows.add(title);
    }

    /**
     * Touching or sliding along the index jumps to the section under the finger.
     */
    private void initSideBar(final int maxOffset) {
        final LinearLayout sideBar = findViewById(R.id.ll_side_bar);
        // LinkedHashMap keeps insertion order, so the labels run located, hot, then the provinces
        // in list order.
        final List<String> labels = new ArrayList<>(sections.keySet());
        for (String label : labels) {
            TextView item = new TextView(this);
            item.setText(label);
            item.setTextSize(10);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(ContextCompat.getColor(this, R.color.theme));
            // A height of 0 with weight 1 gives each label an equal share of the bar's height,
            // which the touch maths below relies on.
            sideBar.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        sideBar.setOnTouchListener((v, event) -> {
            // With no labels there is nothing to jump to, and the clamp below would give -1.
            if (labels.isEmpty()) {
                return false;
            }
            // Maps the finger's height to a label. For example, with 36 labels, a 720-pixel bar
            // and y = 300, the index is 300 / 720 × 36 = 15. A drag past either end gives a
            // negative y or one beyond the height, so the result is clamped.
            int index = (int) (event.getY() / v.getHeight() * labels.size());
            index = Math.max(0, Math.min(labels.size() - 1, index));
            boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
            for (int i = 0; i < sideBar.getChildCount(); i++) {
                // Only the label under a held finger is shifted left by maxOffset. On release or
                // cancel every label goes back to 0.
                sideBar.getChildAt(i).setTranslationX(!up && i == index ? -maxOffset : 0);
            }
            listView.setSelection(sections.get(labels.get(index)));
            // Returning true keeps the gesture's later move and up events coming to this listener.
            return true;
        });
    }
}
