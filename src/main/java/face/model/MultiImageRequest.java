/*
 * Gson request body carrying a list of Base64 images and a random UUID token created for each
 * instance.
 */
package face.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class MultiImageRequest {
    @SerializedName("token")
    public String token = UUID.randomUUID().toString();
    @SerializedName("imageBase64List")
    public List<String> imageBase64List;
}
