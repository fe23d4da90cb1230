// Stand-in for the Aliyun OSS Android SDK's OSSClient (not served). The Aliyun endpoint can't be reached, so
// objects go to the stand-in server the app talks to: PUT <base>/oss/<bucket>/<key> with the STS security
// token in the x-oss-security-token header; the object is then public at that same URL.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.NetworkSettings;

public class OSSClient implements OSS {
    /** Uploads run one at a time on one background thread, so their callbacks never overlap. */
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "oss-upload");
        t.setDaemon(true);
        return t;
    });

    private final OSSStsTokenCredentialProvider credentials;
    private final ClientConfiguration config;

    /**
     * Context and endpoint are ignored in this stub, unlike the SDK's OSSClient, which sends its
     * requests to the given endpoint.
     */
    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentials, ClientConfiguration config) {
        this.credentials = credentials;
        this.config = config;
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        UPLOADS.execute(() -> {
            int code;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
                c.setConnectTimeout(config.getConnectionTimeout());
                c.setReadTimeout(config.getSocketTimeout());
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                // Only the security token goes out here; the SDK also signs each request with the
                // provider's access key pair.
                c.setRequestProperty("x-oss-security-token", credentials.getSecurityToken());
                try (InputStream in = new FileInputStream(request.getUploadFilePath()); OutputStream out = c.getOutputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                code = c.getResponseCode();
                if (code / 100 != 2) {
                    callback.onFailure(request, null, new ServiceException(code, c.getResponseMessage()));
                    return;
                }
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult(code));
        });
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        // Built from the app's server address here, unlike the SDK, which forms the URL from the
        // bucket, its endpoint and the key.
        return NetworkSettings.INSTANCE.getBaseUrl() + "/oss/" + bucketName + "/" + objectKey;
    }
}
