/* Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer:extension-okhttp), which no
 * registry here serves: the factory the video player builds, reading http(s) media through an OkHttp
 * client, ranges included. */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new Source();
    }

    private final class Source extends BaseDataSource {
        private Uri uri;
        private Response response;
        private InputStream body;
        private long left;

        Source() {
            super(true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);
            Request.Builder request = new Request.Builder().url(uri.toString());
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                request.header("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            response = callFactory.newCall(request.build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                int code = response.code();
                response.close();
                response = null;
                throw new IOException("HTTP " + code + " for " + uri);
            }
            body = response.body().byteStream();
            long length = response.body().contentLength();
            left = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : length < 0 ? C.LENGTH_UNSET : length;
            transferStarted(dataSpec);
            return left;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (left == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int n = body.read(buffer, offset, left == C.LENGTH_UNSET ? length : (int) Math.min(length, left));
            if (n < 0) {
                return C.RESULT_END_OF_INPUT;
            }
            if (left != C.LENGTH_UNSET) {
                left -= n;
            }
            bytesTransferred(n);
            return n;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
                response = null;
                body = null;
                transferEnded();
            }
        }
    }
}
