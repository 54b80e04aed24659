/*
 * Keeps the generic type ApiResponse<FaceResult> at runtime so Gson can parse face replies.
 */
package app.remote;

import com.google.gson.reflect.TypeToken;

import face.model.FaceResult;

class AppResponseType extends TypeToken<ApiResponse<FaceResult>> {
}
