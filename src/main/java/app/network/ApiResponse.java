/*
 * Generic envelope that Gson fills from server JSON: the payload in mData, plus the server
 * timestamp, a success flag, and the dataSignature and same values that fetchAbConfig uses.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("data")
    public T mData;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("success")
    public boolean success;

    @SerializedName("dataSignature")
    public String dataSignature;

    @SerializedName("same")
    public boolean same;
}
