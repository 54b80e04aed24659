/*
 * Keeps ApiResponse<String> at runtime for parsing the country reply.
 */
package app.remote;

import com.google.gson.reflect.TypeToken;

class CountryResponseType extends TypeToken<ApiResponse<String>> {
}
