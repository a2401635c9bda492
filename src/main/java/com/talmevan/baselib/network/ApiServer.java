/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. It covers login and
 * registration, membership and payment, home and search listings, merchant publishing and review,
 * videos, moments posts with comments and likes, and points, sign-in and topping coupons. Retrofit
 * builds the implementation at runtime. Each method binds a relative path, its query, map,
 * multipart or body arguments, and the model type the response converter parses into. Every method
 * returns an RxJava Observable, so a request is only sent when the Observable is subscribed, and
 * it is sent again on each new subscription.
 */
package com.talmevan.baselib.network;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.bean.PayBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.model.ChatUserInfoModel;
import com.talmevan.baselib.model.DecoratorInfoBeanModel;
import com.talmevan.baselib.model.FindMaterialModel;
import com.talmevan.baselib.model.FriendCircleDetailModel;
import com.talmevan.baselib.model.FriendCircleModel;
import com.talmevan.baselib.model.HavePermissionModel;
import com.talmevan.baselib.model.Home1Model;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.model.IntegralExchangeModel;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.model.MaterialClassifyBeanModel;
import com.talmevan.baselib.model.MaterialInfoModel;
import com.talmevan.baselib.model.MemberCenterBeanModel;
import com.talmevan.baselib.model.MyDecoratorBeanModel;
import com.talmevan.baselib.model.MyDemandBeanModel;
import com.talmevan.baselib.model.MyDemandListModel;
import com.talmevan.baselib.model.MyIntegralModel;
import com.talmevan.baselib.model.MyMakingCouponsModel;
import com.talmevan.baselib.model.MyMaterialBeanModel;
import com.talmevan.baselib.model.NoticeListDataModel;
import com.talmevan.baselib.model.OpenMemberBeanModel;
import com.talmevan.baselib.model.ScoreDetailModel;
import com.talmevan.baselib.model.ScoreExchangModel;
import com.talmevan.baselib.model.SearchAllModel;
import com.talmevan.baselib.model.SearchDesignerModel;
import com.talmevan.baselib.model.SearchFitmentModel;
import com.talmevan.baselib.model.SearchMaterialModel;
import com.talmevan.baselib.model.SearchModel;
import com.talmevan.baselib.model.SendDetailModel;
import com.talmevan.baselib.model.SendDetailsModel;
import com.talmevan.baselib.model.ShopsMyDemandBeanModel;
import com.talmevan.baselib.model.SignModel;
import com.talmevan.baselib.model.SignsModel;
import com.talmevan.baselib.model.StyleDetailModel;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.model.VideoModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so they resolve under the base URL the Retrofit instance was built
 * with, keeping that URL's path prefix when it ends with a slash.
 */
public interface ApiServer {


    /**
     * The RequestBody is sent byte for byte, so the caller must already have serialized it as JSON
     * text.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_user/getUserById")
    Observable<ChatUserInfoModel> getUserById(@Body RequestBody body);

    @GET("v2_login/getCode")
    Observable<BaseModel> getCode(@Query("userPhone") String userPhone);

    /**
     * Although this is a POST, each map entry becomes a URL query pair rather than a form field,
     * and the body is left empty; a null key or value makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @POST("v2_login/register")
    Observable<BaseModel> register(@QueryMap Map<String, String> body);

    /**
     * LoginMdoel is also the result type of refresh, setting and roleChange, so all four feed the
     * same user model.
     */
    @GET("v2_login/login")
    Observable<LoginMdoel> login(@QueryMap Map<String, String> body);

    /**
     * The isMember value is passed as a plain string, just as the payment calls below take it.
     */
    @GET("v1_user/openMember")
    Observable<OpenMemberBeanModel> openMember(@Query("type") String type, @Query("id") String id,@Query("isMember") String isMember);

    //微信支付
    @POST("v2_pay/wx_pay")
    Observable<BaseModel<WXPayResp>> wx_pay(@Query("id") String id, @Query("isMember") String isMember);

    //支付宝支付
    @POST("v2_pay/ali_pay")
    Observable<BaseModel<PayBean>> ali_pay(@Query("id") String id, @Query("isMember") String isMember);

