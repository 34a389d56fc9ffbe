/*
 * Shared constants for the HTTP layer. They cover the API and image base URLs, key strings for
 * request and response fields, numeric and string result codes, endpoint URLs, request codes for
 * camera, gallery, crop and edit results, the key of the stored user object, and contact details.
 * Every endpoint is the API base plus a relative path, worked out once when the class is
 * initialised. Changing the base therefore moves all endpoints together, and the change only takes
 * effect if made before the class loads.
 */
package com.renrinor.beveragewholesale.util;

/**
 * Has no instance members; every field is a public static final constant.
 */
public class HttpUtil {
 /**
  * Taken from the `api.base` system property when it is set, else from the built-in default. The
  * default ends with a slash so the endpoint paths below can be appended directly. Being static
  * final, the value is fixed at class load, so the property must be set before anything touches
  * this class.
  */
 public static final String BASE_HTTP=System.getProperty("api.base", "https://app.wholesale.example/drink/api/web/v1/");
 /**
  * Same lookup through the `image.base` system property, fixed at class load like the API base.
  */
 public static final String BASE_IMAGE=System.getProperty("image.base", "https://app.wholesale.example/drink/storage/web/source/");

    //回调数据key
    public static final String CODE = "code";
    /**
     * These are field names, not values, so they must match the spelling the server's data uses
     * exactly.
     */
    public static final String MSG = "msg";
    public static final String STATUS = "status";

    public static final String TIME = "time";
    //登录的code
    public static final String LOGIN_CODE = "E1111";
    //成功的code
    public static final String SUCCEED = "A0000";

    /**
     * Numeric status values of an answer. Any value other than RESULT_OK, not just RESULT_ERROR,
     * is handled as a failure.
     */
    public final static int RESULT_OK = 1;
    public final static int RESULT_ERROR = 0;

    /**
     * `TOKEN` and `AUTHTOKEN` are distinct names, "token" and "authToken", so using one in place
     * of the other changes the key that is read or written.
     */
    public static final String TOKEN = "token";
    public static final String KEY = "YOUR_API_KEY";
    public static final String MOBILE = "mobile";

    public static final String UID = "uid";

    public static final String AUTHTOKEN = "authToken";
    /**
     * The underscore-prefixed names are kept apart from the user fields above. Renaming any of
     * them changes the key string for every caller that uses the constant.
     */
    public static final String APIKEY = "_apiKey";
    public static final String SIGN = "_sign";
    public static final String UDID = "_udid";
    public static final String VERSION = "_vApp";

