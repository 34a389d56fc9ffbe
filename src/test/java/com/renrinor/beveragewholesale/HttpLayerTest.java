/*
 * Each test starts a request through a presenter or OkHttpUtils, gathers what the callbacks
 * deliver into a local list, and waits on that list's size before asserting. The assertions look
 * past the callbacks too: at what the test server recorded, what is stored under "userKey", which
 * activity was started, and what CacheManager now holds. The two tests that call signIn() need a
 * signed-in user for their posts to be accepted.
 */
package com.renrinor.beveragewholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheManager;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.http.model.entity.FeedBackModel;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType1Model;
import com.renrinor.beveragewholesale.http.model.entity.MemberInfoModel;
import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;
import com.renrinor.beveragewholesale.http.model.presenter.FeedbackPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.GetGoodsType1Presenter;
import com.renrinor.beveragewholesale.http.model.presenter.MemberInfoPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.MyAddressPresenter;
import com.renrinor.beveragewholesale.http.model.view.FeedbackView;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType1View;
import com.renrinor.beveragewholesale.http.model.view.MyAddressView;
import com.renrinor.beveragewholesale.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** The rules the presenters rest on: signed form posts, parsed answers, errors, cache then network. */
public class HttpLayerTest extends AppTest {

    @Test
    public void aSignedFormPostReachesTheServerAndItsParsedAnswerTheView() {
        // Both callbacks add to this one list, so a size of 2 means both have run, and index 0
        // holding the status means feedbackSuccess ran before hideLoading.
        List<Object> seen = new ArrayList<>();
        new FeedbackPresenter(new FeedbackView() {
            public void feedbackSuccess(FeedBackModel m) { seen.add(m.getStatus()); }
            public void hideLoading() { seen.add("hidden"); }
        }, App.getInstance()).appFeedback("瓶盖太紧");
        waitFor(() -> seen.size() == 2);
        assertEquals(1, seen.get(0));
        // This checks the text on the server side, which proves the form body carried it rather
        // than only that some reply arrived.
        assertTrue(server.shop().feedback.toString().contains("瓶盖太紧"));

        List<GetGoodsType1Model> types = new ArrayList<>();
        new GetGoodsType1Presenter(new GetGoodsType1View() {
            public void getGoodsType1Success(GetGoodsType1Model m) { types.add(m); }
            public void hideLoading() { }
        }, App.getInstance()).appGetGoodsType1();
        waitFor(() -> !types.isEmpty());
        // The last delivered model is read, so the check holds whether the view gets one answer or
        // several.
        assertEquals("白酒", types.get(types.size() - 1).getData().get(0).getName());
    }

    @Test
    public void theLoggedInUsersAuthTokenGoesWithEveryPostAndAnExpiredOneLogsOut() {
        User user = signIn();
        List<MemberInfoModel> info = new ArrayList<>();
        // info::add can stand for the view only because the view interface has a single abstract
        // method.
        new MemberInfoPresenter(info::add, App.getInstance()).appMemberInfo();
        waitFor(() -> !info.isEmpty());
        assertEquals(user.getMobile(), info.get(0).getData().getMobile());

        user.setAuthToken("expired");
        // The token is changed on the copy stored under "userKey", the same key later expected to
        // be empty after the logout.
        App.getInstance().saveObject(user, "userKey");
        new MemberInfoPresenter(info::add, App.getInstance()).appMemberInfo();
        waitFor(() -> info.size() == 2);
        // The rejected answer still reaches the view, with status 0.
        assertEquals(0, info.get(1).getStatus());
        // The clearing of the user and the start of LoginActivity are checked only after settle(),
        // not straight after the callback.
        settle();
        assertNull(App.getInstance().readObject("userKey"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anHttpErrorReachesOnError() {
        List<String> seen = new ArrayList<>();
        // An image URL naming a file the server lacks, parsed as FeedBackModel, so any answer has
        // to come as an HTTP error.
        OkHttpUtils.<FeedBackModel>post(server.imageBase() + "nothing.png").execute(
                new JsonCallback<FeedBackModel>(App.getInstance(), FeedBackModel.class) {
                    public void onResponse(boolean fromCache, FeedBackModel m, Request q, Response r) { seen.add("answer"); }
                    public void onError(boolean fromCache, Call c, Response r, Exception e) { seen.add("error " + r.code()); }
                });
        waitFor(() -> !seen.isEmpty());
        // The prefix "error 4" accepts any 4xx code, for example "error 404". The list is the
        // failure message, so a wrong first entry shows what arrived.
        assertTrue(seen.toString(), seen.get(0).startsWith("error 4"));
    }

    @Test
    public void cacheFirstAnswersFromTheStoredAnswerThenTheNetworkAndStoresIt() {
        User user = signIn();
        // The address is added before the cache is seeded, so the network answer holds one address
        // while the cached one holds none.
        post("user/add-address", user.getAuthToken(), "uname", "张三", "mobile", "13800138000",
                "province", "1", "city", "101", "town", "10101", "street", "体育西路1号");
        // The key must match the one MyAddressPresenter stores under, or the seeded empty list is
        // never read.
        CacheManager.put("MyAddressPresenter", "{\"status\":1,\"data\":[]}");
        List<Integer> counts = new ArrayList<>();
        new MyAddressPresenter(new MyAddressView() {
            public void myAddressSuccess(MyAddressListModel m) { counts.add(m.getData().size()); }
            public void hideLoading() { }
        }, App.getInstance()).appMyAddressList();
        waitFor(() -> counts.size() == 2);
        // "[0, 1]" fixes the order: the cached answer with no addresses first, then the network
        // answer with the one added address.
        assertEquals("[0, 1]", counts.toString());
        // After the network answer arrives, the cache entry holds the new address in place of the
        // seeded empty list.
        assertTrue(CacheManager.get("MyAddressPresenter", -1).contains("体育西路1号"));
    }
}
