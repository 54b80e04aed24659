/*
 * Holds one AB experiment config as Gson deserializes it: a business id and name, plus a list of
 * name/value fields. getField builds a name-to-value map from fields on its first call and reuses
 * that map afterwards, so later changes to fields are not seen.
 */
package app.config.model;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbConfig {

    @SerializedName("businessId")
    public String businessId;

    @SerializedName("businessName")
    public String businessName;

    @SerializedName("fields")
    public List<AbField> fields;

    private ArrayMap<String, String> fieldMap;

    public String getField(String fieldName) {
        buildFieldMap();
        return fieldMap.get(fieldName);
    }

    /**
     * If fields is null, the map stays empty and every getField returns null. A repeated fieldName
     * keeps the last value.
     */
    private void buildFieldMap() {
        if(fieldMap == null) {
            fieldMap = new ArrayMap<>();
            if(fields == null) return;
            for(AbField field : fields) {
                fieldMap.put(field.fieldName, field.mValue);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("广告位：").append(businessName).append(", 配置项 ---- ");
        if(fields != null) {
            for(AbField field : fields) {
                sb.append(field.fieldName).append(": ").append(field.mValue).append("; ");
            }
        }
        return sb.toString();
    }

    public static class AbField {
        @SerializedName("fieldName")
        public String fieldName;

        @SerializedName("value")
        public String mValue;
    }

}
