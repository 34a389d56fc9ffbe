/*
 * Robolectric tests for the screens opened from the Mine tab (addresses, coupons, red packets, the
 * order rank and the message centre) and for push messages. Screens are started from the intents
 * the app actually launched, so each step checks the navigation as well. Taps, wheel touches and
 * looper idling stand in for the user, and the results are compared with the records of the test
 * server and with the app's MessageDB. Several message tests depend on sync, which creates
 * MessageService to pull the server's messages.
 */
package com.renrinor.beveragewholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.entity.Message;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.getui.PushDemoReceiver;
import com.renrinor.beveragewholesale.http.model.entity.OrderRankModel;
import com.renrinor.beveragewholesale.service.MessageService;
import com.renrinor.beveragewholesale.ui.AddressManagementActivity;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.ui.MessageActivity;
import com.renrinor.beveragewholesale.ui.MyCouponActivity;
import com.renrinor.beveragewholesale.ui.MyRedActivity;
import com.renrinor.beveragewholesale.ui.MyTopActivity;
import com.renrinor.beveragewholesale.ui.NewlyAddedActivity;
import com.renrinor.beveragewholesale.ui.OrderMessageActivity;
import com.renrinor.beveragewholesale.ui.OverdueCouponActivity;
import com.renrinor.beveragewholesale.ui.SystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import apiserver.Shop;

