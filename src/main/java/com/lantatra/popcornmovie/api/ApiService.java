/*
 * Declares the movie backend's HTTP calls for Retrofit, each returning an RxJava 1 Observable, and
 * every one is a GET to the same relative path api/movie.php. Since they all share that path,
 * requests differ only by their query parameters, and each method takes an action string first
 * that the caller must fill in for the operation it wants. Retrofit builds the implementation from
 * these annotations and resolves the path against its base URL. With an RxJava call adapter the
 * request is sent only when the returned Observable is subscribed. Responses are deserialized into
 * the model.response type named in each signature, and the methods share no state.
 */
package com.lantatra.popcornmovie.api;

import com.lantatra.popcornmovie.model.response.AutoUpdateResponse;
import com.lantatra.popcornmovie.model.response.CommentHotResponse;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.model.response.FindRankResponse;
import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.FindXSeenResponse;
import com.lantatra.popcornmovie.model.response.LoginResponse;
import com.lantatra.popcornmovie.model.response.MovieInfoResponse;
import com.lantatra.popcornmovie.model.response.MovieMovieResponse;
import com.lantatra.popcornmovie.model.response.MovieTopicReadResponse;
import com.lantatra.popcornmovie.model.response.RankResponse;
import com.lantatra.popcornmovie.model.response.RegisterResponse;
import com.lantatra.popcornmovie.model.response.SearchResponse;
import com.lantatra.popcornmovie.model.response.UserMovieCommentResponse;
import com.lantatra.popcornmovie.model.response.UserMovieWannaResponse;
import com.lantatra.popcornmovie.model.response.UserTopicResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    String BASE_MOVIE_URL = "api/movie.php";


    // 自动升级
    @GET(BASE_MOVIE_URL)
    Observable<AutoUpdateResponse> automaticUpdate(
            @Query("action") String action,
            @Query("version") String version,
            @Query("name") String name
    );

    // 注册登录部分

    // 检查手机号
    @GET(BASE_MOVIE_URL)
    Observable<RegisterResponse> checkPhone(
            @Query("action") String action,
            @Query("phone") String phone
    );
    // 注册新用户
    @GET(BASE_MOVIE_URL)
    Observable<RegisterResponse> registerUser(
            @Query("action") String action,
            @Query("imei") String imei,
            @Query("phone") String phone,
            @Query("pwd") String pwd,
            @Query("nickname") String nickname
    );
    // 常规登录
    @GET(BASE_MOVIE_URL)
    Observable<LoginResponse> login(
            @Query("action") String action,
            @Query("phone") String phone,
            @Query("pwd") String pwd,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("nickname") String nickname,
            @Query("iconurl") String iconurl,
            @Query("logintype") int logintype
    );
    // token登录
    @GET(BASE_MOVIE_URL)
    Observable<LoginResponse>  checkLogin(
            @Query("action") String action,
            @Query("phone") String phone,
            @Query("token") String token
    );

    /**
     * Sends phone, captcha and the new pwd in one request. No method in this interface requests a
     * captcha, so the caller must already hold one before calling this.
     */
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> modifyPassword(
            @Query("action") String action,
            @Query("phone") String phone,
            @Query("captcha") String captcha,
            @Query("pwd") String pwd
    );

    // 发表影评接口
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> addMovieCommit(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("movie_id") String movie_id,
            @Query("userstar") String userstar,
            @Query("body") String body
    );

    // 获取影片的所有评论
    @GET(BASE_MOVIE_URL)
    Observable<CommentHotResponse> getMovieCommitAll(
            @Query("action") String action,
            @Query("movie_id") String movie_id,
            @Query("mc_id") String mc_id,
            @Query("uid") String uid
    );

    // 获取影片的最新评论
    @GET(BASE_MOVIE_URL)
    Observable<CommentHotResponse> getMovieCommitNew(
            @Query("action") String action,
            @Query("movie_id") String movie_id,
            @Query("mc_id") String mc_id,
            @Query("uid") String uid
    );

    // 增加影评点赞数
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> addMovieCommitLikeCount(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("mc_id") String mc_id
    );

    // 获取用户评论
    @GET(BASE_MOVIE_URL)
    Observable<UserMovieCommentResponse> getMovieCommit(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("mc_id") String mc_id
    );

    // 影片细节
    @GET(BASE_MOVIE_URL)
    Observable<MovieInfoResponse> getMovieDetail(
            @Query("action") String action,
            @Query("movie_id") String movie_id,
            @Query("uid") String uid
    );

    // 专题排行
    @GET(BASE_MOVIE_URL)
    Observable<FindRankResponse> getMovieTopicRanking(
            @Query("action") String action
    );

    // 专题分类
    @GET(BASE_MOVIE_URL)
    Observable<FindTagResponse> getMovieTopicTag(
            @Query("action") String action
    );

    // 分类影片数据获取
    @GET(BASE_MOVIE_URL)
    Observable<RankResponse> getMovieTopicTagShow(
            @Query("action") String action,
            @Query("imei") String imei,
            @Query("category") String category
    );

    /**
     * Takes only action and movie_id and yields a MovieMovieResponse; getMovieDetail, by contrast,
     * also sends uid and yields a MovieInfoResponse.
     */
    @GET(BASE_MOVIE_URL)
    Observable<MovieMovieResponse> getMovieXByMid(
            @Query("action") String action,
            @Query("movie_id") String movie_id
    );

    /**
     * Looked up by xsee_id alone and answered with FindXSeenResponse, not one of the list response
     * types the other lookups use.
     */
    @GET(BASE_MOVIE_URL)
    Observable<FindXSeenResponse> getMovieXseeing(
            @Query("action") String action,
            @Query("xsee_id") String xsee_id
    );

    /**
     * Sends only the action parameter, so the list returned can depend on action alone; unlike
     * getRank, which passes topic_id, this request carries no topic id.
     */
    @GET(BASE_MOVIE_URL)
    Observable<RankResponse> getMovieListByTopicId(
            @Query("action") String action
    );

    //  用户添加想看
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> addUserMovieWant(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("movie_id") String movie_id
    );

    // 获取用户想看列表
    @GET(BASE_MOVIE_URL)
    Observable<UserMovieWannaResponse> getUserMovieWant(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("want_id") String want_id
    );

    // 获取用户已看列表
    @GET(BASE_MOVIE_URL)
    Observable<UserMovieWannaResponse> getUserMovieAlready(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("already_id") String already_id
    );

    /**
     * Takes the same parameters in the same order as addUserMovieWant, so the two requests are
     * told apart only by the action value the caller passes.
     */
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> cancelUserMovieWant(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("movie_id") String movie_id
    );

    // 用户添加专题收藏
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> addUserTopicCollect(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("topic_id") String topic_id
    );

    // 获取用户专题收藏
    @GET(BASE_MOVIE_URL)
    Observable<UserTopicResponse> getUserTopicCollect(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("mt_id") String mt_id
    );

    /**
     * Mirrors addUserTopicCollect parameter for parameter, keyed by topic_id, while
     * getUserTopicCollect takes mt_id instead; only action separates adding from cancelling.
     */
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> cancelUserTopicCollect(
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("topic_id") String topic_id
    );
    // 专题影片
    @GET(BASE_MOVIE_URL)
    Observable<RankResponse> getRank(
            @Query("action") String action,
            @Query("topic_id") String topic_id
    );

    // 搜索
    @GET(BASE_MOVIE_URL)
    Observable<FindTagResponse> getSearchByAll(
            @Query("action") String action
    );

    // 影片搜索
    @GET(BASE_MOVIE_URL)
    Observable<SearchResponse> getSearchResult(
            @Query("action") String action,
            @Query("title") String title
    );

    // 增加专题一个阅读数接口
    @GET(BASE_MOVIE_URL)
    Observable<MovieTopicReadResponse> insertMovieTopicReadCount(
            @Query("action") String action,
            @Query("imei") String imei,
            @Query("topic_id") String topic_id
    );
    // 意见反馈
    @GET(BASE_MOVIE_URL)
    Observable<CommonResponse> SendOutFeeBack(
            @Query("action") String action,
            @Query("imei") String imei,
            @Query("tel") String tel,
            @Query("description") String description
    );
}
