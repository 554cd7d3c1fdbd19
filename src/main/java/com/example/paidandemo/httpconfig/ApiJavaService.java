package com.example.paidandemo.httpconfig;

import com.example.paidandemo.bean.AddressListBean;
import com.example.paidandemo.bean.BannerList;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.bean.GoodsListBean;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.bean.ListChatConversatio;
import com.example.paidandemo.bean.ListChatMsg;
import com.example.paidandemo.bean.ListCraft;
import com.example.paidandemo.bean.ListHelpDocs;
import com.example.paidandemo.bean.ListInformation;
import com.example.paidandemo.bean.ListLatLng;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.bean.MyBaoxianTypeBean;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.bean.NewsDetailsBean;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.PublicBean;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.bean.UserAdress;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.bean.WechatBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 主要接口。每个方法都以 POST 请求 api/方法名，表单参数；按类型查询保险产品的重载走 api/findInsureListByType。
 */
public interface ApiJavaService {

    /**
     * 第三方登录绑定手机号
     */
    @FormUrlEncoded
    @POST("api/Newbinding")
    Observable<BaseJson<LoginBean>> Newbinding(@FieldMap Map<String, String> map);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("api/WeChatPay")
    Observable<BaseJson<WechatBean>> WeChatPay(@FieldMap Map<String, String> map);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/WechatLogin")
    Observable<BaseJson<LoginBean>> WechatLogin(@FieldMap Map<String, String> map);

    /**
     * 发布便民信息
     */
    @FormUrlEncoded
    @POST("api/addInfo")
    Observable<BaseJson<Object>> addInfo(@FieldMap Map<String, String> map);

    /**
     * 提交投保信息
     */
    @FormUrlEncoded
    @POST("api/addInsuranceInformation")
    Observable<BaseJson<String>> addInsuranceInformation(@FieldMap Map<String, String> map);

    /**
     * 发布工程订单
     */
    @FormUrlEncoded
    @POST("api/addOrder")
    Observable<BaseJson<String>> addOrder(@FieldMap Map<String, String> map);

    /**
     * 支付宝支付，返回订单信息串
     */
    @FormUrlEncoded
    @POST("api/aliPay")
    Observable<BaseJson<String>> aliPay(@FieldMap Map<String, String> map);

    /**
     * 支付宝授权登录
     */
    @FormUrlEncoded
    @POST("api/alipayNewAuthLogin")
    Observable<BaseJson<LoginBean>> alipayNewAuthLogin(@FieldMap Map<String, String> map);

    /**
     * 支付宝授权参数
     */
    @FormUrlEncoded
    @POST("api/authNewInfo")
    Observable<BaseJson<String>> authNewInfo(@FieldMap Map<String, String> map);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("api/cancelUser")
    Observable<BaseJson<Object>> cancelUser(@FieldMap Map<String, String> map);

    /**
     * 施工队接单
     */
    @FormUrlEncoded
    @POST("api/confirmOrder")
    Observable<BaseJson<String>> confirmOrder(@FieldMap Map<String, String> map);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("api/deleteAdress")
    Observable<BaseJson<String>> deleteAdress(@Field("id") int id, @Field("isDelete") int isDelete);

    /**
     * 删除便民信息
     */
    @FormUrlEncoded
    @POST("api/deleteInfo")
    Observable<BaseJson<Object>> deleteInfo(@FieldMap Map<String, String> map);

    /**
     * 删除工程订单
     */
    @FormUrlEncoded
    @POST("api/deleteOrder")
    Observable<BaseJson<Object>> deleteOrder(@FieldMap Map<String, String> map);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("api/exitUser")
    Observable<BaseJson<Object>> exitUser(@Field("uid") String uid);

    /**
     * 我发布的工程订单
     */
    @FormUrlEncoded
    @POST("api/finaOrderByFromId")
    Observable<BaseJson<MyOrderListBean>> finaOrderByFromId(@FieldMap Map<String, String> map);

    /**
     * 按状态查询我的工程订单
     */
    @FormUrlEncoded
    @POST("api/finaOrderListById")
    Observable<BaseJson<MyOrderListBean>> finaOrderListById(@FieldMap Map<String, String> map);

    /**
     * 首页轮播图
     */
    @POST("api/findBanner")
    Observable<BaseJson<BannerList>> findBanner();

    /**
     * 保险种类
     */
    @POST("api/findBaoXian")
    Observable<BaseJson<MyBaoxianTypeBean>> findBaoXian();

    /**
     * 施工方列表
     */
    @POST("api/findBuilder")
    Observable<BaseJson<MyBuilderBean>> findBuilder();

