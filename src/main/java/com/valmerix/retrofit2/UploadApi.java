/*
 * Retrofit interface with two multipart POST endpoints. Each sends an image part with name and
 * type parts, and they differ only in path and in the response type parsed.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @POST("upload/addProfileImage")
    @Multipart
    Call<UploadResponse> uploadProfileImage(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part imagename,
            @Part MultipartBody.Part type
    );

    @POST("upload/addImage")
    @Multipart
    Call<ApiResponse> uploadImage(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part imagename,
            @Part MultipartBody.Part type
    );
}
