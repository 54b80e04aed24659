/*
 * Gson envelope for server replies, holding a success flag, the server timestamp, a message and a
 * typed payload.
 */
package app.remote;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
  @SerializedName("success")
  public boolean success;
  @SerializedName("timestamp")
  public long timestamp;
  @SerializedName("message")
  public String message;
  @SerializedName("data")
  public T mData;
}
