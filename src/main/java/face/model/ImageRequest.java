/*
 * Gson request body carrying one Base64 image and a random UUID token created for each instance.
 */
package face.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class ImageRequest {
    @SerializedName("token")
    public String token = UUID.randomUUID().toString();
    @SerializedName("imageBase64")
    public String imageBase64;
}
