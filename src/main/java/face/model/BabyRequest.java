/*
 * Gson request body for the baby image call: each instance gets a fresh random UUID token, and the
 * other fields stay null until set.
 */
package face.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class BabyRequest {

    @SerializedName("token")
    public String token = UUID.randomUUID().toString();
    /**
     * sex and color are boxed Integers, so the no-argument constructor leaves them null.
     */
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("color")
    public Integer color;
    @SerializedName("mergeImageBase64")
    public String mergeImageBase64;
    @SerializedName("babyFileName")
    public String babyFileName;
    @SerializedName("templateImageBase64")
    public String templateImageBase64;

    public BabyRequest(int sex, int color) {
        this.sex = sex;
        this.color = color;
    }

    public BabyRequest() {
    }
}
