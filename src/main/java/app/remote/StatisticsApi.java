/*
 * Retrofit service type for statistics, declaring no endpoints.
 */
package app.remote;

public interface StatisticsApi {
}