    /**
     * 微信充值
     * @param total_amount
     */
    @POST("v2_pay/wxPayMyTopping")
    Observable<BaseModel<WXPayResp>> wxPayTopping(@Query("userId") long userId, @Query("totalAmount") double total_amount, @Query("my_topping")int count);

    /**
     * 支付宝充值
     * @param total_amount
     */
    @POST("v2_pay/aliPayTopping")
    Observable<BaseModel<PayBean>> aliPayTopping(@Query("userId") long userId, @Query("totalAmount") double total_amount, @Query("count")int count);

    @GET("v2_index/designerInfo")
    Observable<StyleDetailModel> designerInfo(@Query("designerId") String designerId);

    @GET("v2_index/decoratorInfo")
    Observable<DecoratorInfoBeanModel> decoratorInfo(@Query("decoratorId") String decoratorId);

    /**
     * Not the same call as getDemandDetail further down: this one uses the v2_index path and
     * parses into SendDetailsModel, not SendDetailModel.
     */
    @GET("v2_index/demandInfo")
    Observable<SendDetailsModel> getDemandDetails(@Query("demandId") String demandId);

    /**
     * Takes no arguments, so the request is the bare path with no query string.
     */
    @GET("v2_user/memberCenter")
    Observable<MemberCenterBeanModel> memberCenter();

    /**
     * Four methods share v2_index/search, and each parses the same response into its own declared
     * model; pageNum is written in decimal, so page 2 gives pageNum=2.
     */
    @GET("v2_index/search")
    Observable<SearchModel> searchList(@Query("city") String city,@Query("keyword") String keyword,@Query("pageNum") int pageNum);

    /**
     * There is no body parameter, so this POST carries an empty body and all search terms and
     * coordinates travel in the query.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_index/search")
    Observable<SearchAllModel> searchAll(@Query("city") String city, @Query("keyword") String keyword, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("v2_index/search")
    Observable<SearchDesignerModel> searchDesigner(@Query("city") String city,@Query("keyword") String keyword,@Query("pageNum") int pageNum);

    @GET("v2_index/search")
    Observable<SearchFitmentModel> searchFitment(@Query("city") String city,@Query("keyword") String keyword,@Query("pageNum") int pageNum);

    @GET("v2_index/search")
    Observable<SearchMaterialModel> searchMaterial(@Query("city") String city,@Query("keyword") String keyword,@Query("pageNum") int pageNum);

    /**
     * Same path as homeData; only the model the response is parsed into differs.
     */
    @GET("v2_index/main")
    Observable<Home1Model> home1Data(@QueryMap Map<String, String> params);

    @GET("v2_index/main")
    Observable<HomeModel> homeData(@QueryMap Map<String, String> params);

