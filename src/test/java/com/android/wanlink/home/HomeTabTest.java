/*
 * Exercises the home tab end to end under Robolectric. startHome launches MainActivity and waits
 * until the recommended page has goods and the tab strip has one tab per subject plus the
 * recommended one. It then lets pending answers and the opening refresh finish. Tests find pages
 * through the home tab's child fragments and drive them with clicks, pulls and pager moves. They
 * check what opens through opens, which reduces the next started intent to a short string. Several
 * tests edit the stub server's tables before starting, and two swap RxJava hooks and reset
 * RxJavaPlugins in finally.
 */
package com.android.wanlink.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.home.activity.SubjectActivity;
import com.android.wanlink.app.home.frament.SubjectFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.android.wanlink.home.HomeTestHelp.copyOfGoods1;
import static com.android.wanlink.home.HomeTestHelp.homeTab;
import static com.android.wanlink.home.HomeTestHelp.pull;
import static com.android.wanlink.home.HomeTestHelp.recommendPage;
import static com.android.wanlink.home.HomeTestHelp.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its recommended page, its subject tabs, the subject screen and deep links. */
public class HomeTabTest extends AppTestBase {

    /** Taps the view; the screen it opened, with its extras. */
    private static String opens(android.app.Activity from, View view) {
        // Tests that expect a tap to open nothing query getNextStartedActivity directly instead of
        // calling this.
        click(view);
        Intent next = nextStarted(from);
        // Extras are listed by sorted key as key=value, joined with commas after one leading
        // space. For example GOODS_ID 1 and SPEC_ID 101 give " GOODS_ID=1,SPEC_ID=101". Without an
        // extras bundle the suffix is empty.
        String extras = next.getExtras() == null ? "" : " " + next.getExtras().keySet().stream().sorted()
                .map(k -> k + "=" + next.getExtras().get(k)).reduce((a, b) -> a + "," + b).orElse("");
        // An intent without a component is implicit, so it is shown as its action and data URI.
        // Otherwise the short class name is used, which begins with a dot relative to the package.
        return (next.getComponent() == null ? next.getAction() + " " + next.getData() : next.getComponent().getShortClassName()) + extras;
    }

