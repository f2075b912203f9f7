/*
 * Retrofit service with two version-lookup calls resolved against the client's base URL. The POST
 * returns its result wrapped in BaseEntity, and the GET returns UpdateBeanResult directly.
 */
package com.dallaro.createyouth.common.interf;

import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.bean.UpdateBean2Result;
import com.dallaro.createyouth.http.bean.UpdateBeanResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <b>描述</b>：app改版接口<br>
 */

public interface UpdateAppAPI {

    @POST("common/androidVersionLatest.json")
    Call<BaseEntity<UpdateBean2Result>> updateAppApis();

    /**
     * The id fills the {id} path segment and apitoken becomes the api_token query parameter; both
     * headers declare JSON.
     */
    @Headers({
            "Content-Type:application/json;charset=utf-8",
            "Accept:application/json;"
    })
    @GET("latest/{id}?")
    Call<UpdateBeanResult> listGitHubApis(@Path("id") String id, @Query("api_token") String apitoken);


}