    @GET("v2_index/findDesigner")
    Observable<HomeModel> findDesigner(@Query("city") String city, @Query("pageNum") int pageNum,@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * Query pairs follow parameter order, so the URL starts with pageNum=..&city=..; a null
     * workType is left out entirely.
     */
    @GET("v2_index/findDecorator")
    Observable<HomeModel> findDecorator(@Query("pageNum") int pageNum, @Query("city") String city, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("workType") String workType);

    @GET("v2_index/findMaterial")
    Observable<FindMaterialModel> findMaterial();

    /**
     * Filters are whatever keys the caller puts in the map, with one query pair per entry.
     */
    @GET("v2_index/materialList")
    Observable<HomeModel> materialList(@QueryMap Map<String, String> body);

    @GET("v2_index/materialInfo")
    Observable<MaterialInfoModel> materialInfo(@Query("materialId") String materialId);

    @POST("v2_index/deleteComments")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseModel> deleteComments(@Body RequestBody body);

    @GET("v1_index/merchant")
    Observable<HomeModel> merchant(@Query("id") String id);

    /**
     * POST with only query parameters, so the body is empty.
     */
    @POST("v1_merchant/remove")
    Observable<BaseModel> remove(@Query("type") String type, @Query("id") String id);

    @GET("v2_merchant/havePermission")
    Observable<HavePermissionModel> havePermission(@Query("id") String id);

    /**
     * Like authDecorator and authMaterial, the fields go into the query string, and the request
     * body stays empty despite the JSON headers.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_merchant/authDesigner")
    Observable<BaseModel> authDesigner(@QueryMap Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_merchant/authDecorator")
    Observable<BaseModel> authDecorator(@QueryMap Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_merchant/authMaterial")
    Observable<BaseModel> authMaterial(@QueryMap Map<String, String> body);

    /**
     * Coordinates are strings, so they are sent exactly as the caller formatted them.
     */
    @GET("v2_index/saveLocation")
    Observable<BaseModel> saveLocation(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("userId") String userId);

    /**
     * Each map key becomes the form-data part name; a part only carries a file name if the caller
     * writes it into the key.
     */
    @Multipart
    @POST("v2_global/upload")
    Observable<UploadModel> uploadVideoInfo(@PartMap Map<String, RequestBody> part);

    /**
     * Overload on the same path: the caller builds the whole MultipartBody, and its own content
     * type, with the boundary, is used.
     */
    @POST("v2_global/upload")
    Observable<UploadModel> uploadVideoInfo( @Body MultipartBody fileUpload);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_user/saveVideos")
    Observable<BaseModel> pushVideo(@Body RequestBody body);

    /**
     * The long id is written in decimal, for example 42 becomes id=42.
     */
    @GET("v2_user/deleteVideo")
    Observable<VideoModel> deleteVideo(@Query("id") long id);

    @GET("v2_user/visitVideo")
    Observable<VideoModel> visitVideo(@Query("id") long id);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_user/videoList")
    Observable<VideoModel> videoList(@Body RequestBody body);

    /**
     * The Java name differs from the endpoint: this reads v2_user/getTopInfo into
     * IntegralExchangeModel.
     */
    @GET("v2_user/getTopInfo")
    Observable<IntegralExchangeModel> getNeedScore();

    /**
     * Each subscription sends a new request, so resubscribing, for example through a retry
     * operator, sends the like a second time.
     */
    @GET("v2_user/likeContent")
    Observable<FriendCircleModel> likeContent(@Query("userId") long userId,@Query("id") long id);

    /**
     * Comment text goes in the URL and is percent-encoded by Retrofit, so a space becomes %20.
     */
    @GET("v2_user/saveComments")
    Observable<FriendCircleDetailModel> saveComments(@Query("dynamic") String dynamic, @Query("user_id") long user_id, @Query("content") String content);

    @GET("v2_user/selectMoments")
    Observable<FriendCircleDetailModel> selectMoments(@Query("id") String id);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2_user/selectMyMomentsList")
    Observable<FriendCircleModel> getMyFriendCircle(@Body RequestBody body);

    /**
     * Images and content are single query strings, so the caller must join several image values
     * into one string itself.
     */
    @GET("v2_user/saveMoments")
    Observable<FriendCircleModel> pushFriendCircle(@Query("user_id") long userId, @Query("images") String images, @Query("content") String content,
                                                   @Query("village_name") String village_name);

    @GET("v2_user/selectMomentsList")
    Observable<FriendCircleModel> selectMomentsList();

    /**
     * Sends both the post id and the id of the logged-in user.
     */
    @GET("v2_user/deleteMoments")
    Observable<FriendCircleModel> deleteFriendCircle(@Query("id") long id, @Query("loginId") long loginId);

    @GET("v2_user/scoreData")
    Observable<SignModel> getSignNum(@Query("userId") String userId);

    /**
     * Like likeContent, a second subscription sends a second sign-in request.
     */
    @POST("v2_user/sign")
    Observable<SignsModel> sign(@Query("userId") String userId);

    /**
     * The Java parameter page is sent under the query name pageNum.
     */
    @GET("v2_user/scoreList")
    Observable<ScoreDetailModel> getScoreDetail(@Query("id") String id, @Query("pageNum") int page);

    @GET("v2_user/exchangList")
    Observable<ScoreExchangModel> getExchangDetail(@Query("id") String id,@Query("pageNum") int pageNum);

    @POST("v2_user/exchangeTopping")
    Observable<BaseModel> exchangeTopping(@Query("id") String id);

    @GET("v2_user/myScore")
    Observable<MyIntegralModel> getMyScore(@Query("id") String id);
    @GET("v2_user/myTopping")
    Observable<MyMakingCouponsModel> getMyMakingCoupons(@Query("id") String id);

    /**
     * All three arguments are strings, sent under the names userId, useType and tableId.
     */
    @POST("v2_user/useTopping")
    Observable<BaseModel> myZd(@Query("userId") String userId,@Query("useType") String useType,@Query("tableId") String tableId);

    /**
     * 刷新用户信息
     */
    @GET("v2_user/refresh")
    Observable<LoginMdoel> refresh(@Query("id") String id);

    /**
     * Paged by pageNum; the user id comes from the caller.
     */
    @GET("v2_user/myDemand")
    Observable<MyDemandBeanModel> myDemand(@Query("userId") String userId,@Query("pageNum") int pageNum);

    /**
     * Uses the v2_user path and SendDetailModel, unlike getDemandDetails above.
     */
    @GET("v2_user/demandInfo")
    Observable<SendDetailModel> getDemandDetail(@Query("id") String id);

    /**
     * Despite the name, the path is v2_index/demandList, which takes a city, a user id and
     * coordinates.
     */
    @GET("v2_index/demandList")
    Observable<MyDemandListModel> myDemandList(@Query("city") String city,  @Query("userId") String userId,@Query("pageNum") int pageNum, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * Unlike its neighbours, this call wraps its payload in BaseModel<MyDesignerBean> instead of a
     * dedicated model; the status argument is sent as auditStatus.
     */
    @GET("v2_merchant/myDesigner")
    Observable<BaseModel<MyDesignerBean>> myDesigner(@Query("userId") String userId, @Query("auditStatus") String status, @Query("pageNum") int pageNum);

    @GET("v2_merchant/myDecorator")
    Observable<MyDecoratorBeanModel> myDecorator(@Query("userId") String userId,@Query("auditStatus") String status,@Query("pageNum") int pageNum);

    @GET("v2_merchant/myMaterial")
    Observable<MyMaterialBeanModel> myMaterial(@Query("userId") String userId, @Query("auditStatus") String auditStatus, @Query("pageNum") int pageNum);

    /**
     * POST with neither query nor body, so only the path identifies the request.
     */
    @POST("v2_merchant/materialClassify")
    Observable<MaterialClassifyBeanModel> materialClassify();

    @POST("v2_user/releaseDemand")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseModel> releaseDemand(@Body RequestBody body);

    /**
     * This deletion is a GET carrying only the id.
     */
    @GET("v2_user/deleteReleaseDemand")
    Observable<BaseModel> deleteReleaseDemand(@Query("id")String id);

    /**
     * Like releaseDecorator and releaseMaterial, the JSON RequestBody is prebuilt by the caller.
     */
    @POST("v2_merchant/releaseDesigner")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseModel> releaseDesigner(@Body RequestBody body);

    @POST("v2_merchant/releaseDecorator")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseModel> releaseDecorator(@Body RequestBody body);

    @POST("v2_merchant/releaseMaterial")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseModel> releaseMaterial(@Body RequestBody body);

    /**
     * The user id is a long here, while most other user-id parameters in this interface are
     * strings.
     */
    @GET("v2_index/querySystemNoticeList")
    Observable<NoticeListDataModel> querySystemNoticeList(@Query("userId") long userId,@Query("type") String type);


    /**
     * The profile fields go into the query, and the reply is parsed as LoginMdoel.
     */
    @POST("v2_user/personal")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginMdoel> setting(@QueryMap Map<String, String> body);

    @GET("v2_login/loginOut")
    Observable<BaseModel> loginOut(@Query("id") String id);

    /**
     * Uses the v1_user path and returns LoginMdoel, the same model as login.
     */
    @GET("v1_user/roleChange")
    Observable<LoginMdoel> roleChange(@Query("type") String type, @Query("id") String id);

    /**
     * Only pageNum is sent, so the request names no user.
     */
    @GET("v1_merchant/userDemand")
    Observable<ShopsMyDemandBeanModel> userDemand(@Query("pageNum") int pageNum);

}
