/*
 * A Gson TypeToken subclass that keeps the ApiResponse<SnapShotResponse> type argument for JSON
 * decoding.
 */
package dialog;

import com.google.gson.reflect.TypeToken;

import welratec.trakzee.models.SnapShotResponse;

import welratec.trakzee.network.ApiResponse;

public final class SnapShotResponseType extends TypeToken<ApiResponse<SnapShotResponse>> {
    SnapShotResponseType() {}
}
