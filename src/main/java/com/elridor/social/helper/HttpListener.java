/*
 * Receives a Retrofit call's outcome: the response, or the failure cause.
 */
package com.elridor.social.helper;

import retrofit2.Call;
import retrofit2.Response;

public interface HttpListener<T> {
    void onSucceed(Call<T> call, Response<T> response);
    void onFailed(Call<T> call, Throwable t);
}