    /**
     * 工程类别
     */
    @POST("api/findCategory")
    Observable<BaseJson<MySkillTypeBean>> findCategory();

    /**
     * 工艺列表
     */
    @POST("api/findCraftList")
    Observable<BaseJson<ListCraft>> findCraftList();

    /**
     * 帮助文档列表
     */
    @POST("api/findHelpDocsList")
    Observable<BaseJson<ListHelpDocs>> findHelpDocsList();

    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("api/findHomeData")
    Observable<BaseJson<HomeDataBean>> findHomeData(@FieldMap Map<String, String> map);

    /**
     * 按关键字搜索便民信息
     */
    @FormUrlEncoded
    @POST("api/findInfoByKeywords")
    Observable<BaseJson<List<GoodsListBean>>> findInfoByKeywords(@FieldMap Map<String, String> map);

    /**
     * 我发布的便民信息
     */
    @FormUrlEncoded
    @POST("api/findInfoByUserId")
    Observable<BaseJson<BianMinListBean>> findInfoByUserId(@FieldMap Map<String, String> map);

    /**
     * 便民信息详情
     */
    @FormUrlEncoded
    @POST("api/findInfoDetailById")
    Observable<BaseJson<BianMinListBean.ListBean>> findInfoDetailById(@Field("id") int id);

    /**
     * 行业资讯列表
     */
    @FormUrlEncoded
    @POST("api/findInformationList")
    Observable<BaseJson<ListInformation>> findInformationList(@FieldMap Map<String, String> map);

    /**
     * 保险/法律服务详情
     */
    @FormUrlEncoded
    @POST("api/findInsureDetail")
    Observable<BaseJson<FalvDetailsBean>> findInsureDetail(@Field("id") int id);

    /**
     * 保险产品列表
     */
    @POST("api/findInsureList")
    Observable<BaseJson<MyBaoxianTypeBean>> findInsureList();

    /**
     * 按类型分页查询保险产品
     */
    @FormUrlEncoded
    @POST("api/findInsureListByType")
    Observable<BaseJson<FalvListBean>> findInsureList(@Field("type") int type, @Field("page") int page);

    /**
     * 某一种类的保险产品
     */
    @FormUrlEncoded
    @POST("api/findKindBaoxianList")
    Observable<BaseJson<MyBaoxianTypeBean>> findKindBaoxianList(@Field("id") int id);

    /**
     * 会话列表
     */
    @FormUrlEncoded
    @POST("api/findListChatConversatio")
    Observable<BaseJson<ListChatConversatio>> findListChatConversatio(@Field("uid") String uid);

    /**
     * 会话的聊天记录
     */
    @FormUrlEncoded
    @POST("api/findListChatMsg")
    Observable<BaseJson<ListChatMsg>> findListChatMsg(@Field("conversatioId") int conversatioId);

    /**
     * 两个用户之间的聊天记录
     */
    @FormUrlEncoded
    @POST("api/findListChatMsgByUserIds")
    Observable<BaseJson<ListChatMsg>> findListChatMsgByUserIds(@Field("uid") String uid, @Field("fromId") String fromId);

    /**
     * 个人资料
     */
    @FormUrlEncoded
    @POST("api/findMyUserByUserId")
    Observable<BaseJson<PersonDataBean>> findMyUserByUserId(@FieldMap Map<String, String> map);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("api/findNewsDetail")
    Observable<BaseJson<NewsDetailsBean.DataBean>> findNewsDetail(@FieldMap Map<String, String> map);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("api/findNewsList")
    Observable<BaseJson<NewsListBean>> findNewsList(@FieldMap Map<String, String> map);

    /**
     * 按类别查询工程订单
     */
    @FormUrlEncoded
    @POST("api/findOrderByCategoryId")
    Observable<BaseJson<MyOrderListBean>> findOrderByCategoryId(@FieldMap Map<String, String> map);

    /**
     * 按状态查询工程订单
     */
    @FormUrlEncoded
    @POST("api/findOrderByStatus")
    Observable<BaseJson<MyOrderListBean>> findOrderByStatus(@FieldMap Map<String, String> map);

    /**
     * 城市内的施工队
     */
    @FormUrlEncoded
    @POST("api/findParentIdByName")
    Observable<BaseJson<ConstructionTeamBean>> findParentIdByName(@Field("city") String city);

    /**
     * 公告
     */
    @POST("api/findPublic")
    Observable<BaseJson<PublicBean>> findPublic();

    /**
     * 结算方式
     */
    @POST("api/findSettlementMethod")
    Observable<BaseJson<SettlementMethodBean>> findSettlementMethod();