    //请求码  http
    //1.发送验证码
    public static final String SEND_SMS = HttpUtil.BASE_HTTP + "user/send-sms";
    //2.登录
    public static final String LOGIN = HttpUtil.BASE_HTTP + "user/login";
    //3.注册
    public static final String REGISTER = HttpUtil.BASE_HTTP + "user/register";
    //4.忘记密码
    public static final String FORGET = HttpUtil.BASE_HTTP + "user/forget-password";
    //5.修改密码
    public static final String MODIFY_PASSWORD = HttpUtil.BASE_HTTP + "user/modify-password";
    //6.用户反馈
    public static final String FEED_BACK = HttpUtil.BASE_HTTP + "user/feed-back";
    //7.获取商品大类(一级标签)
    public static final String GET_TYPE1 = HttpUtil.BASE_HTTP + "goods/get-type1";
    //8.获取商品二级子分类
    public static final String GET_TYPE2 = HttpUtil.BASE_HTTP + "goods/get-child-type";
    //9.删除消息
    public static final String DEL_MESSAGE = HttpUtil.BASE_HTTP + "index/del-message";
    //10.同步消息
    public static final String SYNC_MESSAGE = HttpUtil.BASE_HTTP + "index/sync-message";
    //11.获取会员等级信息
    public static final String MEMBER_INFO = HttpUtil.BASE_HTTP + "user/member-info";
    //12.获取红包列表
    public static final String MY_RED_PACKAGES = HttpUtil.BASE_HTTP + "user/my-red-packages";
    //13.获取代金券列表
    public static final String MY_VOUCHERS = HttpUtil.BASE_HTTP + "user/my-vouchers";
    //14.获取用户订单排名
    public static final String ORDER_RANK = HttpUtil.BASE_HTTP + "user/order-rank";
    //15.商品列表
    public static final String GOODS_LISTS = HttpUtil.BASE_HTTP + "goods/goods-lists";
    //16.收藏
    public static final String GOODS_COLLECT = HttpUtil.BASE_HTTP + "goods/collect";
    //17.返回收藏列表
    public static final String MY_COLLECT = HttpUtil.BASE_HTTP + "user/my-collect";
    //18.添加收货地址
    public static final String ADD_ADDRESS = HttpUtil.BASE_HTTP + "user/add-address";
    //19.删除地址
    public static final String DEL_ADDRESS = HttpUtil.BASE_HTTP + "user/del-address";
    //20.获取收货地址列表
    public static final String MY_ADDRESS = HttpUtil.BASE_HTTP + "user/my-address";
    //21.设置默认收货地址
    public static final String DEFAULT_ADDRESS = HttpUtil.BASE_HTTP + "user/default-address";
    //22.上传图片（文件）
    public static final String UPLOADS = HttpUtil.BASE_HTTP + "index/uploads";
    //23.获取商品详情
    public static final String GOODS_INFO = HttpUtil.BASE_HTTP + "goods/goods-info";
    //24.上传用户评论
    public static final String USER_COMMENT = HttpUtil.BASE_HTTP + "user/comment";
    //25.获取商品评论列表
    public static final String GET_COMMENT = HttpUtil.BASE_HTTP + "goods/get-comment";
    //26.修改用户信息
    public static final String EDIT_MEMBER = HttpUtil.BASE_HTTP + "user/edit-member-info";
    //27.编辑地址
    public static final String EDIT_ADDRESS = HttpUtil.BASE_HTTP + "user/edit-address";
    //28.商品首页
    public static final String GOODS_HOME = HttpUtil.BASE_HTTP + "goods/home";
    //29.加入购物车
    public static final String ADD_CART = HttpUtil.BASE_HTTP + "order/add-cart";
    //30.获取购物车列表
    public static final String CART_LIST = HttpUtil.BASE_HTTP + "order/cart-list";
    //31.删除购物车列表
    public static final String DEL_CART = HttpUtil.BASE_HTTP + "order/del-cart";
    //32.立即下单
    public static final String PLACE_ORDER = HttpUtil.BASE_HTTP + "order/place-order";
    //33.修改购物车内商品数量
    public static final String MODIFY_CART_NUM = HttpUtil.BASE_HTTP + "order/modify-cart-num";
    //34.商品批次列表
    public static final String GOODS_BATCHES = HttpUtil.BASE_HTTP + "goods/goods-batches";
    //35.购物车结算下单
    public static final String PLACE_ORDER_BY_CART = HttpUtil.BASE_HTTP + "order/place-order-by-cart";
    //36.我的订单列表
    public static final String MY_ORDERS = HttpUtil.BASE_HTTP + "order/my-orders";
    //37.获取订单详情
    public static final String ORDER_INFO = HttpUtil.BASE_HTTP + "order/order-info";
    //38.检查购物车
    public static final String CHECK_CART = HttpUtil.BASE_HTTP + "order/check-cart";

    //工具类相关
    //图片请求返回类
    //打开相机
    public static final int REQUEST_CODE_CAMERA = 1000;
    //打开图库
    public static final int REQUEST_CODE_GALLERY = 1001;
    //裁剪图片
    public static final int REQUEST_CODE_CROP = 1002;
    //编辑图片
    public static final int REQUEST_CODE_EDIT = 1003;

    /**
     * Key for the stored logged-in user. After a successful password change,
     * `UpdatePasswordActivity` saves null under it, which drops the stored user before the login
     * screen opens.
     */
    public static final String USER_KEY = "userKey";

    //联系电话
    public static final String CALL_PHONE = "10000000000";

    //联系邮箱
    public static final String EMAIL = "contact@mail.example";
}
