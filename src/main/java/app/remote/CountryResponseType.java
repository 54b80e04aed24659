package app.remote;

import com.google.gson.reflect.TypeToken;

class CountryResponseType extends TypeToken<ApiResponse<String>> {
  private final RemoteClient remoteClient;

  public CountryResponseType(RemoteClient remoteClient) {
    this.remoteClient = remoteClient;
  }
}
