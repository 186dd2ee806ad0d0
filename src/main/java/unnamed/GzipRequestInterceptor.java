package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class GzipRequestInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    if (originalRequest.body() == null ||
            originalRequest.header("Content-Encoding") != null) {
      return chain.proceed(originalRequest);
    }

    // compress the body up front so the sent body has a known length
    GzipRequestBody gzippedBody = new GzipRequestBody(this, originalRequest.body());
    Buffer buffer = new Buffer();
    gzippedBody.writeTo(buffer);

    Request compressedRequest = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method(), new BufferedRequestBody(this, gzippedBody, buffer))
            .build();
    return chain.proceed(compressedRequest);
  }
}
