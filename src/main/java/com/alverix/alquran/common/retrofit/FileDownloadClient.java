/*
 * Two GETs fetch any URL given at call time. downloadFile buffers the whole body in memory, while
 * the streaming version hands it over to be read as it arrives.
 */
package com.alverix.alquran.common.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadClient {

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileStreaming(@Url String fileUrl);
}