/** The address and message jobs: addresses, coupons, red packets, the order rank and messages, from the mine tab. */
public class AddressMessageJobsTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by this many milliseconds, so delayed posts due in that
        // window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <A extends Activity> ActivityController<A> launch(Class<A> type, Intent intent) {
        // Checks that the intent really targets the expected screen before building it, so a wrong
        // navigation fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c;
    }

    private static ActivityController<MainActivity> launchMain() {
        return launch(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** The main screen as the launcher opens it, on the mine tab of the logged-in user. */
    private static MainActivity mine() {
        // The Mine tab shows its rows only with a saved user, so callers sign in first.
        MainActivity main = launchMain().get();
        click(main.findViewById(R.id.rl_container_me));
        return main;
    }

    /** Taps the view and starts the screen the tap opened. */
    private static <A extends Activity> ActivityController<A> openController(Activity from, int id, Class<A> type) {
        click(from.findViewById(id));
        // Robolectric records the started intent without starting the screen, so it is launched
        // here from that same intent.
        return launch(type, shadowOf(from).getNextStartedActivity());
    }

    private static <A extends Activity> A open(Activity from, int id, Class<A> type) {
        return openController(from, id, type).get();
    }

    private static View popup(int id) {
        // Popup windows are not in the activity's view tree, so the picker's views are found
        // through the latest popup Robolectric tracked.
        return shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void fill(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void result(Activity caller, Activity finished) {
        // Replays onActivityResult on the caller with the finished screen's result code and data,
        // which a real return to the caller would deliver.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Taps the wheel row that many rows below the centred one (rows are two 16sp lines high). */
    private static void tapWheel(int wheelId, int rows) {
        View wheel = popup(wheelId);
        // Worked example: at scaledDensity 2 and rows 1, the tap lands 64 px below the wheel's
        // centre, one row down.
        float y = wheel.getHeight() / 2f + rows * 32 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap, not a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    private static void pickerOk() {
        click(popup(R.id.btnOK));
        idle(100);
    }

    private static List<String> listRows(Activity a) {
        return rows(a.findViewById(R.id.recyclerView));
    }

    /** Waits until the list shows one row per name, in order (a cached list of someone else may come first). */
    private static void waitNames(Activity list, String... names) {
        waitFor(() -> {
            List<String> rows = listRows(list);
            // Row prefixes are only compared once the size equals the expected count; any other
            // size keeps waiting.
            for (int i = 0; i < rows.size() && rows.size() == names.length; i++) {
                if (!rows.get(i).startsWith(names[i] + " ")) {
                    return false;
                }
            }
            return rows.size() == names.length;
        });
    }

    /** The view in the tree that shows this text (e.g. a swipe menu's item). */
    private static View withText(View v, String text) {
        // Depth-first search that returns the first TextView whose text matches, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void addAddress(User user, String name) {
        // Region codes 1, 101 and 10101 show in the app as 广东省-广州市-天河区.
        post("user/add-address", user.getAuthToken(), "uname", name, "mobile", "13800138000",
                "province", "1", "city", "101", "town", "10101", "street", "天河路1号");
    }

    private static List<Shop.Address> addresses(User user) {
        return server.shop().userByMobile(user.getMobile()).addresses;
    }

    private static String region(User user) {
        // Reads only the first address, so callers use it where that address is the one under
        // test.
        Shop.Address a = addresses(user).get(0);
        return a.province + " " + a.city + " " + a.town;
    }

    private static void order(User user, String voucherId) {
        post("order/place-order", user.getAuthToken(), "gid", "11", "batch_id", "114", "num", "1",
                "pick_type", "1", "voucher_id", voucherId);
    }

    private static String date(long seconds) {
        // Formats unix seconds in the default time zone, in the "yyyy-MM-dd HH:mm" form of the
        // list rows.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    // ---- addresses ----

    @Test
    public void addAnAddressWithTheRegionPickerFromMine() {
        // Saving before a region is picked gives a toast and sends nothing to the server. One row
        // down on the province wheel selects 浙江省, and its first city and town, stored as 2, 201
        // and 20101.
        User user = signIn();
        AddressManagementActivity list = open(mine(), R.id.rl_address, AddressManagementActivity.class);
        waitFor(() -> list.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        NewlyAddedActivity add = open(list, R.id.right_title, NewlyAddedActivity.class);
        assertEquals("新增地址", text(add, R.id.tv_title));
        fill(add, R.id.et_uname, "张三");
        fill(add, R.id.et_phone, "13800138000");
        fill(add, R.id.et_number, "文三路1号");
        click(add.findViewById(R.id.right_title));
        assertEquals("请选择所在区域", toast());
        settle();
        assertTrue(addresses(user).isEmpty());

        click(add.findViewById(R.id.tv_address));
        tapWheel(R.id.loopView1, 1);
        pickerOk();
        assertEquals("浙江省-杭州市-西湖区", text(add, R.id.tv_address));
        click(add.findViewById(R.id.right_title));
        waitFor(add::isFinishing);
        assertEquals("2 201 20101 文三路1号", region(user) + " " + addresses(user).get(0).street);
        // The list reloads from the result, so without this step it would keep its empty view.
        result(list, add);
        waitNames(list, "张三");
        assertEquals("张三 13800138000 浙江省杭州市西湖区文三路1号 默认 删除", listRows(list).get(0));
    }

    @Test
    public void editAnAddressKeepsItsRegionWhenNotPickedAgain() {
        User user = signIn();
        addAddress(user, "李四");
        AddressManagementActivity list = open(mine(), R.id.rl_address, AddressManagementActivity.class);
        waitNames(list, "李四");
        click(row(list.findViewById(R.id.recyclerView), 0));
        NewlyAddedActivity edit = next(list, NewlyAddedActivity.class);
        assertEquals("修改地址 广东省-广州市-天河区", text(edit, R.id.tv_title) + " " + text(edit, R.id.tv_address));
        fill(edit, R.id.et_uname, "李四娘");
        click(edit.findViewById(R.id.right_title));
        waitFor(edit::isFinishing);
        assertEquals("李四娘 1 101 10101", addresses(user).get(0).uname + " " + region(user));
        result(list, edit);
        waitNames(list, "李四娘");
    }

    @Test
    public void setTheDefaultThenDeleteThroughTheSwipeMenu() {
        User user = signIn();
        addAddress(user, "王五");
        addAddress(user, "赵六");
        AddressManagementActivity list = open(mine(), R.id.rl_address, AddressManagementActivity.class);
        waitNames(list, "王五", "赵六");
        assertTrue(listRows(list).get(1).endsWith(" 设为默认 删除"));
        click(row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_default));
        waitFor(() -> listRows(list).get(1).endsWith(" 默认 删除"));
        assertTrue(addresses(user).get(1).isDefault);

        click(withText(row(list.findViewById(R.id.recyclerView), 0), "删除"));
        waitNames(list, "赵六");
        assertEquals("赵六", addresses(user).get(0).uname);
        assertEquals(1, addresses(user).size());
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRowAndShowsWhy() {
        User user = signIn();
        addAddress(user, "孙七");
        AddressManagementActivity list = open(mine(), R.id.rl_address, AddressManagementActivity.class);
        waitNames(list, "孙七");
        post("user/del-address", user.getAuthToken(), "address_id", addresses(user).get(0).id + "");
        settle();
        click(withText(row(list.findViewById(R.id.recyclerView), 0), "删除"));
        waitFor(() -> "地址不存在".equals(toast()));
        assertEquals(1, listRows(list).size());
    }

    @Test
    public void theAddressFormChecksEachFieldInTurnAndTheWheelsAreLinked() {
        User user = signIn();
        NewlyAddedActivity add = start(NewlyAddedActivity.class,
                new Intent(app(), NewlyAddedActivity.class).putExtra("address_type", 0));
        click(add.findViewById(R.id.right_title));
        assertEquals("请输入姓名", toast());
        fill(add, R.id.et_uname, "周八");
        click(add.findViewById(R.id.right_title));
        assertEquals("请输入联系方式", toast());
        fill(add, R.id.et_phone, "2380013800");
        click(add.findViewById(R.id.right_title));
        assertEquals("请输入正确手机号码", toast());
        fill(add, R.id.et_phone, "13800138000");
        click(add.findViewById(R.id.tv_address));
        tapWheel(R.id.loopView2, 1);
        tapWheel(R.id.loopView3, 1);
        pickerOk();
        assertEquals("广东省-深圳市-南山区", text(add, R.id.tv_address));
        click(add.findViewById(R.id.right_title));
        assertEquals("请输入门牌号", toast());
        settle();
        assertTrue(addresses(user).isEmpty());
        fill(add, R.id.et_number, "科技园1号");
        click(add.findViewById(R.id.right_title));
        waitFor(add::isFinishing);
        assertEquals("1 102 10202", region(user));
    }

    // ---- coupons, red packets, rank ----

    @Test
    public void couponsAndExpiredCouponsFromMine() {
        // The third coupon is spent on an order. The usable list must show two rows, and the
        // expired list opens with the spent coupon marked "已过期".
        User user = signIn();
        Shop.Gift used = server.shop().userByMobile(user.getMobile()).coupons.get(2);
        order(user, used.id + "");
        MyCouponActivity coupons = open(mine(), R.id.rl_coupon, MyCouponActivity.class);
        waitFor(() -> listRows(coupons).size() == 2);
        Shop.Gift first = server.shop().userByMobile(user.getMobile()).coupons.get(0);
        assertEquals("￥ 10 优惠券 满100减10 有效期至：" + date(first.effective_time) + " 可使用", listRows(coupons).get(0));
        OverdueCouponActivity overdue = open(coupons, R.id.tv_more_overdue, OverdueCouponActivity.class);
        waitFor(() -> listRows(overdue).size() == 2);
        assertEquals("￥5 优惠券 无门槛5元券 有效期至：" + date(used.effective_time) + " 已过期", listRows(overdue).get(0));
    }

    @Test
    public void redPacketsFromMine() {
        // Both red packets are listed, and the second row shows its amount, scope and the server's
        // expiry time.
        User user = signIn();
        MyRedActivity reds = open(mine(), R.id.rl_red, MyRedActivity.class);
        waitFor(() -> listRows(reds).size() == 2);
        Shop.Gift second = server.shop().userByMobile(user.getMobile()).reds.get(1);
        assertEquals("￥ 20 红包 全场通用 有效期至：" + date(second.effective_time) + " 可使用", listRows(reds).get(1));
    }

    @Test
    public void theOrderRankShowsThePodiumThenRowsFromTheFourth() {
        for (int i = 0; i < 4; i++) {
            order(signIn(), "0");
        }
        JsonArray rank = post("user/order-rank", "").getAsJsonObject("data").getAsJsonArray("rank");
        MyTopActivity top = open(mine(), R.id.rl_top, MyTopActivity.class);
        waitFor(() -> !text(top, R.id.tv_three_score).isEmpty());
        int[][] podium = {{R.id.tv_one_name, R.id.tv_one_score}, {R.id.tv_two_name, R.id.tv_two_score},
                {R.id.tv_three_name, R.id.tv_three_score}};
        for (int i = 0; i < 3; i++) {
            assertEquals(entry(rank, i), text(top, podium[i][0]) + " " + text(top, podium[i][1]));
        }
        List<String> rows = listRows(top);
        assertEquals(rank.size() - 3 + 2, rows.size());
        assertEquals("4 " + entry(rank, 3), rows.get(1));
        assertEquals("每月订单金额前三名的会员可获得额外红包奖励", prize(top));
    }

    /** The prize text of the rank's footer, scrolled into sight. */
    private static String prize(Activity top) {
        RecyclerView list = recycler(top.findViewById(R.id.recyclerView));
        // Asking for the last row scrolls the footer into view, so its prize text is bound before
        // it is read.
        row(list, list.getAdapter().getItemCount() - 1);
        return text(top, R.id.tv_prize);
    }

    private static String entry(JsonArray rank, int i) {
        JsonObject e = rank.get(i).getAsJsonObject();
        return e.get("nickname").getAsString() + " " + e.get("total_amount").getAsString();
    }

    @Test
    public void aRankOfOneStillShowsItsAmount() {
        signIn();
        MyTopActivity top = open(mine(), R.id.rl_top, MyTopActivity.class);
        waitFor(() -> !prize(top).isEmpty());
        top.getOrderRank(new Gson().fromJson("{status:1,data:{bonus_desc:'',rank:[{nickname:'甲',total_amount:'99.00'}]}}",
                OrderRankModel.class));
        row(top.findViewById(R.id.recyclerView), 0);
        assertEquals("甲 99.00", text(top, R.id.tv_one_name) + " " + text(top, R.id.tv_one_score));
    }

    // ---- messages ----

    private static Message message(int mid, int type, String content) {
        // Type 1 becomes a system notice and any other type an order notice. created_at is the
        // current time in unix seconds.
        Message m = new Message();
        m.setMid(mid);
        m.setType(type);
        m.setTitle(type == 1 ? "系统通知" : "订单通知");
        m.setContent(content);
        m.setCreated_at(System.currentTimeMillis() / 1000);
        return m;
    }

    /** A pass-through push as the push service hands it to the app. */
    private static void push(Message m) {
        // Imitates a pass-through broadcast with action code 10001 and the message as a UTF-8 JSON
        // payload, then idles briefly so the receiver's posted work runs.
        app().sendBroadcast(new Intent(app(), PushDemoReceiver.class).putExtra("action", 10001)
                .putExtra("payload", new Gson().toJson(m).getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task1").putExtra("messageid", "msg" + m.getMid()));
        idle(10);
    }

    private static Notification notification() {
        // Null when no notification with id 0 has been posted.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private static void sync() {
        // Creating the service starts its sync, and settle lets the requests finish.
        Robolectric.buildService(MessageService.class).create();
        settle();
    }

    @Test
    public void aPushIsStoredAndNotifiedOnlyWhileLoggedInAndItsNotificationOpensTheList() throws Exception {
        push(message(9001, 1, "今晚八点系统维护"));
        assertEquals(0, new MessageDB(app()).getByAllMessagesCount());
        assertNull(notification());

        signIn();
        push(message(9001, 1, "今晚八点系统维护"));
        assertEquals(1, new MessageDB(app()).getByTypeMessagesCount("1"));
        assertEquals("系统通知 今晚八点系统维护", shadowOf(notification()).getContentTitle() + " "
                + shadowOf(notification()).getContentText());
        notification().contentIntent.send();
        SystemActivity system = launch(SystemActivity.class, shadowOf(app()).getNextStartedActivity()).get();
        assertTrue(listRows(system).get(0).startsWith("系统通知 今晚八点系统维护 "));
    }

    @Test
    public void aNotificationTappedWhileTheAppIsInTheBackgroundOpensMainThenTheMessages() throws Exception {
        signIn();
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.other", "com.example.other.Home");
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        push(message(9002, 2, null));
        assertEquals("你有一条新的系统消息！", shadowOf(notification()).getContentText());
        notification().contentIntent.send();
        MainActivity main = launch(MainActivity.class, shadowOf(app()).getNextStartedActivity()).get();
        idle(1300);
        OrderMessageActivity orders = next(main, OrderMessageActivity.class);
        assertEquals(1, listRows(orders).size());
    }

    @Test
    public void loggingInSyncsTheMessagesOfTheServer() {
        String mobile = newMobile();
        post("user/send-sms", "", "mobile", mobile);
        post("user/register", "", "mobile", mobile, "password", "secret1", "code", server.shop().smsCode(mobile),
                "invite_code", "1");
        LoginActivity login = open(launchMain().get(), R.id.rl_container_me, LoginActivity.class);
        fill(login, R.id.et_tel, mobile);
        fill(login, R.id.et_psw, "secret1");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        Intent service = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(MessageService.class, service).create();
        waitFor(() -> new MessageDB(app()).getByTypeMessagesCount("1") == 1);
        assertEquals("欢迎注册！新人优惠券和红包已发放到您的账户。", new MessageDB(app()).getByTypeLatestMessage("1").getContent());
    }

    @Test
    public void aSyncFetchesOnlyTheMessagesTheAppDoesNotHoldYet() {
        User user = signIn();
        sync();
        new MessageDB(app()).updateMessageRead("1");
        order(user, "0");
        sync();
        assertEquals(1, new MessageDB(app()).getByTypeMessagesCount("2"));
        assertEquals(1, new MessageDB(app()).getByAllMessagesCount());
    }

    private static int mineIcon(MainActivity main) {
        // Reads which mipmap the message icon was created from, to tell the two icon states apart.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_mine_msg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theBadgesAndTheMessageCentreShowUnreadCountsAndTheLatestOfEachType() {
        User user = signIn();
        order(user, "0");
        sync();
        ActivityController<MainActivity> main = launchMain();
        click(main.get().findViewById(R.id.rl_container_me));
        assertEquals("2", text(main.get(), R.id.unread_msg_number));
        assertEquals(R.mipmap.home_xiaoxi_01_1x, mineIcon(main.get()));
        ActivityController<MessageActivity> centre = openController(main.get(), R.id.ll_msg, MessageActivity.class);
        assertEquals("1 1", text(centre.get(), R.id.unread_msg_number1) + " " + text(centre.get(), R.id.unread_msg_number2));
        assertEquals("欢迎注册！新人优惠券和红包已发放到您的账户。", text(centre.get(), R.id.tv_system_dec));
        String sn = server.shop().ordersOf(user.getMobile()).get(0).order_sn;
        assertTrue(text(centre.get(), R.id.tv_order_dec).contains(sn));

        OrderMessageActivity orders = open(centre.get(), R.id.rl_order, OrderMessageActivity.class);
        assertTrue(listRows(orders).get(0).contains(sn));
        centre.pause().resume();
        assertEquals(View.INVISIBLE, centre.get().findViewById(R.id.unread_msg_number2).getVisibility());
        main.pause().resume();
        assertEquals("1", text(main.get(), R.id.unread_msg_number));
    }

    @Test
    public void systemMessagesAreMarkedReadAndDeletedOnTheServerToo() {
        User user = signIn();
        sync();
        ActivityController<MainActivity> main = launchMain();
        click(main.get().findViewById(R.id.rl_container_me));
        MessageActivity centre = open(main.get(), R.id.ll_msg, MessageActivity.class);
        SystemActivity system = open(centre, R.id.rl_system, SystemActivity.class);
        assertTrue(listRows(system).get(0).startsWith("系统通知 欢迎注册！"));
        main.pause().resume();
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals(R.mipmap.home_xiaoxi_00_1x, mineIcon(main.get()));

        click(withText(row(system.findViewById(R.id.recyclerView), 0), "删除"));
        waitFor(() -> system.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, listRows(system).size());
        assertTrue(server.shop().userByMobile(user.getMobile()).messages.isEmpty());
    }

    @Test
    public void unreadCountsAreCappedOnTheBadgeAndInTheCentre() {
        signIn();
        List<Message> many = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            many.add(message(20000 + i, 1, "通知" + i));
        }
        new MessageDB(app()).saveMessage(many);
        MainActivity main = mine();
        assertEquals("99+", text(main, R.id.unread_msg_number));
        MessageActivity centre = open(main, R.id.ll_msg, MessageActivity.class);
        assertEquals("99", text(centre, R.id.unread_msg_number1));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_order_dec).getVisibility());
    }
}
