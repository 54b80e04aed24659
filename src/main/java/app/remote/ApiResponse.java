package app.remote;

import e.g.d.a.c_2;

public class ApiResponse<T> {
  @c_2("success")
  public boolean success;
  @c_2("timestamp")
  public long timestamp;
  @c_2("message")
  public String message;
  @c_2("data")
  public T mData;
}