    /**
     * 按类别查询城市内的施工队
     */
    @FormUrlEncoded
    @POST("api/findTeamByCategoryId")
    Observable<BaseJson<ConstructionTeamBean>> findTeamByCategoryId(@Field("categoryId") int categoryId, @Field("city") String city);

    /**
     * 施工队详情
     */
    @FormUrlEncoded
    @POST("api/findTeamById")
    Observable<BaseJson<ConstructionTeamDetails>> findTeamById(@Field("id") int id);

    /**
     * 施工队位置
     */
    @FormUrlEncoded
    @POST("api/findTeamLocationV2")
    Observable<BaseJson<ListLatLng>> findTeamLocationV2(@FieldMap Map<String, String> map);

    /**
     * 版本信息
     */
    @POST("api/findVersion")
    Observable<BaseJson<VersionBean>> findVersion();

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("api/forgetPassword")
    Observable<BaseJson<Object>> forgetPassword(@FieldMap Map<String, String> map);

    /**
     * 收货地址列表
     */
    @FormUrlEncoded
    @POST("api/getAdressList")
    Observable<BaseJson<AddressListBean.DataBean>> getAdressList(@Field("uid") int uid);

    /**
     * 绑定手机验证码
     */
    @FormUrlEncoded
    @POST("api/getSmsBinding")
    Observable<BaseJson<Object>> getSmsBinding(@FieldMap Map<String, String> map);

    /**
     * 找回密码验证码
     */
    @FormUrlEncoded
    @POST("api/getSmsForget")
    Observable<BaseJson<Object>> getSmsForget(@FieldMap Map<String, String> map);

    /**
     * 注册验证码
     */
    @FormUrlEncoded
    @POST("api/getSmsRegister")
    Observable<BaseJson<Object>> getSmsRegister(@FieldMap Map<String, String> map);

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("api/insertAdress")
    Observable<BaseJson<String>> insertAdress(@FieldMap Map<String, String> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseJson<LoginBean>> login(@FieldMap Map<String, String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseJson<Object>> register(@FieldMap Map<String, String> map);

    /**
     * 默认收货地址
     */
    @FormUrlEncoded
    @POST("api/selectDetafallAdress")
    Observable<BaseJson<UserAdress>> selectDetafallAdress(@Field("uid") int uid);

    /**
     * 支付订单列表
     */
    @FormUrlEncoded
    @POST("api/selectPayOrder")
    Observable<BaseJson<PayOrderListViewBean>> selectPayOrder(@FieldMap Map<String, String> map);

    /**
     * 上传文件（base64），返回相对路径
     */
    @FormUrlEncoded
    @POST("api/upLoadFile")
    Observable<BaseJson<String>> upLoadFile(@FieldMap Map<String, String> map);

    /**
     * 上传图片（base64），返回相对路径
     */
    @FormUrlEncoded
    @POST("api/upLoadImage")
    Observable<BaseJson<String>> upLoadImage(@FieldMap Map<String, String> map);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("api/updateAdress")
    Observable<BaseJson<String>> updateAdress(@FieldMap Map<String, String> map);

    /**
     * 修改便民信息
     */
    @FormUrlEncoded
    @POST("api/updateInfo")
    Observable<BaseJson<String>> updateInfo(@FieldMap Map<String, String> map);

    /**
     * 消息标为已读
     */
    @FormUrlEncoded
    @POST("api/updateNewsType")
    Observable<BaseJson<String>> updateNewsType(@FieldMap Map<String, String> map);

    /**
     * 修改工程订单状态
     */
    @FormUrlEncoded
    @POST("api/updateOrderStatusByOrderId")
    Observable<BaseJson<String>> updateOrderStatusByOrderId(@FieldMap Map<String, String> map);

    /**
     * 修改支付订单状态
     */
    @FormUrlEncoded
    @POST("api/updatePayOrderTypeOrStatus")
    Observable<BaseJson<String>> updatePayOrderTypeOrStatus(@FieldMap Map<String, String> map);

    /**
     * 修改施工队资料
     */
    @FormUrlEncoded
    @POST("api/updateTeam")
    Observable<BaseJson<Object>> updateTeam(@FieldMap Map<String, String> map);

    /**
     * 修改个人资料
     */
    @FormUrlEncoded
    @POST("api/updateUsers")
    Observable<BaseJson<Object>> updateUsers(@FieldMap Map<String, String> map);

    /**
     * 设为默认收货地址
     */
    @FormUrlEncoded
    @POST("api/updatedefaultAdress")
    Observable<BaseJson<String>> updatedefaultAdress(@Field("id") int id, @Field("uid") int uid);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("api/walletPay")
    Observable<BaseJson<String>> walletPay(@FieldMap Map<String, String> map);
}
