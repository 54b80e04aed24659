package app.remote;

import e.g.d.c.a_2;

class CountryResponseType extends a_2<ApiResponse<String>> {
  private final RemoteClient remoteClient;

  public CountryResponseType(RemoteClient remoteClient) {
    this.remoteClient = remoteClient;
  }
}
