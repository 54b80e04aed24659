package app.remote;

import e.g.d.c.a_2;

import face.model.FaceResult;

class AppResponseType extends a_2<ApiResponse<FaceResult>> {
  private final RemoteClient.ResponseMapper responseMapper;

  public AppResponseType(RemoteClient.ResponseMapper responseMapper) {
    this.responseMapper = responseMapper;
  }
}
