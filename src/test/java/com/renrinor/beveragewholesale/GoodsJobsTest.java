/*
 * Drives the app's browsing screens under Robolectric against a test shop server, and checks what
 * the home page, category picker, search, goods list and product details show and which screens
 * they open. Helpers build intents from key/value extras and read text from recycler rows, popups
 * and started activities. They also force steps Robolectric does not run on its own, such as a
 * pull-to-refresh and a layout pass between two taps. Several tests lock the server's shop object
 * to hold an answer back, or edit its data to change what it returns; the category test puts its
 * seed back in a finally block.
 */
package com.renrinor.beveragewholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.db.HitsDB;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.http.model.entity.GoodsInfoModel;
import com.renrinor.beveragewholesale.ui.CommodityListActivity;
import com.renrinor.beveragewholesale.ui.ConfirmOrderActivity;
import com.renrinor.beveragewholesale.ui.EvaluationActivity;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.ui.MessageActivity;
import com.renrinor.beveragewholesale.ui.ProductDetailsActivity;
import com.renrinor.beveragewholesale.ui.SearchActivity;
import com.renrinor.beveragewholesale.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import apiserver.Shop;

/** The goods jobs: home, categories, search, goods list and product details. */
public class GoodsJobsTest extends AppTest {

    /**
     * Extras are read as alternating key, value pairs, so ("gid", "8") puts one extra gid=8; an
     * odd count makes extras[i + 1] run past the end and throw ArrayIndexOutOfBoundsException.
     */
    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * The wait asks for more than one row because row 0 is the header (see header()), so at least
     * one goods row must be bound before a test taps goods.
     */
    private static MainActivity home() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> rows(main.findViewById(R.id.recyclerView)).size() > 1);
        return main;
    }

    /**
     * The banner's first child is taken as its ViewPager; if the banner's layout put anything else
     * first, this cast would throw ClassCastException.
     */
    private static ViewPager pager(View banner) {
        return (ViewPager) ((ConvenientBanner) banner).getChildAt(0);
    }

    /**
     * Only row 0 of the home list is searched, so an id that also occurs in goods rows still
     * resolves to the header's view.
     */
    private static View header(Activity a, int id) {
        return row(a.findViewById(R.id.recyclerView), 0).findViewById(id);
    }

    /** The goods names a list shows (its load-more footer left out). */
    private static List<String> titles(Activity a) {
        RecyclerView rv = recycler(a.findViewById(R.id.recyclerView));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView title = row(rv, i).findViewById(R.id.tv_title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** The texts of a list's row as shown now, without scrolling (which would bind it again). */
    private static List<String> shown(View list, int position) {
        // The holder exists only for a row already attached; an unattached position gives null
        // here and the call throws, which is why callers touch the row with row() first.
        return texts(recycler(list).findViewHolderForAdapterPosition(position).itemView);
    }

    private static PopupWindow latestPopup() {
        // Robolectric keeps returning the last popup even after it is dismissed, so this alone
        // cannot tell a fresh popup from a closed one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup showing now, once it is shown. */
    private static View popup() {
        // Waiting for isShowing, not just non-null, keeps a dismissed popup from being returned
        // when the test opens a new one, as after the dismiss in the blank-limit test.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // two calls for one tap give the next start or null.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void search(EditText box, String text) {
        // Setting the text and then sending IME_ACTION_SEARCH runs the box's editor-action
        // listener as the keyboard's search key would.
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Pulls a list to refresh: the drag's end is a view animation Robolectric never ends, so the listener it would call is called. */
    private static void pull(EasyRecyclerView list) throws ReflectiveOperationException {
        // The refresh listener sits in SwipeRefreshLayout's private field and has no getter, so it
        // is read by reflection; a support-library build without that field throws
        // NoSuchFieldException, which the method declares.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the wait below ends only when the app switches it
        // off again, not because it was never on.
        list.getSwipeToRefresh().setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getSwipeToRefresh())).onRefresh();
        waitFor(() -> !list.getSwipeToRefresh().isRefreshing());
    }

    /** The texts of each item of a list's adapter, each bound to a holder of its own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> items(RecyclerView rv) {
        // Fresh holders are created and bound for every position, so rows not laid out are read
        // too and the rows on screen are not rebound; called from an adapter observer, this
        // records what the adapter holds at that notify.
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            out.add(String.join(" ", texts(h.itemView)));
        }
        return out;
    }

    /** Lays a view out as the next frame does, before any answer on its way is handled. */
    private static void frame(View v) {
        // The view's current size is passed back as EXACTLY specs, so measure and layout keep its
        // bounds and only run the pending layout work now, synchronously.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static ProductDetailsActivity details(String gid) {
        ProductDetailsActivity p = start(ProductDetailsActivity.class, intent(ProductDetailsActivity.class, "gid", gid));
        // A non-empty shop title is taken as the sign that the goods-info answer has been shown.
        waitFor(() -> text(p, R.id.tv_shop_title).length() > 0);
        return p;
    }

    @Test
    public void homeOpensTheListsOfACategoryAndABrandAndAnAdPage() {
        MainActivity main = home();
        // Row 1 of the header's category grid is the second category; its list gets tid 2 and
        // three beers.
        click(row(header(main, R.id.recycler), 1));
        CommodityListActivity beer = next(main, CommodityListActivity.class);
        assertEquals("2", beer.getIntent().getStringExtra("tid"));
        assertEquals(List.of("国产纯生啤酒 500ml×12", "国产清爽啤酒 330ml×24", "进口小麦啤酒 500ml×6"), titles(beer));
        // Row 2 of the brand strip opens a list of that brand's three goods, with no tid checked.
        click(row(header(main, R.id.recycler_banner), 2));
        CommodityListActivity brand = next(main, CommodityListActivity.class);
        assertEquals(List.of("鲜榨橙汁 1L×6", "可乐型汽水 330ml×24", "天然矿泉水 550ml×24"), titles(brand));
        // Page 1 of the banner pager is the second ad, which opens a web page with that ad's title
        // and loads its link.
        click(pager(header(main, R.id.convenientBanner)).getChildAt(1));
        WebActivity web = next(main, WebActivity.class);
        assertEquals("夏季饮品节", text(web, R.id.tv_title));
        assertEquals("https://www.example.com/ads/2.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Goods rows follow the header, so row 3 of the home list carries gid 3; only the extra is
        // read, and the started activity is never built.
        click(row(main.findViewById(R.id.recyclerView), 3));
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("gid"));
    }

    @Test
    public void homePulledToRefreshShowsPricesOnceLoggedIn() throws Exception {
        MainActivity main = home();
        View list = main.findViewById(R.id.recyclerView);
        // Touching row 1 binds it while logged out, so shown() later reads it as it was bound
        // then.
        row(list, 1);
        signIn();
        // After signing in, the row still shows only title and stock, because nothing has rebound
        // it; the stock is the sum over goods 1's batches.
        assertEquals(List.of("浓香型白酒 52度 500ml", "库存：" + server.shop().goodsById(1).batches.stream().mapToInt(b -> b.stock).sum()), shown(list, 1));
        // The pull reloads the list, and the same row gains a third text, the price.
        pull((EasyRecyclerView) list);
        assertEquals("￥59.00", shown(list, 1).get(2));
    }

    @Test
    public void loggingInFromTheAppReloadsHomeWithPrices() {
        User user = signIn();
        // Clearing the saved user makes the app start logged out while the server still knows this
        // user.
        App.getInstance().saveObject(null, "userKey");
        MainActivity main = home();
        // Row 2 is bound while logged out, so a price appearing on it later proves the list was
        // reloaded after login.
        row(main.findViewById(R.id.recyclerView), 2);
        // The cart tab, tapped while logged out, leads to the login screen.
        click(main.findViewById(R.id.rl_container_card));
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_tel)).setText(user.getMobile());
        ((EditText) login.findViewById(R.id.et_psw)).setText("secret1");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        // Login closes its screen, and home must then show row 2 again with its price, with no
        // pull by the test.
        waitFor(() -> shown(main.findViewById(R.id.recyclerView), 2).contains("￥29.50"));
    }

    @Test
    public void categoriesShowTheSecondLevelOfThePickedOneAndOpenItsList() {
        MainActivity main = home();
        click(main.findViewById(R.id.rl_container_shop));
        View right = main.findViewById(R.id.recycler_right);
        // Opening the category tab shows the first category's second level without a tap.
        waitFor(() -> texts(right).equals(List.of("浓香型", "酱香型")));
        click(row(main.findViewById(R.id.recycler_left), 2));
        waitFor(() -> texts(right).equals(List.of("红葡萄酒", "白葡萄酒")));
        // The cache keeps the four top-level categories under type1 and the picked category's two
        // sub-categories under its id, here 3.
        assertEquals(4, ((List<?>) App.getInstance().readObject("type1")).size());
        assertEquals(2, ((List<?>) App.getInstance().readObject("3")).size());
        click(row(right, 1));
        CommodityListActivity list = next(main, CommodityListActivity.class);
        // The second sub-category's id, 32, is passed as tid2, and its list holds one goods.
        assertEquals("32", list.getIntent().getStringExtra("tid2"));
        assertEquals(List.of("干白葡萄酒 750ml"), titles(list));
    }

    @Test
    public void categoriesPickedQuicklyShowOnlyTheLastOnesSecondLevel() {
        MainActivity main = home();
        click(main.findViewById(R.id.rl_container_shop));
        RecyclerView right = main.findViewById(R.id.recycler_right);
        waitFor(() -> texts(right).equals(List.of("浓香型", "酱香型")));
        // Settling first means no earlier answer is still pending when the two quick taps start.
        settle();
        RecyclerView left = main.findViewById(R.id.recycler_left);
        // Both rows are fetched before any tap, since a tap may rebind the left list.
        View beer = row(left, 1), wine = row(left, 2);
        // performClick is used so nothing settles between taps; frame() in between runs the layout
        // the first tap asked for, as the next frame would, while beer's answer is still on its
        // way.
        beer.performClick();
        frame(left);
        wine.performClick();
        List<List<String>> shown = new ArrayList<>();
        // The observer is added after the taps, so it records the adapter's full contents at each
        // later change; a late beer answer would show up here as a wrong list.
        right.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(items(right));
            }
        });
        waitFor(() -> texts(right).equals(List.of("红葡萄酒", "白葡萄酒")));
        settle();
        // A non-empty record proves at least one change arrived after the taps, so the loop below
        // checks something.
        assertFalse(shown.isEmpty());
        for (List<String> list : shown) {
            assertEquals(List.of("红葡萄酒", "白葡萄酒"), list);
        }
        assertEquals(2, ((List<?>) App.getInstance().readObject("3")).size());
    }

    @Test
    public void categoriesAnsweredEmptyLeaveNoStaleCategoryToTap() {
        MainActivity first = home();
        click(first.findViewById(R.id.rl_container_shop));
        // The first home fills the cache with the four top-level categories.
        waitFor(() -> texts(first.findViewById(R.id.recycler_left)).size() == 4);
        List<Shop.Type> types;
        // Holding the shop's lock keeps the server from answering mid-edit; every top-level type
        // (parent 0) is removed after a copy is taken.
        synchronized (server.shop()) {
            types = new ArrayList<>(server.shop().seed.types);
            server.shop().seed.types.removeIf(t -> t.parent == 0);
        }
        // The finally block puts the seed back, so later tests still see the categories even if an
        // assertion here fails.
        try {
            // A fresh home asks again; the empty left list together with the emptied cache shows
            // that the empty answer replaced the four cached categories.
            MainActivity main = home();
            click(main.findViewById(R.id.rl_container_shop));
            waitFor(() -> texts(main.findViewById(R.id.recycler_left)).isEmpty());
            assertTrue(((List<?>) App.getInstance().readObject("type1")).isEmpty());
        } finally {
            synchronized (server.shop()) {
                server.shop().seed.types.clear();
                server.shop().seed.types.addAll(types);
            }
        }
    }

    @Test
    public void searchOpensTheListAndKeepsTheKeywordInTheHistoryUntilCleared() {
        MainActivity main = home();
        click(main.findViewById(R.id.rl_searchBarContainer));
        // The search screen is built from the intent home started, and its controller is kept so
        // pause and resume can be driven.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SearchActivity search = c.get();
        EditText box = search.findViewById(R.id.et_input_search_query);
        // Blank input only shows a toast and starts nothing, so spaces are not taken as a keyword.
        search(box, "  ");
        assertEquals("请输入搜索关键字~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        search(box, "啤酒");
        assertEquals(3, titles(next(search, CommodityListActivity.class)).size());
        // Pausing and resuming makes the screen show the saved history labels, which are read only
        // after that.
        c.pause().resume();
        ViewGroup labels = search.findViewById(R.id.flow_search_hist);
        assertEquals(List.of("啤酒"), texts(labels));
        click(labels.getChildAt(0));
        assertEquals("啤酒", shadowOf(search).getNextStartedActivity().getStringExtra("keywords"));
        // Searching the same keyword twice, once typed and once from its label, leaves one history
        // record.
        assertEquals(1, new HitsDB(search).getByAllList().size());
        click(search.findViewById(R.id.tv_clear));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清空搜索记录吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.btn_commit));
        assertTrue(new HitsDB(search).getByAllList().isEmpty());
        // After clearing, the history heading is still visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_hist).getVisibility());
    }

    @Test
    public void listSearchesAgainInsideAndLoadsTheNextPage() {
        CommodityListActivity list = start(CommodityListActivity.class, intent(CommodityListActivity.class, "keywords", "啤酒"));
        EditText box = list.findViewById(R.id.et_input_search_query);
        // An empty keyword leaves the list's three beers in place and shows a toast.
        search(box, "");
        assertEquals("请输入关键字~", ShadowToast.getTextOfLatestToast());
        assertEquals(3, titles(list).size());
        search(box, "ml");
        // The keyword ml matches more goods than this first page of ten shows.
        assertEquals(10, titles(list).size());
        box.setText("");
        click(list.findViewById(R.id.tv_search));
        waitFor(() -> titles(list).size() == 12);
        // Twelve titles, all different, mean the next page added two goods without repeating any
        // of the first ten; the last is the mineral water.
        assertEquals(12, new HashSet<>(titles(list)).size());
        assertEquals("天然矿泉水 550ml×24", titles(list).get(11));
    }

    @Test
    public void listSortsByOrderSalesAndPriceBothWays() {
        CommodityListActivity list = start(CommodityListActivity.class, intent(CommodityListActivity.class, "keywords", "白酒"));
        assertEquals("浓香型白酒 52度 500ml", titles(list).get(0));
        click(list.findViewById(R.id.rb_tab2));
        // The second tab sorts by sales, the third by price, and a second tap on the price tab
        // flips its direction, so a different goods comes first each time.
        waitFor(() -> titles(list).get(0).equals("酱香型白酒 53度 500ml"));
        click(list.findViewById(R.id.rb_tab3));
        waitFor(() -> titles(list).get(0).equals("浓香型白酒 42度 250ml"));
        click(list.findViewById(R.id.rb_tab3));
        waitFor(() -> titles(list).get(0).equals("酱香型白酒 礼盒装"));
        click(list.findViewById(R.id.rb_tab1));
        waitFor(() -> titles(list).get(0).equals("浓香型白酒 52度 500ml"));
        // Going back to the first tab restores the default order, and sorting kept all four goods.
        assertEquals(4, titles(list).size());
    }

    @Test
    public void listSortedWhileScrolledToItsEndShowsOnlyTheNewOrder() {
        CommodityListActivity list = start(CommodityListActivity.class, intent(CommodityListActivity.class, "keywords", "白酒"));
        synchronized (server.shop()) { // the sorted list is slow to come, and the user scrolls to the end meanwhile
            click(list.findViewById(R.id.rb_tab2));
            // Reading every title walks the list to its end while the old order is still shown.
            titles(list);
        }
        waitFor(() -> titles(list).get(0).equals("酱香型白酒 53度 500ml"));
        // Four rows after the new order arrives show nothing from the old order was added to it.
        assertEquals(4, titles(list).size());
    }

    @Test
    public void listFilterPopupNarrowsToThePickedSubCategory() {
        CommodityListActivity list = start(CommodityListActivity.class, intent(CommodityListActivity.class, "tid", "1"));
        assertEquals(4, titles(list).size());
        // The fourth tab opens the filter popup; its left list is the top-level categories and its
        // right list the picked one's second level.
        click(list.findViewById(R.id.rb_tab4));
        View pop = popup();
        click(row(pop.findViewById(R.id.recycler_left), 1));
        waitFor(() -> texts(pop.findViewById(R.id.recycler_right)).equals(List.of("国产啤酒", "进口啤酒")));
        click(row(pop.findViewById(R.id.recycler_right), 1));
        waitFor(() -> titles(list).equals(List.of("进口小麦啤酒 500ml×6")));
        // Picking a sub-category narrows the list to its one goods and closes the popup.
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void listFilterPopupKeepsTheShownSubCategoriesTappableWhileAnotherLoads() {
        CommodityListActivity list = start(CommodityListActivity.class, intent(CommodityListActivity.class, "tid", "1"));
        click(list.findViewById(R.id.rb_tab4));
        View pop = popup();
        click(row(pop.findViewById(R.id.recycler_left), 1));
        waitFor(() -> texts(pop.findViewById(R.id.recycler_right)).equals(List.of("国产啤酒", "进口啤酒")));
        App.getInstance().saveObject(null, "3"); // wine's sub-categories not yet kept on the device
        // Both rows are fetched before either tap, so the domestic-beer row is the one shown
        // before wine was picked.
        View wine = row(pop.findViewById(R.id.recycler_left), 2), domestic = row(pop.findViewById(R.id.recycler_right), 0);
        // The two taps run back to back, so domestic beer is tapped while wine's sub-categories
        // are still loading.
        wine.performClick();
        domestic.performClick();
        // Three adapter items are two goods plus one title-less row, as the titles check below
        // shows.
        waitFor(() -> recycler(list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        assertEquals(List.of("国产纯生啤酒 500ml×12", "国产清爽啤酒 330ml×24"), titles(list));
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void detailsShowTheGoodsAndTurnTheFavouriteOnAndOff() {
        User user = signIn();
        ProductDetailsActivity p = details("8");
        assertEquals("干红葡萄酒 750ml", text(p, R.id.tv_shop_title));
        // The banner has one page per image, here two.
        assertEquals(2, pager(p.findViewById(R.id.convenientBanner)).getAdapter().getCount());
        assertEquals("￥128.00", text(p, R.id.tv_money));
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_money).getVisibility());
        assertEquals("限购量：6", text(p, R.id.tv_spec));
        assertEquals("库存：" + server.shop().goodsById(8).batches.stream().mapToInt(b -> b.stock).sum(), text(p, R.id.tv_stock));
        ListView lv = p.findViewById(R.id.listview);
        // Selecting the second item of the details list binds it, so its text can be read.
        lv.setSelection(1);
        settle();
        assertTrue(text(p, R.id.text_item).contains("正品保证，整箱批发"));
        click(p.findViewById(R.id.ll_collection));
        waitFor(() -> text(p, R.id.tv_collection).equals("已收藏"));
        // The favourite is kept on the server as this user's collects, holding goods 8.
        assertEquals(List.of(8), server.shop().userByMobile(user.getMobile()).collects);
        // Settling between the two taps lets the first answer land before the favourite is turned
        // off.
        settle();
        click(p.findViewById(R.id.ll_collection));
        waitFor(() -> text(p, R.id.tv_collection).equals("收藏"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.shop().userByMobile(user.getMobile()).collects.isEmpty());
    }

    @Test
    public void batchPopupKeepsTheQuantityWithinStockAndLimitAndAddsThePickedBatchToTheCart() {
        User user = signIn();
        ProductDetailsActivity p = details("8");
        // The cart button opens the batch popup; row 1 of its batch list is batch 111.
        click(p.findViewById(R.id.btn_shopping));
        View pop = popup();
        click(row(pop.findViewById(R.id.periodRecycler), 1));
        int stock = server.shop().batchById(111).stock;
        assertEquals("总库存：" + stock, ((TextView) pop.findViewById(R.id.tv_stock)).getText().toString());
        EditText number = pop.findViewById(R.id.et_number);
        // A quantity one above the batch's stock is refused with a toast and set back to the
        // stock.
        number.setText("" + (stock + 1));
        click(pop.findViewById(R.id.btn_purchase));
        assertEquals("商品库存不足，请联系卖家", ShadowToast.getTextOfLatestToast());
        assertEquals("" + stock, number.getText().toString());
        settle();
        // From that stock value, one tap on plus goes over the limit of six, and the box is set to
        // 6.
        click(pop.findViewById(R.id.ll_add));
        assertEquals("购买数量不能大于限购量", ShadowToast.getTextOfLatestToast());
        assertEquals("6", number.getText().toString());
        settle();
        click(pop.findViewById(R.id.btn_purchase));
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart line keeps the picked batch and the final quantity of 6.
        Shop.CartLine line = server.shop().userByMobile(user.getMobile()).cart.get(0);
        assertEquals(111, line.bid);
        assertEquals(6, line.num);
    }

    @Test
    public void batchPopupCountsAnEmptyQuantityAndABlankLimitAsNone() {
        User user = signIn();
        ProductDetailsActivity p = details("8");
        click(p.findViewById(R.id.btn_purchase));
        View pop = popup();
        EditText number = pop.findViewById(R.id.et_number);
        // An empty box counts as 0, so plus gives 1 and minus gives 0, not a negative number.
        number.setText("");
        click(pop.findViewById(R.id.ll_add));
        assertEquals("1", number.getText().toString());
        number.setText("");
        click(pop.findViewById(R.id.ll_sub));
        assertEquals("0", number.getText().toString());
        // The popup is dismissed, so popup() waits for the next one.
        latestPopup().dismiss();
        // The goods info is fetched as raw JSON and its limit blanked, then handed straight to the
        // success handler, so the screen takes a blank limit.
        JsonObject info = post("goods/goods-info", user.getAuthToken(), "gid", "8");
        info.getAsJsonObject("data").addProperty("least_sold_num", "");
        p.goodsInfoSuccess(new Gson().fromJson(info, GoodsInfoModel.class));
        click(p.findViewById(R.id.btn_purchase));
        View again = popup();
        ((EditText) again.findViewById(R.id.et_number)).setText("7");
        click(again.findViewById(R.id.btn_purchase));
        assertEquals("7", next(p, ConfirmOrderActivity.class).getIntent().getStringExtra("num"));
    }

    @Test
    public void buyNowChecksTheQuantityAndTakesItToTheOrderConfirmation() {
        signIn();
        ProductDetailsActivity p = details("8");
        click(p.findViewById(R.id.btn_purchase));
        View pop = popup();
        TextView ok = pop.findViewById(R.id.btn_purchase);
        // Buy-now reuses the popup's purchase button, labelled as a confirm button.
        assertEquals("确定", ok.getText().toString());
        click(ok);
        assertEquals("数量不能为0", ShadowToast.getTextOfLatestToast());
        settle();
        EditText number = pop.findViewById(R.id.et_number);
        number.setText("7");
        click(ok);
        // 7 is above the limit of 6, so a toast shows and the box is set to 6.
        assertEquals("购买数量大于限购数", ShadowToast.getTextOfLatestToast());
        assertEquals("6", number.getText().toString());
        number.setText("2");
        click(ok);
        ConfirmOrderActivity confirm = next(p, ConfirmOrderActivity.class);
        assertEquals(1, confirm.getIntent().getIntExtra("type", 0));
        // Two at 128.00 make 256.0, shown as one goods line on the confirmation, which is opened
        // with type 1.
        assertEquals("￥256.0", text(confirm, R.id.tv_sum_money));
        assertEquals("共1件商品", text(confirm, R.id.tv_order_num));
    }

    @Test
    public void loggedOutDetailsHideThePriceAndSendProtectedActionsToLogin() {
        ProductDetailsActivity p = details("8");
        // Logged out, the price is hidden but still takes its space.
        assertEquals(View.INVISIBLE, p.findViewById(R.id.tv_money).getVisibility());
        // Favourite, cart icon and the popup's cart button each lead to login instead of acting,
        // and the details screen stays open.
        click(p.findViewById(R.id.ll_collection));
        assertEquals(LoginActivity.class.getName(), opened(p));
        click(p.findViewById(R.id.iv_cart));
        assertEquals(LoginActivity.class.getName(), opened(p));
        click(p.findViewById(R.id.rl_period));
        click(popup().findViewById(R.id.btn_shopping));
        assertEquals(LoginActivity.class.getName(), opened(p));
        assertFalse(p.isFinishing());
    }

    @Test
    public void cartIconOpensTheCartTabAndClosesTheListOnTheWay() {
        signIn();
        MainActivity main = home();
        // Row 0 of the category grid opens a list whose first goods opens its details.
        click(row(header(main, R.id.recycler), 0));
        CommodityListActivity list = next(main, CommodityListActivity.class);
        click(row(list.findViewById(R.id.recyclerView), 0));
        ProductDetailsActivity p = next(list, ProductDetailsActivity.class);
        click(p.findViewById(R.id.iv_cart));
        // The cart icon closes both the details and the list on its way, and home switches from
        // its home tab to its cart tab.
        assertTrue(p.isFinishing());
        assertTrue(list.isFinishing());
        assertTrue(main.findViewById(R.id.rl_container_card).isSelected());
        assertFalse(main.findViewById(R.id.rl_container_home).isSelected());
    }

    @Test
    public void moreMenuOpensTheMessagesAndGoesHomeClosingTheList() {
        signIn();
        CommodityListActivity list = start(CommodityListActivity.class, intent(CommodityListActivity.class, "keywords", "白酒"));
        click(row(list.findViewById(R.id.recyclerView), 0));
        ProductDetailsActivity p = next(list, ProductDetailsActivity.class);
        click(p.findViewById(R.id.iv_more));
        // The more menu's messages entry opens the message screen; its home entry closes both
        // details and list.
        click(popup().findViewById(R.id.ll_message));
        assertEquals(MessageActivity.class.getName(), opened(p));
        click(p.findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.ll_home));
        assertTrue(p.isFinishing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void reviewsOpenFromTheDetailsAndLoadTheirNextPage() {
        User user = signIn();
        // The mark holds this user's mobile, so only comments added here are counted, whatever
        // else the shop holds.
        String mark = "评价" + user.getMobile() + "-";
        synchronized (server.shop()) {
            // Eleven comments for goods 12 are added under the shop's lock, so no answer sees half
            // of them.
            for (int i = 0; i < 11; i++) {
                Shop.Comment comment = new Shop.Comment();
                comment.uid = server.shop().userByMobile(user.getMobile()).uid;
                comment.gid = 12;
                comment.comment = mark + i;
                server.shop().comments.add(comment);
            }
        }
        ProductDetailsActivity p = details("12");
        // The heading's count covers every comment on goods 12, seeded ones included.
        long count = server.shop().comments.stream().filter(c -> c.gid == 12).count();
        assertEquals("商品评价 (" + count + ")", text(p, R.id.tv_comment_num));
        click(p.findViewById(R.id.rl_comment));
        View list = next(p, EvaluationActivity.class).findViewById(R.id.recyclerView);
        // All eleven marked comments must appear, and the HashSet check below shows none was added
        // twice as pages join.
        waitFor(() -> rows(list).stream().filter(r -> r.contains(mark)).count() >= 11);
        List<String> mine = rows(list).stream().filter(r -> r.contains(mark)).collect(Collectors.toList());
        assertEquals(11, mine.size());
        assertEquals(11, new HashSet<>(mine).size());
    }
}
