/*
 * Robolectric tests that drive the account screens end to end against the test server behind
 * server.shop(). They check the app side (saved user, toasts, started activities, dialogs) and the
 * server records side by side. The helpers set up customers through direct API posts, fill fields,
 * tap views, wait for toasts, pick images in the gallery dialog and write blank PNGs for it to
 * list. Most tests start from the main screen or a single activity and follow the screens each tap
 * opens.
 */
package com.renrinor.beveragewholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.ui.FeedbackActivity;
import com.renrinor.beveragewholesale.ui.ForgetPasswordActivity;
import com.renrinor.beveragewholesale.ui.HelpActivity;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.ui.PersonalActivity;
import com.renrinor.beveragewholesale.ui.RegisterActivity;
import com.renrinor.beveragewholesale.ui.SettingActivity;
import com.renrinor.beveragewholesale.ui.UpdatePasswordActivity;
import com.renrinor.beveragewholesale.util.HttpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import apiserver.Shop;

/** The account jobs: login, register, password reset and change, logout, help, profile, feedback. */
public class AccountJobsTest extends AppTest {

    /**
     * Targets the class inside the Robolectric application, so the intent can be handed to start
     * or compared with what a screen started.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static MainActivity main() {
        return start(MainActivity.class, intent(MainActivity.class));
    }

    /** Opens the Mine tab and gives its view of this id. */
    private static View mine(MainActivity main, int id) {
        // With a saved user this tab shows its own content. Without one, the tap starts
        // LoginActivity instead, as the login test further down relies on.
        click(main.findViewById(R.id.rl_container_me));
        return main.findViewById(id);
    }

