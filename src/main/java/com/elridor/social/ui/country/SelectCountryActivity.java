/*
 * Country-code picker. It loads countries from the code.json asset on a background thread, shows
 * them in an A–Z sectioned list with an index bar for jumping to a letter, and offers a keyword
 * search shown in a second list. Picking a row in either list returns the Nation as the nation
 * extra with RESULT_OK and finishes. list stays null until loading ends.
 */
package com.elridor.social.ui.country;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivitySelectCountryBinding;
import com.elridor.social.utils.ToastUtils;
import com.lwkandroid.rcvadapter.bean.RcvSectionWrapper;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.lwkandroid.widget.indexbar.IndexBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择国家代码的页面
 */
public class SelectCountryActivity extends BaseActivity {

    /**
     * Letters shown on the index bar. Each one is looked up as a section key, and a letter with no
     * country is ignored.
     */
    private static final CharSequence[] INDEX_ARRAY = {
            "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z"};


    private ActivitySelectCountryBinding binding;
    private SelectCountryAdapter selectCountryAdapter;
    private Handler mHandler;
    /**
     * mSectionPosition is the adapter position of the header last jumped to. mMoved marks that
     * scrollToPosition left that header off the top, so onScrolled still owes a second adjustment.
     */
    private int mSectionPosition;
    private boolean mMoved;
    private LinearLayoutManager linearLayoutManager;
    private List<Nation> list;
    private SearchCountryAdapter searchCountryAdapter;
    /**
     * The search adapter holds this exact list, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<Nation> searchResultNations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivLeft.setOnClickListener((v) -> {
            finish();
        });
        mHandler = new Handler(getMainLooper());
        linearLayoutManager = new LinearLayoutManager(SelectCountryActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvCountry.setLayoutManager(linearLayoutManager);
        selectCountryAdapter = new SelectCountryAdapter(SelectCountryActivity.this, null);
        binding.rvCountry.setAdapter(selectCountryAdapter);
        //设置索引表A-Z文本
        binding.indexBar.setTextArray(INDEX_ARRAY);
        binding.indexBar.setOnIndexLetterChangedListener(new IndexBar.OnIndexLetterChangedListener() {
            @Override
            public void onLetterChanged(CharSequence letter, int position, float y) {
                //索引表的快速索引效果实现
                int sectionFirstPosition = selectCountryAdapter.getSectionP(String.valueOf(letter));
                // -1 is taken to mean there is no section for this letter, and the touch then does
                // nothing.
                if (sectionFirstPosition != -1) {
                    mSectionPosition = sectionFirstPosition;
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Each case should end with the header at the top. If it is at or above the
                    // first visible row, scrollToPosition already puts it there. If it is among
                    // the visible rows, its child's top is the distance to scroll: with rows 10 to
                    // 20 visible and the header at 14, child 4 with a top of 320 px scrolls by
                    // 320. If it is below the last visible row, scrollToPosition only brings it in
                    // at the bottom.
                    if (sectionFirstPosition <= firstItemPosition) {
                        binding.rvCountry.scrollToPosition(sectionFirstPosition);
                    } else if (sectionFirstPosition <= lastItemPosition) {
                        int top = binding.rvCountry.getChildAt(sectionFirstPosition - firstItemPosition).getTop();
                        binding.rvCountry.scrollBy(0, top);
                    } else {
                        binding.rvCountry.scrollToPosition(sectionFirstPosition);
                        mMoved = true;
                    }
                }
            }

            @Override
            public void onTouched(boolean isTouched) {
            }
        });
        //当RecyclerView的Item发生变化，实现自动移动到可视范围
        binding.rvCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mMoved) {
                    mMoved = false;
                    // n turns the adapter position into a child index. The range check skips the
                    // adjustment when the header is not among the laid-out children.
                    int n = mSectionPosition - linearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < binding.rvCountry.getChildCount()) {
                        int top = binding.rvCountry.getChildAt(n).getTop();
                        binding.rvCountry.scrollBy(0, top);
                    }
                }
            }
        });
        selectCountryAdapter.setOnItemClickListener(new RcvItemViewClickListener<RcvSectionWrapper<String, Nation>>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, RcvSectionWrapper<String, Nation> item, int position) {
                // Section header rows carry no Nation and cannot be picked.
                if (item.isSection())
                    return;
                Nation nation = item.getData();
                Log.e("LoginActivity", "nation=1=" + nation.toString());

                Intent intent = new Intent();
                intent.putExtra("nation", nation);
                setResult(RESULT_OK, intent);
                SelectCountryActivity.this.finish();
            }
        });

        binding.etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box hides the results panel. Typing alone never runs a search; only
                // the search button does.
                if (TextUtils.isEmpty(binding.etSearchText.getText().toString())) {
                    //如果检索框没有内容的话，搜索按钮上的图标改回搜索放大镜
                    binding.ivSs.setImageResource(R.mipmap.icon26_ss);
                    binding.rlSearchLayout.setVisibility(View.GONE);
                } else {
                    binding.ivSs.setImageResource(R.mipmap.icon26_ss);
                }
            }
        });

        LinearLayoutManager searchLayoutManager= new LinearLayoutManager(SelectCountryActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvSearchResult.setLayoutManager(searchLayoutManager);
        searchCountryAdapter = new SearchCountryAdapter(SelectCountryActivity.this, searchResultNations);
        binding.rvSearchResult.setAdapter(searchCountryAdapter);

        binding.ivSs.setOnClickListener(v -> {
            String keyStr = binding.etSearchText.getText().toString();
            // An empty box does nothing. Before loading finishes, list is still null, so
            // fuzzySearch returns nothing and the no-results toast shows.
            if (!TextUtils.isEmpty(keyStr)) {
                // Cleared first so results never mix with an earlier search, and the adapter is
                // notified in both branches.
                searchResultNations.clear();
                List<Nation> resultList = fuzzySearch(this.list, keyStr);
                Log.e("eee", resultList.size() + "");
                if (!resultList.isEmpty()) {
                    searchResultNations.addAll(resultList);
                    searchCountryAdapter.notifyDataSetChanged();
                    binding.rlSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    // The old rows go with the cleared list, so none is left to tap.
                    searchCountryAdapter.notifyDataSetChanged();
                    binding.rlSearchLayout.setVisibility(View.GONE);
                    ToastUtils.showShort(SelectCountryActivity.this, "没有搜索结果");
                }
            }
        });

        searchCountryAdapter.setOnclick(new SearchCountryAdapter.ClickInterface() {
            @Override
            public void onClick(int position) {
                // position indexes searchResultNations, the list the search adapter shows.
                Nation nation = searchResultNations.get(position);
                Log.e("LoginActivity", "nation=2=" + nation.toString());
                Intent intent = new Intent();
                intent.putExtra("nation", nation);
                setResult(RESULT_OK, intent);
                SelectCountryActivity.this.finish();
            }
        });

        initData();
    }

    private void initData() {
        // Parsing runs off the main thread. The finished rows reach the adapter through mHandler,
        // which runs on the main looper, as adapter updates require.
        new Thread(() -> {
            list = parseNationsFromJson();
            List<RcvSectionWrapper<String, Nation>> objectCountryList = new ArrayList<>();
            Set<String> initialLetters = new HashSet<>();
            // 使用HashSet来存储已添加的首字母，以确保不重复

            for (Nation nation : list) {
                // 检查首字母是否已经存在，如果不存在，则添加到区分栏
                if (!initialLetters.contains(nation.getFirstChar())) {
                    // A header goes in before the first country of each new letter, then every
                    // country gets its own row. For example, CN, CO, DE gives C, CN, CO, D, DE.
                    // Headers carry the letter and no data; item rows carry the Nation and no
                    // letter.
                    objectCountryList.add(new RcvSectionWrapper(true, nation.getFirstChar(), null));
                    initialLetters.add(nation.getFirstChar());
                }
                objectCountryList.add(new RcvSectionWrapper(false, null, nation));
            }
            mHandler.post(() -> {
                selectCountryAdapter.refreshDatas(objectCountryList);
                //选择国家的列表
            });
        }).start();


    }


    /**
     * Reads code.json from assets as UTF-8 text holding a JSON array. It maps each object's zh,
     * code and locale fields to name, calling code and region code, using empty strings for
     * missing fields. On an IOException or JSONException it returns the countries parsed before
     * the failure, which may be none.
     */
    public List<Nation> parseNationsFromJson() {
        List<Nation> nations = new ArrayList<>();
        try {
            // 打开assets文件夹中的JSON文件
            InputStream is = getAssets().open("code.json");

            // 读取JSON文件内容
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // 将JSON文件内容转换为字符串
            String json = new String(buffer, "UTF-8");

            // 解析JSON文件
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String regionName = jsonObject.optString("zh", "");
                String callingCode = jsonObject.optString("code", "");
                String regionCode = jsonObject.optString("locale", "");
                // Each entry needs a non-empty locale, because charAt(0) otherwise throws
                // StringIndexOutOfBoundsException, which this catch does not handle. For locale CN
                // the letter is C and the flag name is cn.
                String firstChar = String.valueOf(regionCode.charAt(0));
                String regionFlag = regionCode.toLowerCase();

                // Android resource names must be valid Java identifiers and do is a Java keyword,
                // so this flag name becomes do1.
                if(regionFlag.equals("do")){
                    regionFlag = "do1";
                }

                Nation nation = new Nation(regionName, callingCode, regionCode, regionFlag, firstChar);

                // 添加 Nation 对象到列表中
                nations.add(nation);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return nations;
    }


    /**
     * Returns, in input order, the countries whose calling code, name or region code contains the
     * keyword. Name and region code are matched case-insensitively; calling code is matched as is.
     * Null or empty input gives an empty list. For example, kr matches locale KR, and 86 matches
     * calling code +86.
     */
    public static List<Nation> fuzzySearch(List<Nation> nations, String keyword) {
        List<Nation> result = new ArrayList<>();

        if (nations == null || nations.isEmpty() || keyword == null || keyword.isEmpty()) {
            return result;
        }

        keyword = keyword.toLowerCase(); // 将关键字转换为小写，以实现不区分大小写的搜索

        for (Nation nation : nations) {
            if (nation.getCallingCode().contains(keyword) ||
                    nation.getRegionName().toLowerCase().contains(keyword) ||
                    nation.getRegionCode().toLowerCase().contains(keyword)) {
                result.add(nation);
            }
        }

        return result;
    }


}