    private static MainActivity startHome(Intent intent) {
        MainActivity main = start(MainActivity.class, intent);
        // Ready means the recommended list has more than one row and the tab strip shows one title
        // per subject row plus the recommended tab; with two subjects that is three titles.
        waitUntil("the home tab", () -> recommendPage(main) != null
                && ((RecyclerView) recommendPage(main).findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 1
                && texts(homeTab(main).getView().findViewById(R.id.slidingTabLayout)).size() == server.db.table("subjects").size() + 1);
        // The chained answers (the flash goods) come, and the refresh that the page starts with ends a moment later.
        settle();
        // Three seconds of main-looper time let the delayed end of the opening refresh run, so
        // later pulls start from an idle refresh layout.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return main;
    }

    /** The view of the subject's page in the home pager, or null while the pager has dropped it. */
    private static View subjectPage(MainActivity main, String subjectId) {
        // Matches SubjectFragment by its subject id argument and keeps only fragments that still
        // have a view, since the pager drops views of pages it moves away from.
        return homeTab(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubjectFragment && subjectId.equals(f.getArguments().getString(SubjectFragment.ARG_SUBJECT_ID)))
                .map(Fragment::getView).filter(v -> v != null).findFirst().orElse(null);
    }

    private static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    @Test
    public void homeTabShowsItsModulesAndPagesTheRecommendedGoods() {
        // Five extra goods rows, ids 91 to 95, make the recommended list run past its first page.
        for (int i = 1; i <= 5; i++) {
            copyOfGoods1(server, "9" + i, "新品" + i);
        }
        loginAs("13800000001");
        MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View page = recommendPage(main);

        assertEquals(Arrays.asList("推荐", "粮油专场", "居家好物"), texts(homeTab(main).getView().findViewById(R.id.slidingTabLayout)));
        assertEquals(10, list(page, R.id.rv_subject).getAdapter().getItemCount());
        assertEquals("年货采购季开启", texts(page.findViewById(R.id.xmv_top_line)).get(0));
        assertEquals(Arrays.asList("红富士苹果", "红富士苹果，产地直供", "限购1件", "已抢购40%", "¥19.90", "¥39.90", "5折", "去抢购"),
                texts(list(page, R.id.rv_flash)));
        assertTrue(texts(page.findViewById(R.id.view_home_flash)).containsAll(Arrays.asList("距结束", "正在疯抢", tomorrow())));
        assertEquals(4, list(page, R.id.rv_company).getAdapter().getItemCount());
        RecyclerView recommend = list(page, R.id.rv_recommend);
        // The first page gives 11 rows; loading page 2 is expected to bring the count to 13,
        // ending with the end-of-data row.
        assertEquals(11, recommend.getAdapter().getItemCount());

        // Scrolls to the very bottom before pulling up, where an upward pull of 300 pixels loads
        // the next page.
        page.findViewById(R.id.scrollView).scrollTo(0, 100000);
        pull(page.findViewById(R.id.refreshLayout), -300);
        waitUntil("page 2 of the recommended goods", () -> recommend.getAdapter().getItemCount() == 13);
        assertTrue(texts(recommend).containsAll(Arrays.asList("新品5", "没有更多数据了")));

        assertEquals(".app.cart.activity.GoodsDetailActivity GOODS_ID=1,SPEC_ID=101", opens(main, recommend.getChildAt(0)));
        // Each block opens the goods detail of its own first row: recommended goods 1, flash goods
        // 7, company goods 4.
        assertEquals(".app.cart.activity.GoodsDetailActivity GOODS_ID=7,SPEC_ID=701", opens(main, list(page, R.id.rv_flash).getChildAt(0)));
        assertEquals(".app.cart.activity.GoodsDetailActivity GOODS_ID=4,SPEC_ID=401", opens(main, list(page, R.id.rv_company).getChildAt(0)));
        assertEquals(".app.cart.activity.ClassActivity CLASS_ID=2", opens(main, page.findViewById(R.id.iv_company4)));
        assertEquals(".app.home.activity.TopLineDetailActivity TOP_LINE_ID=1",
                opens(main, ((ViewGroup) ((ViewGroup) page.findViewById(R.id.xmv_top_line)).getChildAt(0)).getChildAt(0)));
        assertEquals(".app.home.activity.TopLineActivity", opens(main, page.findViewById(R.id.iv_top_line)));
        assertEquals(".app.home.activity.FlashActivity", opens(main, page.findViewById(R.id.iv_flash)));
        View home = homeTab(main).getView();
        assertEquals(".app.cart.activity.ClassActivity", opens(main, home.findViewById(R.id.ll_class)));
        assertEquals(".app.cart.activity.SearchGoodsActivity", opens(main, home.findViewById(R.id.rl_search)));
        assertEquals(".app.user.activity.ServiceActivity", opens(main, home.findViewById(R.id.ll_serve)));
    }

    @Test
    public void pullToRefreshReloadsTheModulesAndTheSubjectsThatFailedToCome() {
        JsonArray subjects = server.db.table("subjects");
        // The subjects are emptied in place and restored later from this deep copy, so the first
        // load gets no subjects and the refresh gets both.
        JsonArray saved = subjects.deepCopy();
        while (subjects.size() > 0) {
            subjects.remove(0);
        }
        loginAs("13800000001");
        // FRAGMENT_PAGE 0 selects the home tab explicitly; with no subjects startHome waits for
        // exactly one tab title.
        MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FRAGMENT_PAGE", 0));
        View tabs = homeTab(main).getView().findViewById(R.id.slidingTabLayout);
        assertEquals(Arrays.asList("推荐"), texts(tabs));

        subjects.addAll(saved);
        // A new top line copied from row 3, given id 9, marked recommended and with a high look
        // count; the test expects it first in the marquee after the refresh.
        JsonObject line = server.db.byId("topLines", "3").deepCopy();
        line.addProperty("id", "9");
        line.addProperty("recommend", true);
        line.addProperty("lookCount", "999");
        server.db.insert("topLines", line);
        View page = recommendPage(main);
        // A downward pull refreshes the page, which must both reload the modules and retry the
        // subjects that came back empty.
        pull(page.findViewById(R.id.refreshLayout), 300);
        waitUntil("the subject tabs", () -> texts(tabs).size() == 3);
        waitUntil("the new top line", () -> "产地直供新品上架".equals(texts(page.findViewById(R.id.xmv_top_line)).get(0)));
    }

    @Test
    public void aSubjectLinkOpensItsTabOnceTheSubjectsHaveCome() {
        loginAs("13800000001");
        MainActivity first = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The banner's first child is its ViewPager; moving to item 1 without animation and
        // clicking that page follows the banner's subject link.
        ViewPager banner = (ViewPager) ((ViewGroup) recommendPage(first).findViewById(R.id.banner)).getChildAt(0);
        banner.setCurrentItem(1, false);
        click(banner.getChildAt(1));
        Intent link = nextStarted(first);
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        // The link reopens MainActivity with subject id 2 instead of opening a separate subject
        // screen.
        assertEquals("2", link.getStringExtra(MainActivity.SUBJECT_ID));

        // Opened afresh (singleTask after the app was closed), the subjects come after the tab is shown.
        MainActivity main = startHome(link);
        // Subject 2 is the third tab (index 2), so the pager must move there once the subjects
        // arrive, and the top bar takes that subject's colour.
        ViewPager pager = homeTab(main).getView().findViewById(R.id.viewPager);
        waitUntil("the subject tab", () -> pager.getCurrentItem() == 2);
        assertEquals(0xFF4CAF50, ((ColorDrawable) homeTab(main).getView().findViewById(R.id.top_view).getBackground()).getColor());
    }

    @Test
    public void aSubjectTabShowsItsClassesAndNewestGoods() {
        loginAs("13800000001");
        MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = homeTab(main).getView().findViewById(R.id.viewPager);
        // Index 1 is subject 1; idling lets the page selection run, which recolours the top bar.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF1587F6, ((ColorDrawable) homeTab(main).getView().findViewById(R.id.top_view).getBackground()).getColor());
        View subject = subjectPage(main, "1");
        RecyclerView goods = subject.findViewById(R.id.recyclerView);
        // Three rows: two goods and the end-of-data row.
        waitUntil("the subject's goods", () -> goods.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("粮油", "干货", "水果"), texts(subject.findViewById(R.id.rv_subject)));
        assertEquals(Arrays.asList("压榨花生油", "¥75.00", "¥79.90", "有机大米", "¥45.90", "¥49.90", "没有更多数据了"), texts(goods));

        RecyclerView classes = subject.findViewById(R.id.rv_subject);
        // A class tap opens the goods list with both the class id and the class name.
        assertEquals(".app.cart.activity.GoodsListActivity GOODS_CLASS_ID=12,GOODS_CLASS_NAME=干货", opens(main, classes.getChildAt(1)));
        assertEquals(".app.cart.activity.GoodsDetailActivity GOODS_ID=2,SPEC_ID=201", opens(main, goods.getChildAt(0)));
        ViewPager banner = (ViewPager) ((ViewGroup) subject.findViewById(R.id.banner)).getChildAt(0);
        // Banner pages link to goods without a spec id, unlike the goods rows.
        assertEquals(".app.cart.activity.GoodsDetailActivity GOODS_ID=1", opens(main, banner.getChildAt(0)));
    }

    @Test
    public void theSubjectScreenListsItsClassesGoods() {
        loginAs("13800000001");
        // The subject screen reads its subject from EXTRA_SUBJECT_ID and then loads that subject's
        // classes and goods.
        SubjectActivity screen = start(SubjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra(SubjectActivity.EXTRA_SUBJECT_ID, "2"));
        RecyclerView classes = (RecyclerView) screen.findViewById(R.id.rv_subject);
        waitUntil("the subject", () -> classes.getAdapter().getItemCount() == 3
                && ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        assertEquals("居家好物", ((android.widget.TextView) screen.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals(Arrays.asList("浓缩洗衣液", "¥36.90", "¥39.90", "东北黑木耳", "¥27.90", "¥29.90", "没有更多数据了"),
                texts((View) screen.findViewById(R.id.recyclerView)));
        assertEquals(".app.cart.activity.GoodsListActivity GOODS_CLASS_ID=21,GOODS_CLASS_NAME=洗护", opens(screen, classes.getChildAt(0)));
    }

    @Test
    public void eachQuickEntryOpensItsScreen() {
        loginAs("13800000001");
        MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView entries = list(recommendPage(main), R.id.rv_subject);
        // One expected result per quick entry, in list order, ten in all, matching the count
        // checked on the home page. null marks an entry that must start nothing. An implicit VIEW
        // intent shows as action and data.
        String[] expected = {
                ".app.cart.activity.ClassActivity",
                ".app.home.activity.FlashActivity",
                ".app.home.activity.BrandActivity",
                ".app.home.activity.DecorateActivity",
                ".app.home.activity.ShareBuyActivity",
                ".app.user.activity.UserVipActivity",
                ".app.MainActivity FRAGMENT_PAGE=0,SUBJECT_ID=1",
                ".app.cart.activity.GoodsDetailActivity GOODS_ID=1",
                null,
                "android.intent.action.VIEW https://example.com/"};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] == null) {
                click(entries.getChildAt(i));
                // getNextStartedActivity returns null when the click started no activity.
                assertNull("活动页暂不跳转", shadowOf(main).getNextStartedActivity());
            } else {
                assertEquals(expected[i], opens(main, entries.getChildAt(i)));
            }
        }
    }

    @Test
    public void aCompanyTileWithoutAClassOpensNothing() {
        // With category row 1 removed, the test expects tile 3 to keep opening class 1 and tile 4
        // to start nothing.
        server.db.table("categories").remove(1);
        loginAs("13800000001");
        MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(".app.cart.activity.ClassActivity CLASS_ID=1", opens(main, recommendPage(main).findViewById(R.id.iv_company3)));
        click(recommendPage(main).findViewById(R.id.iv_company4));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theFlashCountdownStopsWhenThePagerDropsItsPage() {
        // The ticker's interval runs on the computation scheduler, so ticks come only when advanced here; an
        // error a tick throws on the main looper goes to RxJavaPlugins' error handler.
        List<Throwable> errors = new ArrayList<>();
        // TestScheduler moves only when advanceTimeBy is called, so every tick below happens at a
        // chosen point.
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        try {
            loginAs("13800000001");
            MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            waitUntil("the flash block", () -> texts(recommendPage(main).findViewById(R.id.rv_flash)).contains("红富士苹果"));
            TextView tenths = recommendPage(main).findViewById(R.id.tv_flash_ms);
            // Two 100 ms advances must change the tenths digit, which shows the ticker is running
            // before the page is dropped.
            ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
            String shown = tenths.getText().toString();
            ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
            assertNotEquals("the countdown ticks", shown, tenths.getText().toString());

            ViewPager pager = homeTab(main).getView().findViewById(R.id.viewPager);
            // Index 2 is far enough for the pager to drop the recommended page's view; a further
            // second of ticks then runs against the dropped page.
            pager.setCurrentItem(2, false);
            ShadowLooper.idleMainLooper();
            assertNull(recommendPage(main));
            ticks.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            // Coming back rebuilds the page, and ticking again after the rebuild must also leave
            // the error list empty.
            pager.setCurrentItem(0, false);
            waitUntil("the flash block again", () -> recommendPage(main) != null
                    && texts(recommendPage(main).findViewById(R.id.rv_flash)).contains("红富士苹果"));
            ticks.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            // Any exception a tick raised would have been added to errors, so an empty list means
            // the countdown raised nothing while its page was gone.
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // reset restores the default schedulers and error handler even when an assertion
            // fails, so later tests run with the defaults.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void answersThatReachADroppedPageAreDroppedAndThePageFillsAgain() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            loginAs("13800000001");
            MainActivity main = startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            ViewPager pager = homeTab(main).getView().findViewById(R.id.viewPager);
            // A slow network: the server answers nothing while the test holds it, so the pager drops the page first.
            synchronized (server) {
                pull(recommendPage(main).findViewById(R.id.refreshLayout), 300);
                // Waiting for a request in flight makes sure the refresh reached the server before
                // the page goes away.
                waitUntil("the page's requests", () -> server.inFlight() > 0);
                pager.setCurrentItem(2, false);
                assertNull(recommendPage(main));
            }
            // settle and a second of looper time let the held answers be delivered to the dropped
            // page.
            settle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The same for the subject page that the pager drops on the way back.
            synchronized (server) {
                // Subject 2's page has a view here because the pager was left on it.
                pull(subjectPage(main, "2").findViewById(R.id.refreshLayout), 300);
                waitUntil("the subject page's requests", () -> server.inFlight() > 0);
                pager.setCurrentItem(0, false);
                assertNull(subjectPage(main, "2"));
            }
            settle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Late answers reaching dropped pages must raise nothing, and the recommended page
            // must fill again once it is shown anew.
            assertEquals(new ArrayList<Throwable>(), errors);
            waitUntil("the page filled again", () -> recommendPage(main) != null
                    && texts(recommendPage(main).findViewById(R.id.rv_flash)).contains("红富士苹果"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theHomeTabStillWorksAfterTheMemberTab() {
        loginAs("13800000001");
        // FRAGMENT_PAGE 1 opens a different tab first; the home tab is reached only through its
        // tab button.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("FRAGMENT_PAGE", 1));
        click(main.findViewById(R.id.tab_home));
        ViewPager homePager = homeTab(main).getView().findViewById(R.id.viewPager);
        waitUntil("the recommended goods", () -> main.findViewById(R.id.rv_recommend) != null
                && ((RecyclerView) main.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 1);
        View inHome = main.findViewById(R.id.rv_recommend);
        // Walks up the parents from the recommended list; it stops at the home pager, or sets
        // inHome to null at a parent that is not a View.
        while (inHome != null && inHome != homePager) {
            inHome = inHome.getParent() instanceof View ? (View) inHome.getParent() : null;
        }
        assertEquals("the recommended page sits in the home tab's pager", homePager, inHome);
    }
}