    private static User saved() {
        // This literal key has to match HttpUtil.USER_KEY, the key SettingActivity clears, or the
        // logout assertions would read something else.
        return (User) App.getInstance().readObject("userKey");
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A customer the server knows (password "secret1"), not logged in on the app. */
    private static String registered() {
        // The code is sent first, because register checks the code the server issued for this
        // mobile, which smsCode then reads.
        String mobile = newMobile();
        post("user/send-sms", "", "mobile", mobile);
        post("user/register", "", "mobile", mobile, "password", "secret1",
                "code", server.shop().smsCode(mobile), "invite_code", "1");
        return mobile;
    }

    /** Taps after the app's half-second throttles (real clock) and gives the toast shown. */
    private static String tapForToast(View v) throws InterruptedException {
        // Sleeping 600 ms clears the 500 ms throttle. Resetting the toasts makes a tap that shows
        // no toast return null instead of an older message.
        Thread.sleep(600);
        ShadowToast.reset();
        click(v);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends the SMS code from a register/forget screen and fills it in from the server. */
    private static void sendCode(Activity a, String mobile) {
        fill(a, R.id.et_tel, mobile);
        click(a.findViewById(R.id.btn_sendCode));
        // Waiting for the sent toast ensures the server has issued the code before smsCode reads
        // it.
        waitForToast("验证码已发送");
        fill(a, R.id.et_code, server.shop().smsCode(mobile));
    }

    /** Picks these pictures (by position) in the gallery dialog just opened. */
    private static void pick(int... items) {
        // Clicks each listed position in the latest dialog and then its positive button. Idling
        // the main looper runs the work the confirmation queued.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i : items) {
            shadowOf(d).clickOnItem(i);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pictures(String... names) throws IOException {
        // Writes blank 64x48 PNGs into the public Pictures directory. The pick helper then selects
        // them by position in the dialog.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        }
    }

    /**
     * Before login, home row 1 shows no "￥" price. After login the same row must gain one while
     * main stays open, and the push client id of this device must reach the server.
     */
    @Test
    public void loginFromTheMineTabSavesTheUserSendsTheClientIdAndShowsHomePrices() throws Exception {
        String mobile = registered();
        MainActivity main = main();
        RecyclerView home = recycler(main.findViewById(R.id.recyclerView));
        waitFor(() -> home.getAdapter().getItemCount() > 1);
        assertFalse(texts(row(home, 1)).toString().contains("￥"));
        click(main.findViewById(R.id.rl_container_me));
        LoginActivity login = next(main, LoginActivity.class);
        fill(login, R.id.et_tel, mobile);
        // With a mobile filled in but no password, the app refuses the tap locally.
        assertEquals("请输入您的密码", tapForToast(login.findViewById(R.id.btn_login)));
        fill(login, R.id.et_psw, "secret1");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals(mobile, saved().getMobile());
        assertEquals(PushManager.getInstance().getClientid(login), server.shop().userByMobile(mobile).client_id);
        waitFor(() -> texts(home.findViewHolderForAdapterPosition(1).itemView).toString().contains("￥"));
    }

    @Test
    public void loginRefusesABadNumberAndShowsTheServersRefusalOfAWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        fill(login, R.id.et_tel, "1380000");
        fill(login, R.id.et_psw, "wrong12");
        assertEquals("请输入正确手机号", tapForToast(login.findViewById(R.id.btn_login)));
        fill(login, R.id.et_tel, registered());
        click(login.findViewById(R.id.btn_login));
        waitForToast("手机号或密码错误");
        assertNull(saved());
        assertFalse(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerWithAnSmsCodeFromLoginThenLoggedIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = next(login, RegisterActivity.class);
        String mobile = newMobile();
        sendCode(reg, mobile);
        TextView send = reg.findViewById(R.id.btn_sendCode);
        waitFor(() -> send.getText().toString().endsWith("秒"));
        assertFalse(send.isEnabled());
        fill(reg, R.id.et_invite_code, "1");
        fill(reg, R.id.et_psw, "secret1");
        fill(reg, R.id.et_psw_again, "secret2");
        assertEquals("两次密码输入不一致", tapForToast(reg.findViewById(R.id.btn_register)));
        CheckBox agree = reg.findViewById(R.id.cb);
        agree.toggle();
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());
        agree.toggle();
        fill(reg, R.id.et_psw_again, "secret1");
        // tapForToast is used here only for its throttle wait; the toast is not checked.
        tapForToast(reg.findViewById(R.id.btn_register));
        waitFor(reg::isFinishing);
        assertEquals(mobile, saved().getMobile());
        assertEquals("1", server.shop().userByMobile(mobile).invite_code);
        // A successful registration also closes the login screen that opened it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithAWrongCodeShowsTheServersMessageAndMakesNoUser() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class, intent(RegisterActivity.class));
        String mobile = newMobile();
        sendCode(reg, mobile);
        // Picks a code that differs from the real one: if the server issued "000000", the test
        // types "111111".
        fill(reg, R.id.et_code, "000000".equals(server.shop().smsCode(mobile)) ? "111111" : "000000");
        fill(reg, R.id.et_invite_code, "1");
        fill(reg, R.id.et_psw, "secret1");
        fill(reg, R.id.et_psw_again, "secret1");
        tapForToast(reg.findViewById(R.id.btn_register));
        waitForToast("验证码错误");
        assertNull(server.shop().userByMobile(mobile));
        assertNull(saved());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        String mobile = registered();
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        sendCode(forget, mobile);
        fill(forget, R.id.et_psw, "newpass1");
        fill(forget, R.id.et_psw_again, "newpass1");
        // Keeps the code the helper filled in so it can be put back after the empty check.
        String code = text(forget, R.id.et_code);
        fill(forget, R.id.et_code, "");
        assertEquals("请输入验证码", tapForToast(forget.findViewById(R.id.btn_register)));
        fill(forget, R.id.et_code, code);
        click(forget.findViewById(R.id.btn_register));
        waitFor(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, post("user/login", "", "mobile", mobile, "password", "newpass1").get("status").getAsInt());
    }

    @Test
    public void sendCodeCountdownEndsWithTheScreen() {
        ActivityController<ForgetPasswordActivity> c = Robolectric.buildActivity(ForgetPasswordActivity.class,
                intent(ForgetPasswordActivity.class)).setup();
        ForgetPasswordActivity forget = c.get();
        fill(forget, R.id.et_tel, registered());
        TextView button = forget.findViewById(R.id.btn_sendCode);
        click(button);
        waitFor(() -> button.getText().toString().endsWith("秒"));
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = button.getText().toString();
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(shown, button.getText().toString());
    }

    @Test
    public void customerServiceDialsTheAppsContactPhoneFromForgetPasswordAndHome() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, intent(ForgetPasswordActivity.class));
        click(forget.findViewById(R.id.right_title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(HttpUtil.CALL_PHONE, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.btn_commit));
        assertEquals("tel:" + HttpUtil.CALL_PHONE, shadowOf(forget).getNextStartedActivity().getDataString());

        MainActivity main = main();
        click(main.findViewById(R.id.ll_right_title));
        // No dialog is expected on the first tap, since the permission has not been granted yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.ll_right_title));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打 " + HttpUtil.CALL_PHONE, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.btn_commit));
        assertEquals("tel:" + HttpUtil.CALL_PHONE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void changingThePasswordFromSettingsLogsOut() throws Exception {
        User user = signIn();
        MainActivity main = main();
        click(mine(main, R.id.rl_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.tv_update_password));
        UpdatePasswordActivity update = next(setting, UpdatePasswordActivity.class);
        fill(update, R.id.et_old_psw, "secret1");
        fill(update, R.id.et_psw, "secret1");
        fill(update, R.id.et_psw_again, "secret1");
        assertEquals("新密码不能和原始密码一样", tapForToast(update.findViewById(R.id.btn)));
        fill(update, R.id.et_psw, "secret2");
        fill(update, R.id.et_psw_again, "secret2");
        click(update.findViewById(R.id.btn));
        waitFor(update::isFinishing);
        assertNull(saved());
        assertEquals("secret2", server.shop().userByMobile(user.getMobile()).password);
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.findViewById(R.id.rl_container_home).isSelected());
    }

    @Test
    public void changingThePasswordWithAWrongOldOneKeepsTheUserLoggedIn() {
        User user = signIn();
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class, intent(UpdatePasswordActivity.class));
        fill(update, R.id.et_old_psw, "secret9");
        fill(update, R.id.et_psw, "secret2");
        fill(update, R.id.et_psw_again, "secret2");
        click(update.findViewById(R.id.btn));
        waitForToast("原密码错误");
        assertEquals(user.getMobile(), saved().getMobile());
        assertEquals("secret1", server.shop().userByMobile(user.getMobile()).password);
        assertFalse(update.isFinishing());
    }

    @Test
    public void helpShowsTheContactAndLogoutFromSettingsReturnsHomeLoggedOut() {
        signIn();
        MainActivity main = main();
        click(mine(main, R.id.rl_help));
        HelpActivity help = next(main, HelpActivity.class);
        assertEquals("客服电话：" + HttpUtil.CALL_PHONE, text(help, R.id.tv_phone));
        click(help.findViewById(R.id.tv_phone));
        assertEquals("tel:" + HttpUtil.CALL_PHONE, shadowOf(help).getNextStartedActivity().getDataString());
        // The Mine tab is still showing from the earlier mine call, so the settings row can be
        // tapped directly.
        click(main.findViewById(R.id.rl_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.tv_logout));
        assertTrue(setting.isFinishing());
        assertNull(saved());
        assertTrue(main.findViewById(R.id.rl_container_home).isSelected());
        click(main.findViewById(R.id.rl_container_me));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheMaskedMobileThenTheNicknameTheServerRefreshed() {
        User user = signIn();
        post("user/edit-member-info", user.getAuthToken(), "nickname", "老王");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        TextView name = (TextView) mine(c.get(), R.id.tv_name);
        String m = user.getMobile();
        assertEquals(m.substring(0, 3) + "****" + m.substring(7), name.getText().toString());
        waitFor(() -> "老王".equals(saved().getNickname()));
        assertEquals(user.getAuthToken(), saved().getAuthToken());
        // Pausing and resuming makes the tab redraw the name from the refreshed saved user.
        c.pause().resume();
        assertEquals("老王", name.getText().toString());
    }

    @Test
    public void personalScreenUploadsAPickedAvatarAndSavesItWithTheNickname() throws Exception {
        User user = signIn();
        pictures("avatar.png");
        MainActivity main = main();
        click(mine(main, R.id.ll_person));
        PersonalActivity personal = next(main, PersonalActivity.class);
        click(personal.findViewById(R.id.rl_avatar));
        pick(0);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        fill(personal, R.id.et_uname, "小李");
        click(personal.findViewById(R.id.right_title));
        waitFor(personal::isFinishing);
        Shop.User u = server.shop().userByMobile(user.getMobile());
        assertEquals("小李", u.nickname);
        assertTrue(u.avatar_path, u.avatar_path.startsWith("avatar/" + u.uid + "/"));
        assertNotNull(server.shop().file(u.avatar_path));
        assertEquals(u.avatar_path, saved().getAvatar_path());
        assertEquals("小李", saved().getNickname());
    }

    @Test
    public void avatarThatIsNoImageIsReportedAndNothingKeepsWaiting() throws Exception {
        signIn();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Removes the files written by other tests so that position 0 in the dialog is the broken
        // file.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        Files.write(new File(dir, "broken.png").toPath(), "not an image".getBytes());
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device, it does not decode
        MainActivity main = main();
        click(mine(main, R.id.ll_person));
        PersonalActivity personal = next(main, PersonalActivity.class);
        click(personal.findViewById(R.id.rl_avatar));
        pick(0);
        waitForToast("图片压缩出错啦");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(personal.isFinishing());
    }

    @Test
    public void feedbackWithPhotosIsSentFromSettings() throws Exception {
        User user = signIn();
        pictures("a.png", "b.png");
        MainActivity main = main();
        click(mine(main, R.id.rl_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        View grid = feedback.findViewById(R.id.recycler);
        assertEquals("请输入您的宝贵意见~", tapForToast(feedback.findViewById(R.id.right_title)));
        click(row(grid, 0).findViewById(R.id.iv_photo));
        pick(0, 1);
        assertEquals(3, recycler(grid).getAdapter().getItemCount());
        click(row(grid, 0).findViewById(R.id.iv_delete));
        assertEquals(2, recycler(grid).getAdapter().getItemCount());
        fill(feedback, R.id.et_content, "送货很快");
        click(feedback.findViewById(R.id.right_title));
        waitFor(feedback::isFinishing);
        // The server records feedback as "mobile: content".
        assertTrue(server.shop().feedback.contains(user.getMobile() + ": 送货很快"));
    }
}
