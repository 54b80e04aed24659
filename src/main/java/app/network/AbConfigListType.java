/*
 * Captures the generic type ApiResponse<List<AbConfig>> so that Gson can deserialize it despite
 * type erasure.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import app.config.model.AbConfig;

import java.util.List;

public class AbConfigListType extends TypeToken<ApiResponse<List<AbConfig>>> {
}
