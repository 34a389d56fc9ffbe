/*
 * Drives the cart, order-confirmation, my-orders, comment and favourites screens under Robolectric
 * against the server that AppTest starts in this JVM. Each test signs in a fresh user and seeds
 * that user's data with signed posts (addCart, addAddress, placeOrder). It then opens screens,
 * taps views and waits for rows or texts to appear. It checks both what the screen shows and the
 * server's Shop records, read back through shopUser or server.shop(). The server is static and
 * shared by every test, so tests look up records by the new user's mobile and never assume an
 * empty shop.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.cache.CacheManager;
import com.renrinor.beveragewholesale.dialog.CustomDialog;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.fragment.ShopCardFragment;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.ui.AddressManagementActivity;
import com.renrinor.beveragewholesale.ui.CommentActivity;
import com.renrinor.beveragewholesale.ui.ConfirmOrderActivity;
import com.renrinor.beveragewholesale.ui.EvaluationActivity;
import com.renrinor.beveragewholesale.ui.MyCollectionActivity;
import com.renrinor.beveragewholesale.ui.MyCouponActivity;
import com.renrinor.beveragewholesale.ui.MyOrderActivity;
import com.renrinor.beveragewholesale.ui.MyRedActivity;
import com.renrinor.beveragewholesale.ui.OrderDetailsAct;
import com.renrinor.beveragewholesale.ui.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import apiserver.Shop;

/** The cart and order jobs: cart, confirming and placing orders, my orders and comments, favourites. */
public class CartOrderJobsTest extends AppTest {

    /**
     * Seeds the user's cart on the server directly, before any screen loads, so the cart tab's
     * first fetch already returns these lines in the order they were added.
     */
    private static void addCart(User u, int gid, int bid, int num) {
        post("order/add-cart", u.getAuthToken(), "gid", "" + gid, "batch_id", "" + bid, "num", "" + num);
    }

    /**
     * The server-side record for this app user, matched by mobile; tests read its cart, addresses,
     * coupons and red packets to confirm what a tap actually sent.
     */
    private static Shop.User shopUser(User u) {
        return server.shop().userByMobile(u.getMobile());
    }

