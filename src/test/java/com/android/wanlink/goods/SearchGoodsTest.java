/*
 * Tests goods search from the home tab's box: hot words, suggestions while typing, keyword results
 * with sort and filter, and search history. The first test runs as one sequence, so each step
 * depends on the screen state the last one left behind. In particular, the history order is
 * checked only after two searches. Results are read through GoodsListTest's waitForNames, which
 * polls until the laid-out names match.
 */
package com.android.wanlink.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.SearchGoodsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import static com.android.wanlink.goods.GoodsListTest.waitForNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search goods from the home tab's search box: keyword, hot words, history, sort and filter. */
public class SearchGoodsTest extends AppTestBase {

    @Test
    public void keywordHotWordsHistorySortAndFilter() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rl_search));
        Intent intent = nextStarted(main);
        // The home box opens search with no extras, so no class limit applies.
        assertNull(intent.getExtras());
        SearchGoodsActivity search = start(SearchGoodsActivity.class, intent);
        TagFlowLayout hot = (TagFlowLayout) search.findViewById(R.id.fl_hot);
        waitUntil("the hot words", () -> "[大米, 苹果, 洗衣液]".equals(texts(hot).toString()));

        EditText box = (EditText) search.findViewById(R.id.editText);
        // Typing alone, without pressing search, fills the suggestion list. Its single match opens
        // goods 7 directly.
        box.setText("苹");
        RecyclerView words = (RecyclerView) search.findViewById(R.id.rv_world);
        waitUntil("the suggestions", () -> words.getVisibility() == View.VISIBLE && words.getChildCount() == 1);
        assertEquals("[红富士苹果]", texts(words).toString());
        click(words.getChildAt(0));
        Intent suggested = nextStarted(search);
        assertEquals(GoodsDetailActivity.class.getName(), suggested.getComponent().getClassName());
        assertEquals("7", suggested.getStringExtra("GOODS_ID"));

        box.setText("大");
        // "大" matches both the rice and the gift pack, shown in their default order.
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        waitForNames(list, "[有机大米, 会员大礼包]");
        click(search.findViewById(R.id.ll_sort3));
        // Without settling, the first sort's reply could arrive after the second's and leave the
        // wrong order.
        settle(); // the second order's answer must come after the first's
        click(search.findViewById(R.id.ll_sort3));
        waitForNames(list, "[会员大礼包, 有机大米]");
        click(search.findViewById(R.id.ll_sort4));
        // The first filter tag narrows the results to the rice.
        click(((TagFlowLayout) search.findViewById(R.id.rl_screen).findViewById(R.id.flowlayout)).getChildAt(0));
        click(search.findViewById(R.id.tv_sure));
        waitForNames(list, "[有机大米]");

        // The box is emptied so the hot word's own text drives the next search.
        box.setText("");
        click(hot.getChildAt(2));
        waitForNames(list, "[浓缩洗衣液]");
        TagFlowLayout history = (TagFlowLayout) search.findViewById(R.id.fl_history);
        // History lists the newest term first, so 洗衣液 comes before the earlier "大". The message
        // shows the actual history if the check fails.
        assertTrue(texts(history).toString(), texts(history).toString().startsWith("[洗衣液, 大"));
        // The second history entry is "大", whose filtered search again shows only the rice.
        click(history.getChildAt(1));
        waitForNames(list, "[有机大米]");
        click(search.findViewById(R.id.tv_clear));
        assertEquals("清除成功", lastToast());
        // Clearing empties the history tags at once, as well as showing the toast.
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void theKeyboardsSearchKeySearches() {
        SearchGoodsActivity search = start(SearchGoodsActivity.class);
        EditText box = (EditText) search.findViewById(R.id.editText);
        box.setText("大");
        // Sending the IME search action searches just as the button does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames((RecyclerView) search.findViewById(R.id.recyclerView), "[有机大米, 会员大礼包]");
    }
}
