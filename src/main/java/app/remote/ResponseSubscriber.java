package app.remote;

import k.c.b_2;

public class ResponseSubscriber implements b_2<ApiResponse> {

}
