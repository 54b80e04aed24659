/*
 * Abstract RxJava Action1 over raw ApiResponse values that adds no members.
 */
package app.remote;

import rx.functions.Action1;

public abstract class ResponseSubscriber implements Action1<ApiResponse> {

}