    /** The app from its start with the cart tab open, once its rows have loaded; answers the tab's view. */
    private static View cartTab(int rows) {
        // Each call builds a new MainActivity, so the fragment fetches the cart afresh rather than
        // reusing an earlier test's list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_container_card));
        View cart = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopCardFragment).findFirst().get().getView();
        // rows counts every adapter row; if the adapter is not set yet, the call throws, and
        // waitFor treats that as not holding yet.
        waitFor(() -> rows(cart.findViewById(R.id.recyclerView)).size() == rows);
        return cart;
    }

    /** The app from its start: the Mine tab's row with this id tapped; answers the screen it opens. */
    private static <A extends Activity> A fromMine(int rowId, Class<A> type) {
        // Taps the Mine tab first so that the row with rowId is reachable; next then fails unless
        // exactly the expected screen was the last one started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_container_me));
        click(main.findViewById(rowId));
        return next(main, type);
    }

    /**
     * row scrolls the position into view before the lookup, so ids inside rows beyond the first
     * screenful still resolve.
     */
    private static View cartRow(View cart, int pos, int id) {
        return row(cart.findViewById(R.id.recyclerView), pos).findViewById(id);
    }

    /**
     * Overloads AppTest's text(Activity, int) for any view, such as a fragment's root or a row; it
     * finds the first view with the id in that subtree.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Every address gets the same region codes, so tests tell addresses apart only by name and
     * street.
     */
    private static void addAddress(User u, String name, String street) {
        post("user/add-address", u.getAuthToken(), "uname", name, "mobile", u.getMobile(),
                "province", "1", "city", "101", "town", "10101", "street", street);
    }

    /** Places a buy-now order on the server (self-pickup, or delivery to the user's first address); answers its id. */
    private static int placeOrder(User u, int gid, int bid, boolean delivery) {
        // Delivery takes the id of the user's first address on the server, so addAddress must run
        // before a delivery order or get(0) throws.
        String address = delivery ? "" + shopUser(u).addresses.get(0).id : "";
        // pick_type is "2" for delivery and "1" for self-pickup; red_paper_id and voucher_id "0"
        // place the order with neither, and the id is read from data.order_id.
        return post("order/place-order", u.getAuthToken(), "gid", "" + gid, "batch_id", "" + bid, "num", "1",
                "pick_type", delivery ? "2" : "1", "address_id", address, "red_paper_id", "0", "voucher_id", "0",
                "note", "").getAsJsonObject("data").get("order_id").getAsInt();
    }

    /** The order cards my orders shows (without the list's footer). */
    private static List<String> orderRows(Activity orders) {
        // Keeps only rows starting with the order-number label, which drops the list's footer row
        // from the count.
        return rows(orders.findViewById(R.id.recyclerView)).stream().filter(r -> r.startsWith("订单号"))
                .collect(Collectors.toList());
    }

    /** Opens what from started for a result, lets the user act there, and hands its result back. */
    private static <A extends Activity> void pick(Activity from, Class<A> type, Consumer<? super A> act) {
        // Takes the activity started for a result; the type check fails fast if the tap opened a
        // different screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        A picker = start(type, started.intent);
        act.accept(picker);
        // The picker must finish itself after the user acts, or it never delivered a result.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the caller, as the system would after
        // the picker closes; idling then lets the caller apply the result before the test reads
        // it.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a picker's list once it shows the given number of rows. */
    private static Consumer<Activity> tapRow(int rows, int pos) {
        // Waits for the exact row count first, so the tap lands on a loaded row instead of a list
        // still filling.
        return a -> {
            waitFor(() -> rows(a.findViewById(R.id.recyclerView)).size() == rows);
            click(row(a.findViewById(R.id.recyclerView), pos));
        };
    }

    /** Taps a tab (a radio button checks itself; no click listener of its own). */
    private static void tab(Activity a, int id) {
        // Calls performClick directly because AppTest.click asserts that a click listener handled
        // the tap, and a tab has none.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window a screen opened last (its popup). */
    private static View lastWindow(Activity a) {
        // Windows are listed in the order they were added, so the last one is the popup the screen
        // opened most recently.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    @Test
    public void cartChecksRowsChangesQuantitiesAndSettlesTheCheckedRows() {
        User u = signIn();
        addCart(u, 2, 103, 2);
        addCart(u, 5, 107, 1);
        View cart = cartTab(2);
        // A row's texts are joined with spaces: name, price, minus sign, quantity, plus sign.
        assertEquals("浓香型白酒 42度 250ml 2018年批次 ￥29.50 － 2 ＋", rows(cart.findViewById(R.id.recyclerView)).get(0));
        // Two lines at ￥29.50 × 2 = 59.00 and, from the steps below, ￥48.00 × 1 make ￥107.00.
        assertEquals("￥107.00", text(cart, R.id.tv_order_money));
        // Unchecking row 0 leaves 48.00; adding to row 1 gives 48 × 2 = 96.00; select-all adds
        // back 59.00 for 155.00; subtracting on row 1 returns to 59 + 48 = 107.00.
        click(cartRow(cart, 0, R.id.ll_cb));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥48.00"));
        assertEquals(0, shopUser(u).cart.get(0).is_check);
        assertEquals("全选", text(cart, R.id.tv_all));
        click(cartRow(cart, 1, R.id.ll_add));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥96.00"));
        assertEquals(2, shopUser(u).cart.get(1).num);
        click(cart.findViewById(R.id.ll_all));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥155.00"));
        assertEquals("取消", text(cart, R.id.tv_all));
        click(cartRow(cart, 1, R.id.ll_sub));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥107.00"));
        assertEquals(1, shopUser(u).cart.get(1).num);

        click(cart.findViewById(R.id.tv_settlement));
        // Settlement starts ConfirmOrderActivity with type 2, the total as text without the
        // currency sign, and the checked lines as a serializable list.
        Intent settle = shadowOf((Activity) cart.getContext()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals(2, settle.getIntExtra("type", 0));
        assertEquals("107.00", settle.getStringExtra("money"));
        assertEquals(2, ((List<?>) settle.getSerializableExtra("list")).size());

        click(cart.findViewById(R.id.ll_all));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥0.00"));
        // Lets the unchecking answers arrive first, so the second settlement tap sees no checked
        // rows, is refused with a toast and starts nothing.
        settle();
        click(cart.findViewById(R.id.tv_settlement));
        assertEquals("请选择结算的商品~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Activity) cart.getContext()).getNextStartedActivity());
    }

    @Test
    public void cartRowCheckedWhileItsQuantityChangeIsOnTheWayKeepsBoth() {
        User u = signIn();
        addCart(u, 2, 103, 1);
        addCart(u, 5, 107, 1);
        View cart = cartTab(2);
        View add = cartRow(cart, 1, R.id.ll_add), check = cartRow(cart, 1, R.id.ll_cb);
        // Taps the plus and the check box back to back while the plus request is still on its way;
        // the test checks that neither change is lost on the server or on screen.
        add.performClick();
        // The plus shows a waiting dialog; cancelling it stands in for a user who dismisses the
        // wait before the answer arrives.
        ShadowDialog.getLatestDialog().cancel(); // the user backs out of the wait
        check.performClick();
        waitFor(() -> shopUser(u).cart.get(1).num == 2 && shopUser(u).cart.get(1).is_check == 0);
        settle();
        assertTrue(rows(cart.findViewById(R.id.recyclerView)).get(1).endsWith("－ 2 ＋"));
    }

    @Test
    public void cartRowWithoutAStockCountsItAsNoneOnPlusAndMinus() {
        User u = signIn();
        addCart(u, 2, 103, 3);
        View cart = cartTab(1);
        JsonObject answer = post("order/cart-list", u.getAuthToken());
        // Blanks the stock field of the server's answer and feeds it to the fragment directly, so
        // the row carries no stock value at all.
        answer.getAsJsonObject("data").getAsJsonArray("carts").get(0).getAsJsonObject().addProperty("stock", "");
        ShopCardFragment fragment = (ShopCardFragment) ((MainActivity) cart.getContext()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ShopCardFragment).findFirst().get();
        fragment.cartListSuccess(new Gson().fromJson(answer, CartListModel.class));
        settle();
        click(cartRow(cart, 0, R.id.ll_add));
        // With an empty stock, both plus and minus leave the quantity shown as "0".
        assertEquals("0", text(cart, R.id.tv_number));
        settle();
        click(cartRow(cart, 0, R.id.ll_sub));
        assertEquals("0", text(cart, R.id.tv_number));
    }

    @Test
    public void cartEditModeDeletesTheCheckedRowsAfterTheDialog() {
        User u = signIn();
        addCart(u, 2, 103, 1);
        addCart(u, 11, 114, 1);
        View cart = cartTab(2);
        // Edit mode relabels the button and hides ll_bottom; select-all still toggles every row
        // off on the server.
        click(cart.findViewById(R.id.tv_update));
        assertEquals("完成", text(cart, R.id.tv_update));
        assertEquals(View.GONE, cart.findViewById(R.id.ll_bottom).getVisibility());
        click(cart.findViewById(R.id.ll_all));
        waitFor(() -> text(cart, R.id.tv_all).equals("全选") && shopUser(u).cart.get(1).is_check == 0);
        settle();
        click(cart.findViewById(R.id.tv_delete));
        // With nothing checked, delete only toasts and opens no confirmation dialog.
        assertEquals("请先选择要删除的商品~", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);

        click(cartRow(cart, 1, R.id.ll_cb));
        waitFor(() -> shopUser(u).cart.get(1).is_check == 1);
        click(cart.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定删除商品吗？"));
        // Only after the dialog's commit does the checked row go; the server keeps just the
        // unchecked line with gid 2.
        click(dialog.findViewById(R.id.btn_commit));
        waitFor(() -> rows(cart.findViewById(R.id.recyclerView)).size() == 1);
        assertEquals(1, shopUser(u).cart.size());
        assertEquals(2, shopUser(u).cart.get(0).gid);
    }

    @Test
    public void selectAllIconShowsTheStateAfterRowsAreCheckedOneByOne() {
        User u = signIn();
        addCart(u, 2, 103, 1);
        addCart(u, 11, 114, 1);
        View cart = cartTab(2);
        ImageView icon = cart.findViewById(R.id.rl_bottom).findViewById(R.id.iv_cb);
        // Unchecks both rows, then checks them one at a time; the bottom icon must follow the
        // row-by-row state, not only the select-all tap.
        click(cart.findViewById(R.id.ll_all));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥0.00"));
        click(cartRow(cart, 0, R.id.ll_cb));
        waitFor(() -> text(cart, R.id.tv_order_money).equals("￥29.50"));
        click(cartRow(cart, 1, R.id.ll_cb));
        waitFor(() -> text(cart, R.id.tv_all).equals("取消"));
        // The checked state shows as a background from the select_sel_1x mipmap, with no
        // foreground drawable.
        assertNull(icon.getDrawable());
        assertEquals(R.mipmap.select_sel_1x, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void cartOrderGoesToTheChosenAddressWithCouponAndRedPacketAndEmptiesTheCart() {
        User u = signIn();
        addAddress(u, "张三", "体育西路1号");
        addAddress(u, "李四", "天河路2号");
        addCart(u, 5, 107, 3);
        View cart = cartTab(1);
        click(cart.findViewById(R.id.tv_settlement));
        ConfirmOrderActivity confirm = next((Activity) cart.getContext(), ConfirmOrderActivity.class);
        // The confirm screen shows the first address by default; the phone appearing means the
        // address answer has arrived.
        waitFor(() -> text(confirm, R.id.tv_phone).equals(u.getMobile()));
        assertEquals("收货人：张三", text(confirm, R.id.tv_name));
        assertEquals("共1件商品", text(confirm, R.id.tv_order_num));
        click(confirm.findViewById(R.id.ll_address));
        // Picks the second address (张三 and 李四 are rows 0 and 1), the first coupon and the second
        // red packet.
        pick(confirm, AddressManagementActivity.class, tapRow(2, 1));
        assertEquals("收货地址：广东省广州市天河区天河路2号", text(confirm, R.id.tv_address_details));
        click(confirm.findViewById(R.id.rl_coupon));
        pick(confirm, MyCouponActivity.class, tapRow(2, 0));
        click(confirm.findViewById(R.id.rl_red));
        pick(confirm, MyRedActivity.class, tapRow(2, 1));
        assertEquals("优惠10元", text(confirm, R.id.tv_vname));
        assertEquals("使用20元红包", text(confirm, R.id.tv_vred));
        // Three of the ￥48.00 line make 144.0, less a coupon of 10 and a red packet of 20, giving
        // ￥114.0.
        assertEquals("￥114.0", text(confirm, R.id.tv_sum_money));

        click(confirm.findViewById(R.id.tv_submit));
        waitFor(confirm::isFinishing);
        Shop.Order order = server.shop().ordersOf(u.getMobile()).get(0);
        assertEquals("李四", order.address_member);
        assertEquals(114.0, order.order_price, 0.001);
        // Only the picked coupon and red packet are marked used on the server.
        assertTrue(shopUser(u).coupons.get(0).used && shopUser(u).reds.get(1).used);
        assertEquals("0", next(confirm, MyOrderActivity.class).getIntent().getStringExtra("status"));
        // Placing the order also empties the cart tab's list, which was opened before the order.
        waitFor(() -> rows(cart.findViewById(R.id.recyclerView)).isEmpty());
        assertTrue(shopUser(u).cart.isEmpty());
    }

    @Test
    public void buyNowNeedsAnAddressForDeliveryAndPlacesASelfPickupOrder() {
        User u = signIn();
        int stock = server.shop().batchById(114).stock;
        ProductDetailsActivity product = start(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("gid", "11"));
        click(product.findViewById(R.id.btn_purchase));
        // The quantity popup arrives in a separate window, so its views are looked up through
        // lastWindow, not the activity.
        waitFor(() -> lastWindow(product).findViewById(R.id.et_number) != null);
        ((EditText) lastWindow(product).findViewById(R.id.et_number)).setText("2");
        click(lastWindow(product).findViewById(R.id.btn_purchase));
        CacheManager.put("MyAddressPresenter", "{\"status\":1,\"data\":[]}"); // else an earlier user's cached list shows first
        ConfirmOrderActivity confirm = next(product, ConfirmOrderActivity.class);
        // Two items at 45.0 each give ￥90.0.
        assertEquals("￥90.0", text(confirm, R.id.tv_sum_money));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_address).getVisibility());
        click(confirm.findViewById(R.id.tv_submit));
        // A delivery order with no address opens the address picker for a result; the server gets
        // no order.
        assertEquals(AddressManagementActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(server.shop().ordersOf(u.getMobile()).isEmpty());

        // Switching to self-pickup hides the address block, and submitting then succeeds without
        // one.
        tab(confirm, R.id.rb_tab2);
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_address).getVisibility());
        click(confirm.findViewById(R.id.tv_submit));
        waitFor(confirm::isFinishing);
        Shop.Order order = server.shop().ordersOf(u.getMobile()).get(0);
        assertEquals(1, order.pick_type);
        assertEquals(90.0, order.order_price, 0.001);
        // The order takes its two items from the batch's server stock.
        assertEquals(stock - 2, server.shop().batchById(114).stock);
    }

    @Test
    public void myOrdersByTabOpenDetailsAndACommentShowsInTheGoodsReviews() {
        User u = signIn();
        addAddress(u, "张三", "体育西路1号");
        placeOrder(u, 2, 103, false);
        // The self-pickup order stays in progress and the delivery order is completed, so tab 2
        // and tab 3 each show one card.
        server.shop().completeOrder(placeOrder(u, 5, 107, true));
        MyOrderActivity orders = fromMine(R.id.rl_my_order, MyOrderActivity.class);
        waitFor(() -> orderRows(orders).size() == 2);
        tab(orders, R.id.rb_tab2);
        waitFor(() -> orderRows(orders).size() == 1 && orderRows(orders).get(0).contains("进行中"));
        tab(orders, R.id.rb_tab3);
        waitFor(() -> orderRows(orders).size() == 1 && orderRows(orders).get(0).contains("已完成"));
        click(row(orders.findViewById(R.id.recyclerView), 0));

        OrderDetailsAct details = next(orders, OrderDetailsAct.class);
        waitFor(() -> text(details, R.id.tv_status).equals("订单已完成"));
        assertEquals("收货人：张三", text(details, R.id.tv_name));
        click(details.findViewById(R.id.tv_comment));
        CommentActivity comment = next(details, CommentActivity.class);
        View item = row(comment.findViewById(R.id.recyclerView), 0);
        // Taps the third star of the rating bar, which is saved as score 3.
        click(((ViewGroup) item.findViewById(R.id.ratingBar3)).getChildAt(2));
        ((EditText) item.findViewById(R.id.et_evaluate)).setText("物流很快");
        click(comment.findViewById(R.id.right_title));
        waitFor(comment::isFinishing);
        // After commenting, the details screen hides its buttons and the order list shows the
        // reviewed status, both without being reopened.
        waitFor(() -> details.findViewById(R.id.rl_tab_btn).getVisibility() == View.GONE);
        waitFor(() -> orderRows(orders).get(0).contains("已评价"));

        EvaluationActivity reviews = start(EvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("gid", "5"));
        waitFor(() -> rows(reviews.findViewById(R.id.recyclerView)).toString().contains("物流很快"));
        // The newest comment is the last in the server's list.
        Shop.Comment saved = server.shop().comments.get(server.shop().comments.size() - 1);
        assertEquals(3, saved.score);
    }

    @Test
    public void commentsOnAManyItemOrderStayWithTheirItemsAsRowsAreReused() {
        User u = signIn();
        // Eight goods, more than fit on screen, so the comment list must recycle row views while
        // scrolling.
        int[] gids = {1, 2, 5, 6, 7, 10, 11, 12};
        for (int gid : gids) {
            addCart(u, gid, server.shop().goodsById(gid).batches.get(0).bid, 1);
        }
        String cids = shopUser(u).cart.stream().map(l -> "" + l.cid).collect(Collectors.joining(","));
        // Places the whole cart as one self-pickup order and completes it, so it can be commented
        // on.
        server.shop().completeOrder(post("order/place-order-by-cart", u.getAuthToken(), "cids", cids, "pick_type", "1",
                "address_id", "", "red_paper_id", "0", "voucher_id", "0", "note", "")
                .getAsJsonObject("data").get("order_id").getAsInt());
        MyOrderActivity orders = fromMine(R.id.rl_my_order, MyOrderActivity.class);
        waitFor(() -> orderRows(orders).size() == 1);
        click(row(orders.findViewById(R.id.recyclerView), 0));
        OrderDetailsAct details = next(orders, OrderDetailsAct.class);
        waitFor(() -> text(details, R.id.tv_status).equals("订单已完成"));
        click(details.findViewById(R.id.tv_comment));
        CommentActivity comment = next(details, CommentActivity.class);
        // Each row is scrolled into view in turn; the first three get one star and the rest keep
        // the bar's default, saved as 5.
        for (int i = 0; i < gids.length; i++) {
            View item = row(comment.findViewById(R.id.recyclerView), i);
            if (i < 3) {
                click(((ViewGroup) item.findViewById(R.id.ratingBar3)).getChildAt(0));
            }
            ((EditText) item.findViewById(R.id.et_evaluate)).setText("评价" + i);
        }
        click(comment.findViewById(R.id.right_title));
        waitFor(comment::isFinishing);
        int uid = shopUser(u).uid;
        for (int i = 0; i < gids.length; i++) {
            int gid = gids[i];
            // Matches each saved comment by user and goods id, so the check fails if text or score
            // moved to another item when rows were reused.
            Shop.Comment saved = server.shop().comments.stream().filter(c -> c.uid == uid && c.gid == gid).findFirst().get();
            assertEquals("评价" + i, saved.comment);
            assertEquals(i < 3 ? 1 : 5, saved.score);
        }
    }

    @Test
    public void myFavouritesListNewestFirstAndOpenTheProduct() {
        User u = signIn();
        // Collects gid 3 and then gid 7, so newest-first puts gid 7's name first.
        post("goods/collect", u.getAuthToken(), "gid", "3");
        post("goods/collect", u.getAuthToken(), "gid", "7");
        MyCollectionActivity favourites = fromMine(R.id.rl_my_collection, MyCollectionActivity.class);
        // The count of 3 covers every adapter row, not only the two favourites.
        waitFor(() -> rows(favourites.findViewById(R.id.recyclerView)).size() == 3);
        List<String> rows = rows(favourites.findViewById(R.id.recyclerView));
        assertTrue(rows.get(0), rows.get(0).startsWith("进口小麦啤酒 500ml×6"));
        assertTrue(rows.get(1), rows.get(1).startsWith("酱香型白酒 53度 500ml"));
        click(row(favourites.findViewById(R.id.recyclerView), 1));
        ProductDetailsActivity product = next(favourites, ProductDetailsActivity.class);
        // Waits until the product's details load and show it as already collected.
        waitFor(() -> texts(product.findViewById(R.id.listview)).contains("已收藏"));
        assertTrue(texts(product.findViewById(R.id.listview)).contains("酱香型白酒 53度 500ml"));
    }

    @Test
    public void cartQuantityStaysWithinThePurchaseLimitTheStockAndOne() {
        User u = signIn();
        // Stock is read before the cart line is filled to exactly that many.
        int stock = server.shop().batchById(112).stock;
        addCart(u, 8, 110, 6);
        addCart(u, 9, 112, stock);
        addCart(u, 2, 103, 1);
        View cart = cartTab(3);
        String[] toasts = {"购买数量不能大于限购量~", "购买数量不能大于库存量", "购买数量不能为0"};
        for (int i = 0; i < 3; i++) {
            // Waits about half a second before each tap, since AppTest.click notes that taps are
            // debounced, so the next tap is not swallowed.
            settle();
            // Plus is tapped on the line at its purchase limit and on the line at full stock, and
            // minus on the line at 1; each gets its own refusal toast.
            click(cartRow(cart, i, i < 2 ? R.id.ll_add : R.id.ll_sub));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // None of the three refused taps changed a quantity on the server.
        assertEquals(List.of(6, stock, 1), shopUser(u).cart.stream().map(l -> l.num).collect(Collectors.toList()));
        List<String> rows = rows(cart.findViewById(R.id.recyclerView));
        assertTrue(rows.get(0).endsWith("－ 6 ＋") && rows.get(1).endsWith("－ " + stock + " ＋") && rows.get(2).endsWith("－ 1 ＋"));
    }

    @Test
    public void confirmTotalTakesOffEachPickAndRestoresWhatIsDropped() {
        User u = signIn();
        addCart(u, 12, 115, 1);
        View cart = cartTab(1);
        click(cart.findViewById(R.id.tv_settlement));
        ConfirmOrderActivity confirm = next((Activity) cart.getContext(), ConfirmOrderActivity.class);
        // 28.0 less a 5.0 coupon is 23.0; the second red packet (20.0) takes it to 3.0.
        assertEquals("￥28.0", text(confirm, R.id.tv_sum_money));
        click(confirm.findViewById(R.id.rl_coupon));
        pick(confirm, MyCouponActivity.class, tapRow(1, 0));
        assertEquals("￥23.0", text(confirm, R.id.tv_sum_money));
        click(confirm.findViewById(R.id.rl_red));
        pick(confirm, MyRedActivity.class, tapRow(2, 1));
        assertEquals("￥3.0", text(confirm, R.id.tv_sum_money));
        click(confirm.findViewById(R.id.rl_coupon));
        // right_title in the picker returns no coupon: the label clears and the total becomes 28 −
        // 20 = 8.0.
        pick(confirm, MyCouponActivity.class, c -> click(c.findViewById(R.id.right_title)));
        assertEquals("", text(confirm, R.id.tv_vname));
        assertEquals("￥8.0", text(confirm, R.id.tv_sum_money));
        click(confirm.findViewById(R.id.rl_red));
        // The first red packet replaces the second: 28 − 8 = 20.0; dropping it restores 28.0.
        pick(confirm, MyRedActivity.class, tapRow(2, 0));
        assertEquals("￥20.0", text(confirm, R.id.tv_sum_money));
        click(confirm.findViewById(R.id.rl_red));
        pick(confirm, MyRedActivity.class, r -> click(r.findViewById(R.id.right_title)));
        assertEquals("￥28.0", text(confirm, R.id.tv_sum_money));
    }

    @Test
    public void orderRefusedByTheServerIsToastedAndTheScreenStays() {
        User u = signIn();
        addAddress(u, "张三", "体育西路1号");
        addCart(u, 2, 103, 1);
        View cart = cartTab(1);
        click(cart.findViewById(R.id.tv_settlement));
        ConfirmOrderActivity confirm = next((Activity) cart.getContext(), ConfirmOrderActivity.class);
        waitFor(() -> text(confirm, R.id.tv_phone).equals(u.getMobile()));
        // Deletes the shown address on the server after the screen has loaded it, so the server
        // refuses the order.
        post("user/del-address", u.getAuthToken(), "address_id", "" + shopUser(u).addresses.get(0).id);
        settle();
        click(confirm.findViewById(R.id.tv_submit));
        // The refusal only toasts; the screen stays, nothing is started, and neither orders nor
        // cart change.
        waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(server.shop().ordersOf(u.getMobile()).isEmpty());
        assertEquals(1, shopUser(u).cart.size());
    }

    @Test
    public void orderInProgressForSelfPickupShowsNoAddressAndNoComment() {
        User u = signIn();
        // An unpaid self-pickup order shows no address, no comment buttons, and the empty note as
        // "无".
        int id = placeOrder(u, 2, 103, false);
        OrderDetailsAct details = start(OrderDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsAct.class).putExtra("order_id", "" + id));
        waitFor(() -> text(details, R.id.tv_status).equals("订单待支付"));
        assertEquals(View.GONE, details.findViewById(R.id.ll_address).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rl_tab_btn).getVisibility());
        assertEquals("留言备注：无", text(details, R.id.tv_note));
    }

    @Test
    public void myOrdersLoadTheNextPageAtTheEndOfTheList() {
        User u = signIn();
        // Eleven orders fill more than one page, so the list must fetch the next page when it
        // reaches its end.
        for (int i = 0; i < 11; i++) {
            placeOrder(u, 11, 114, false);
        }
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        waitFor(() -> orderRows(orders).size() == 11);
        // All 11 order cards load, and row 11 is the footer saying there are no more.
        assertEquals("没有更多了", rows(orders.findViewById(R.id.recyclerView)).get(11));
    }
}
