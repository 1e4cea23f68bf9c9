package app.remote;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's API: both calls send an encrypted text body and answer with encrypted text.
 */
public interface DimensionsService {
    /**
     * The paths are relative to the Retrofit client's base URL.
     */
    @POST("dimensions")
    Call<String> sendDimensions(@Body String dimensions);

    @POST("deck")
    Call<String> getDeck(@Body String info);
}
